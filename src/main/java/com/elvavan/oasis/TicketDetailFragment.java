/*
 * Shows one scenic node's detail screen: a header with a photo carousel, name, address and reserve
 * button sits above a ticket list with an adult section and a child section. The node id arrives
 * through fragment arguments, and onViewCreated starts three asynchronous API loads. Their
 * callback objects receive this fragment and work through the static accessors to store the node,
 * the photo URLs and the adult and child ticket lists. rebuildItems flattens those lists, plus two
 * placeholder header tickets, into the shared items list that TicketAdapter renders. The two
 * expand flags decide which tickets appear and where the child header lands.
 */
package com.elvavan.oasis;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.oasis.ImageCycleView.ImageCycleViewListener;
import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.Node;
import com.elvavan.oasis.model.Ticket;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.DetailPhotoListener;
import unnamed.HeaderBookClickListener;
import unnamed.NodeInfoCallback;
import unnamed.NodePhotosCallback;
import unnamed.TicketItemClickListener;
import unnamed.TicketListCallback;
import unnamed.TicketViewHolder;

public class TicketDetailFragment extends BaseFragment {

	/**
	 * Key for the node id in the fragment arguments; newInstance writes it and onCreate reads it
	 * back.
	 */
	public final static String EXTRA_NODE_ID = "oasisintent.Node_ID";

	public ImageCycleView cycleView;
	private TextView nameView;
	private TextView addressView;
	private Button reserveButton;

	private String nodeId = "";
	private ArrayList<String> photoUrls = null;
	private ProgressDialog progressDialog;
	private ListView listView;
	private TicketAdapter adapter;

	private Node node;
	private List<Ticket> adultTickets;
	private List<Ticket> childTickets;

	/**
	 * Backing list given to TicketAdapter, which keeps this same reference; rebuildItems clears
	 * and refills it in place, so assigning a new list here would leave the adapter on the old
	 * one.
	 */
	private List<Ticket> items = new ArrayList<Ticket>();
	/**
	 * Both sections start expanded; getView reads these flags to pick the arrow icons and to find
	 * the child header's position.
	 */
	private Boolean adultExpanded = true;
	private Boolean childExpanded = true;

	/**
	 * Built together with the fragment, before any view exists, and exposed to other classes
	 * through getCycleListener.
	 */
	private ImageCycleViewListener cycleListener = new DetailPhotoListener(this);

	/**
	 * Keeps the id in the arguments bundle, which the framework restores when it recreates the
	 * fragment.
	 */
	public static TicketDetailFragment newInstance(String nodeId) {
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_NODE_ID, nodeId);
		TicketDetailFragment fragment = new TicketDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		photoUrls = new ArrayList<String>();

		// getArguments is null if the fragment was not built through newInstance, and this line
		// would then throw.
		nodeId = (String) getArguments().getSerializable(EXTRA_NODE_ID);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_ticketdetail,
				container, false);

		getActivity().setTitle(R.string.ticket_title_detail);

		listView = (ListView) rootView.findViewById(R.id.list_view);
		// The header is added here, before setAdapter runs in onViewCreated, the order older
		// ListView versions require; it takes list position 0, so click positions run one ahead of
		// adapter indexes.
		listView.addHeaderView(createHeaderView());
		listView.setOnItemClickListener(new TicketItemClickListener(this));

		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		adapter = new TicketAdapter(getActivity(), R.layout.item_orderitem,
				items);
		listView.setAdapter(adapter);

		// Three independent requests; this code does not fix the order in which they complete.
		loadNodeInfo();
		loadNodePhotos();
		loadTickets();
	}

	private View createHeaderView() {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View headerView = inflater.inflate(R.layout.item_ticketheader, null);

		cycleView = (ImageCycleView) headerView.findViewById(R.id.ad_view);
		nameView = (TextView) headerView.findViewById(R.id.name);
		addressView = (TextView) headerView.findViewById(R.id.address);
		reserveButton = (Button) headerView.findViewById(R.id.reserve_button);
		reserveButton
				.setOnClickListener(new HeaderBookClickListener(this));

		return headerView;
	}

	// Bind node
	private void bindNodeInfo() {
		// node stays null until the node-info callback stores it through setNode, so an earlier
		// call changes nothing.
		if (node != null) {
			nameView.setText(node.getName());
			addressView.setText(node.getAddress());
		}
	}

	// load node info
	private void loadNodeInfo() {
		// All three loaders show the same dialog, and calling show while it is already showing
		// still leaves a single dialog on screen.
		progressDialog.show();

		LZApiUtil.getInstance().getApi()
				.getNodeInfo(nodeId, new NodeInfoCallback(this));
	}

	// load node photos
	private void loadNodePhotos() {
		progressDialog.show();

		LZApiUtil.getInstance().getApi()
				.getNodePhotos(nodeId, new NodePhotosCallback(this));
	}

	// load ticket list
	private void loadTickets() {
		progressDialog.show();

		LZApiUtil.getInstance().getApi().getTicketList(nodeId, new TicketListCallback(this));
	}

	// rebuild all item
	private void rebuildItems() {
		// Layout relied on by getView: index 0 is the adult header, then the adult tickets if
		// expanded, then the child header, then the child tickets if expanded. For
		// example, 3 adult and 2 child tickets, both expanded, give 7 items with the
		// child header at index 4. With adult collapsed, that header is at index 1.
		items.clear();

		// adult header
		items.add(new Ticket());

		if (adultExpanded) {
			for (Ticket newTicket : adultTickets) {
				items.add(newTicket);
			}
		}

		// child header
		items.add(new Ticket());

		// child tickets
		if (childExpanded) {
			for (Ticket newTicket : childTickets) {
				items.add(newTicket);
			}
		}

		// Redraws the list from the refilled items list.
		adapter.notifyDataSetChanged();
	}
	
	// Listener classes get this fragment and use the static accessors below to reach its private
	// state.
	public static ProgressDialog getProgressDialog(TicketDetailFragment f) {
		return f.progressDialog;
	}

	public static Node getNode(TicketDetailFragment f) {
		return f.node;
	}

	public static void setNode(TicketDetailFragment f, Node node) {
		f.node = node;
	}

	public static void bindNodeInfo(TicketDetailFragment f) {
		f.bindNodeInfo();
	}

	public static ArrayList<String> getPhotoUrls(TicketDetailFragment f) {
		return f.photoUrls;
	}

	public static ImageCycleViewListener getCycleListener(TicketDetailFragment f) {
		return f.cycleListener;
	}

	public static List<Ticket> getAdultTickets(TicketDetailFragment f) {
		return f.adultTickets;
	}

	public static void setAdultTickets(TicketDetailFragment f, List<Ticket> tickets) {
		f.adultTickets = tickets;
	}

	public static void setChildTickets(TicketDetailFragment f, List<Ticket> tickets) {
		f.childTickets = tickets;
	}

	public static Boolean getAdultExpanded(TicketDetailFragment f) {
		return f.adultExpanded;
	}

	public static void setAdultExpanded(TicketDetailFragment f, Boolean expanded) {
		f.adultExpanded = expanded;
	}

	public static Boolean getChildExpanded(TicketDetailFragment f) {
		return f.childExpanded;
	}

	public static void setChildExpanded(TicketDetailFragment f, Boolean expanded) {
		f.childExpanded = expanded;
	}

	public static List<Ticket> getItems(TicketDetailFragment f) {
		return f.items;
	}

	public static void rebuildItems(TicketDetailFragment f) {
		f.rebuildItems();
	}

	//adapter
	public class TicketAdapter extends ArrayAdapter<Ticket> {
		private List<Ticket> tickets;
		private Context context;
		private int layoutResId;
		DecimalFormat priceFormat;

		public TicketAdapter(Context context, int layoutResourceId,
				List<Ticket> objects) {
			super(context, layoutResourceId, objects);
			this.tickets = objects;
			this.context = context;
			this.layoutResId = layoutResourceId;
			
			// Prints at most one decimal and drops a zero one: 12.0 shows as "12" and 12.5 as
			// "12.5".
			priceFormat = new DecimalFormat("#.#");
		}

		@Override
		public int getCount() {
			return super.getCount();
		}

		@Override
		public Ticket getItem(int position) {
			return super.getItem(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row carries its holder in its tag, so findViewById runs only when a row
			// is first inflated.
			TicketViewHolder holder = null;
			if (convertView == null) {
				holder = new TicketViewHolder(this);
				LayoutInflater inflater = LayoutInflater.from(this.context);
				convertView = inflater.inflate(layoutResId, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.name);
				holder.priceView = (TextView) convertView.findViewById(R.id.price);
				holder.marketPriceView =(TextView) convertView.findViewById(R.id.marketprice);

				holder.headerView = (TextView) convertView.findViewById(R.id.header);
				holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.detail);
				convertView.setTag(holder);
			} else {
				holder = (TicketViewHolder) convertView.getTag();
			}

			// Counts only visible adult rows, mirroring rebuildItems: when the section is
			// collapsed, the child header sits at position 1.
			int adultCount = 0;

			if (adultExpanded) {
				// Tickets not loaded yet count as zero rows.
				if (adultTickets == null) {
					adultCount = 0;
				} else {
					adultCount = adultTickets.size();
				}
			}

			Ticket element = getItem(position);
			// Position 0 is always the adult header; its right-hand arrow points down when the
			// section is expanded and right when it is collapsed.
			if (position == 0) {
				holder.detailLayout.setVisibility(View.GONE);
				holder.headerView.setVisibility(View.VISIBLE);
				holder.headerView.setText(R.string.ticket_primary_header);
				holder.headerView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.mengsu, 0, adultExpanded ? R.drawable.tv_down : R.drawable.tv_right, 0);
			} else if (position == adultCount + 1) {
				holder.detailLayout.setVisibility(View.GONE);
				holder.headerView.setVisibility(View.VISIBLE);
				holder.headerView.setText(R.string.ticket_secondary_header);
				holder.headerView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.lxxm, 0, childExpanded ? R.drawable.tv_down : R.drawable.tv_right, 0);
			} else {
				holder.detailLayout.setVisibility(View.VISIBLE);
				holder.headerView.setVisibility(View.GONE);
			}

			// ticket rows only, header rows carry no ticket data
			if (!(position == 0 || position == adultCount + 1)) {
				holder.titleView.setText(element.getTitle());
				holder.priceView.setText("￥" + priceFormat.format(element.getPrice()));
				holder.marketPriceView.setText("￥" + priceFormat.format(element.getMarketPrice()));
				
				// OR-ing keeps the view's other paint flags and has no further effect on a
				// recycled view that already has strike-through.
				holder.marketPriceView.setPaintFlags(holder.marketPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}

			return convertView;
		}
	}
}
