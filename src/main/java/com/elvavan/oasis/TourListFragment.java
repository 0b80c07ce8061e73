/*
 * Lists tours under one node, one page at a time, with four filters for month, days, vehicle and
 * city. The node id and name come from the arguments. onCreate also builds two parallel month
 * lists that start with an all-entry and cover the current month plus the next eleven. Views are
 * wired in onCreateView, and page 1 is requested in onViewCreated. The button, refresh, scroll and
 * click listeners and the page callback all receive this fragment and use the static accessors to
 * change filters, move the page counter, update the shared tour list and add or remove the loading
 * footer.
 */
package com.elvavan.oasis;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.Tour;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.TourDaysButtonListener;
import unnamed.TourMonthButtonListener;
import unnamed.TourVehicleButtonListener;
import unnamed.TourItemClickListener;
import unnamed.TourListCallback;
import unnamed.TourListLastItemListener;
import unnamed.TourListRefreshListener;
import unnamed.TourDestinationButtonListener;
import android.content.Context;
import android.graphics.Paint;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.text.DecimalFormat;
import unnamed.TourViewHolder;

public class TourListFragment extends BaseFragment{


	public static String EXTRA_NODE_ID = "oasisintent.node_id";
	
	public static String EXTRA_NODE_NAME = "oasisintent.node_name";
	
	private String nodeId;
	
	private String nodeName = "路线列表";
	
	private int page = 1;
	
	private String dateFilter = "";
	
	private String daysFilter = "";
	
	private String vehicleFilter = "";
	
	private String cityFilter = "";
	
	private PullToRefreshListView refreshListView;
	
	private TourAdapter adapter;
	
	private View loadingFooter;
	
	/**
	 * Shared with TourAdapter, which as an ArrayAdapter keeps this same list instance, so adding
	 * to or clearing it and then notifying the adapter changes what the list shows.
	 */
	private List<Tour> tours = new ArrayList<Tour>();
	
	/**
	 * Labels hold zero-padded year-month values and titles the unpadded display form; both use
	 * index 0 for the all-entry, so one index picks matching entries in both lists.
	 */
	private List<String> monthLabels = new ArrayList<String>();
	
	private List<String> monthTitles = new ArrayList<String>();
	
	private ProgressDialog progressDialog;
	
	public static TourListFragment newInstance(String nodeId, String name) {
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_NODE_ID, nodeId);
		args.putSerializable(EXTRA_NODE_NAME, name);
		TourListFragment fragment = new TourListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nodeId = (String) getArguments().getSerializable(EXTRA_NODE_ID);
		nodeName = (String) getArguments().getSerializable(EXTRA_NODE_NAME);
		
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");
		
		//format month labels and titles		
		Calendar c = Calendar.getInstance();
		int currentYear = c.get(Calendar.YEAR);
		int currentMonth = c.get(Calendar.MONTH) + 1;//Calendar.MONTH is from 0-11 
		//add an item for all
		monthLabels.add("全部");
		monthTitles.add("全部");
		// Adds twelve months starting with the current one, wrapping into the next year. With
		// month 11 of year Y, i=0 gives Y-11 and i=1 gives Y-12. At i=2 the sum is 13 > 12, so the
		// year becomes Y+1 and the month 1, giving the label (Y+1)-01 and the title (Y+1)-1 plus
		// the suffix.
		for(int i = 0; i < 12; ++i){
			int y = (currentMonth + i) > 12 ? currentYear+1 : currentYear;
			int m = (currentMonth + i) > 12 ? (currentMonth + i - 12) : (currentMonth + i);
			monthLabels.add(y + (m < 10 ? "-0" : "-") + m);
			monthTitles.add(y + "-" + m + "月");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_tour_list, parent, false);
		getActivity().setTitle(nodeName);
		
		// Inflated once and kept, so the same footer view can later be added or removed through
		// the static helpers.
		loadingFooter = View.inflate(getActivity(), R.layout.loading_footer, null);
		
		refreshListView = (PullToRefreshListView)v.findViewById(R.id.main_list);
		adapter = new TourAdapter(this, getActivity(), R.layout.tour_item_layout, tours);
		refreshListView.setAdapter(adapter);
		refreshListView.setOnRefreshListener(new TourListRefreshListener(this));
		refreshListView.setOnLastItemVisibleListener(new TourListLastItemListener(this));
		refreshListView.setOnItemClickListener(new TourItemClickListener(this));	
		
		Button monthButton = (Button) v.findViewById(R.id.tour_list_category);
		Button daysButton = (Button) v.findViewById(R.id.tour_list_duration);
		Button vehicleButton = (Button) v.findViewById(R.id.tour_list_season);	
		Button cityButton = (Button) v.findViewById(R.id.tour_list_city);
		
		daysButton.setOnClickListener(new TourDaysButtonListener(this,daysButton));
		vehicleButton.setOnClickListener(new TourVehicleButtonListener(this, vehicleButton));
		cityButton.setOnClickListener(new TourDestinationButtonListener(this, cityButton));
		monthButton.setOnClickListener(new TourMonthButtonListener(this, monthButton));
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		loadPage(1);
	}
	
	/**
	 * Only the first page shows the blocking dialog. The page argument shadows the field and is
	 * handed to the callback; this method never updates the page field, which changes only through
	 * setPage. The current values of all four filters are sent with every request, so a new filter
	 * takes effect only on the next call.
	 */
	private void loadPage(int page){
		if(page == 1){
			progressDialog.show();			
		}		
		LZApiUtil.getInstance().getApi().getTourList(nodeId, page, dateFilter, daysFilter, vehicleFilter, cityFilter,
				new TourListCallback(this, page));
	}
	
	/**
	 * Adds the footer only when the inner list holds exactly one footer, so repeated calls add it
	 * once; with zero footers nothing is added.
	 */
	private void addFooterView(PullToRefreshListView view, View footerView) {
		
		ListView listView = view.getRefreshableView();
		if (listView.getFooterViewsCount() == 1)
			listView.addFooterView(footerView);
	}
	
	/**
	 * Acts only when more than one footer is present, matching the count rule in addFooterView.
	 */
	private void removeFooterView(PullToRefreshListView view, View footerView) {
		ListView listView = view.getRefreshableView();
		if (listView.getFooterViewsCount() > 1)
			listView.removeFooterView(footerView);
	}

	public static void loadPage(TourListFragment f, int page) {
		f.loadPage(page);
	}

	public static int getPage(TourListFragment f) {
		return f.page;
	}

	public static void setPage(TourListFragment f, int page) {
		f.page = page;
	}

	public static ProgressDialog getProgressDialog(TourListFragment f) {
		return f.progressDialog;
	}

	public static PullToRefreshListView getRefreshListView(TourListFragment f) {
		return f.refreshListView;
	}

	public static List<Tour> getTours(TourListFragment f) {
		return f.tours;
	}

	public static TourAdapter getAdapter(TourListFragment f) {
		return f.adapter;
	}

	public static View getLoadingFooter(TourListFragment f) {
		return f.loadingFooter;
	}

	public static void addFooterView(TourListFragment f, PullToRefreshListView view, View footerView) {
		f.addFooterView(view, footerView);
	}

	public static void removeFooterView(TourListFragment f, PullToRefreshListView view, View footerView) {
		f.removeFooterView(view, footerView);
	}

	/**
	 * These setters only store the value and none of them triggers a reload, so callers must call
	 * loadPage afterwards for the filter to apply.
	 */
	public static void setDateFilter(TourListFragment f, String filter) {
		f.dateFilter = filter;
	}

	public static void setDaysFilter(TourListFragment f, String filter) {
		f.daysFilter = filter;
	}

	public static void setVehicleFilter(TourListFragment f, String filter) {
		f.vehicleFilter = filter;
	}

	public static void setCityFilter(TourListFragment f, String filter) {
		f.cityFilter = filter;
	}

	public static List<String> getMonthTitles(TourListFragment f) {
		return f.monthTitles;
	}

	public static List<String> getMonthLabels(TourListFragment f) {
		return f.monthLabels;
	}
	

/**
 * Binds each Tour to a row of tour_item_layout, recycling row views through a holder stored in the
 * view tag.
 */
public static class TourAdapter extends ArrayAdapter<Tour> {
	
DecimalFormat formatter = null;
private List<Tour> tours;
private Context context;
private int layoutId;
final TourListFragment outerFragment;
public TourAdapter(TourListFragment fragment, Context context, int layoutId, List<Tour> list) {
super(context, layoutId, list);
outerFragment =  fragment;
tours = list;
this.context = context;
this.layoutId = layoutId;
// The #.# pattern keeps at most one decimal and drops a zero fraction: 1299.0 shows as 1299 and
// 12.34 as 12.3.
formatter = new DecimalFormat("#.#");
}

@Override
public int getCount() {
return super.getCount();
}

@Override
public Tour getItem(int position) {
return super.getItem(position);
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
TourViewHolder holder;

// A new row is inflated and its child views are looked up once; recycled rows reuse the holder
// from their tag, so every field below must be set on each call to overwrite the previous tour.
if(convertView == null){
holder = new TourViewHolder(this);
convertView = LayoutInflater.from(context).inflate(layoutId, null);
holder.icon = (ImageView)convertView.findViewById(R.id.tour_item_icon);
holder.title = (TextView)convertView.findViewById(R.id.tour_item_title);
holder.startCity = (TextView)convertView.findViewById(R.id.tour_item_price);
holder.playDays = (TextView)convertView.findViewById(R.id.tour_item_date);
holder.price = (TextView)convertView.findViewById(R.id.tour_item_seats);
holder.marketPrice = (TextView)convertView.findViewById(R.id.tour_item_detail);
convertView.setTag(holder);
}
else{
holder = (TourViewHolder)convertView.getTag();
}
Tour tour = this.getItem(position);

// A tour with no image passes an empty URL instead of calling getUrl on null.
ImageLoader.getInstance().displayImage(tour.getImg() == null?"":tour.getImg().getUrl(), holder.icon);
holder.title.setText(tour.getTitle());
holder.startCity.setText(tour.getStartCity());
holder.playDays.setText(tour.getPlayDays());
holder.price.setText("￥" + formatter.format(tour.getPrice()));

// OR-ing the strike-through flag into the existing flags is harmless when a recycled row already
// has it set.
holder.marketPrice.setText("￥" + formatter.format(tour.getMarketPrice()));
//字符串加删除线
holder.marketPrice.setPaintFlags(holder.marketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


return convertView;
}
}
}
