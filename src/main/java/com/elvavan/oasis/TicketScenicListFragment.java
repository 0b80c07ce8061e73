package com.elvavan.oasis;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.Node;
import com.elvavan.oasis.model.ScenicListModel;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Paged list of the scenic spots of one area, filtered by theme, price and level; pull to refresh
 * reloads page 1 and reaching the last row loads the next page. A row opens the spot's tickets.
 */
public class TicketScenicListFragment extends BaseFragment {

	public static final String EXTRA_NODE_ID = "oasisintent.node_id";

	private String nodeId;
	private String nodeName;
	private int page = 1;
	/** Theme, price and level filter values; "" means no filter. */
	private final String[] filters = { "", "", "" };

	private PullToRefreshListView refreshListView;
	private View loadingFooter;
	private final List<Node> spots = new ArrayList<Node>();
	private ArrayAdapter<Node> adapter;
	private ProgressDialog progressDialog;

	public static TicketScenicListFragment newInstance(String nodeId, String nodeName) {
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_NODE_ID, nodeId);
		args.putSerializable(TourListFragment.EXTRA_NODE_NAME, nodeName);
		TicketScenicListFragment fragment = new TicketScenicListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nodeId = (String) getArguments().getSerializable(EXTRA_NODE_ID);
		nodeName = (String) getArguments().getSerializable(TourListFragment.EXTRA_NODE_NAME);
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_scenic_list, parent, false);
		getActivity().setTitle(nodeName);
		loadingFooter = View.inflate(getActivity(), R.layout.loading_footer, null);

		refreshListView = (PullToRefreshListView) v.findViewById(R.id.scenic_list);
		adapter = new ScenicAdapter();
		refreshListView.setAdapter(adapter);
		refreshListView.setOnRefreshListener(view -> loadPage(1));
		// The loading footer is there only while another page may follow.
		refreshListView.setOnLastItemVisibleListener(() -> {
			if (refreshListView.getRefreshableView().getFooterViewsCount() > 1) {
				loadPage(page + 1);
			}
		});
		refreshListView.setOnItemClickListener((list, row, position, id) -> {
			// The list's own header and footer rows hold no spot.
			Node spot = (Node) list.getAdapter().getItem(position);
			if (spot != null) {
				Intent intent = new Intent(getActivity(), TicketDetailActivity.class);
				intent.putExtra(TicketDetailFragment.EXTRA_NODE_ID, spot.getId());
				startActivity(intent);
			}
		});

		setUpFilter((Button) v.findViewById(R.id.theme_button), 0, R.array.filterTicketThemeTitle,
				R.array.filterTicketThemeValue);
		setUpFilter((Button) v.findViewById(R.id.price_button), 1, R.array.filterTicketPriceTitle,
				R.array.filterTicketPriceValue);
		setUpFilter((Button) v.findViewById(R.id.level_button), 2, R.array.filterTicketLevelTitle,
				R.array.filterTicketLevelValue);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadPage(1);
	}

	/**
	 * The button opens a dialog of the filter's titles. Item 0 (全部) clears the filter and restores
	 * the button's label; any other item shows its title and filters by the value at the same index.
	 * Either way the list reloads from page 1.
	 */
	private void setUpFilter(final Button button, final int filter, final int titlesId, final int valuesId) {
		final CharSequence label = button.getText();
		final String[] titles = getResources().getStringArray(titlesId);
		final String[] values = getResources().getStringArray(valuesId);
		button.setOnClickListener(b -> new AlertDialog.Builder(getActivity()).setTitle(label)
				.setItems(titles, (dialog, which) -> {
					button.setText(which == 0 ? label : titles[which]);
					filters[filter] = which == 0 ? "" : values[which];
					loadPage(1);
				}).show());
	}

	private void loadPage(final int pageNumber) {
		// Only the first page shows the blocking dialog.
		if (pageNumber == 1) {
			progressDialog.show();
		}
		LZApiUtil.getInstance().getApi().getScenicList(nodeId, pageNumber, filters[0], filters[1], filters[2],
				new Callback<ScenicListModel>() {
					@Override
					public void success(ScenicListModel model, Response response) {
						showPage(model, pageNumber);
					}

					@Override
					public void failure(RetrofitError error) {
						progressDialog.dismiss();
						refreshListView.onRefreshComplete();
					}
				});
	}

	// Page 1 replaces the rows and later pages append. The loading footer stays while a full page
	// came back, since another page may follow.
	private void showPage(ScenicListModel model, int pageNumber) {
		progressDialog.dismiss();
		refreshListView.onRefreshComplete();
		if (!model.getSuccess()) {
			return;
		}
		if (pageNumber == 1) {
			spots.clear();
		}
		if (model.getData() != null) {
			page = pageNumber;
			spots.addAll(model.getData());
		}
		adapter.notifyDataSetChanged();

		// PullToRefreshListView keeps a footer of its own, so ours is the second one.
		ListView listView = refreshListView.getRefreshableView();
		if (model.getData() != null && model.getTotal() >= Constants.PerPage) {
			if (listView.getFooterViewsCount() == 1) {
				listView.addFooterView(loadingFooter);
			}
		} else if (listView.getFooterViewsCount() > 1) {
			listView.removeFooterView(loadingFooter);
		}
	}

	private class ScenicAdapter extends ArrayAdapter<Node> {
		private final DecimalFormat priceFormat = new DecimalFormat("#.#");

		ScenicAdapter() {
			super(getActivity(), R.layout.list_row_scenic, spots);
		}

		@Override
		public View getView(int position, View row, ViewGroup parent) {
			if (row == null) {
				row = LayoutInflater.from(getContext()).inflate(R.layout.list_row_scenic, parent, false);
			}
			Node spot = getItem(position);
			ImageLoader.getInstance().displayImage(spot.getImg() == null ? "" : spot.getImg().getUrl(),
					(ImageView) row.findViewById(R.id.scenic_image));
			((TextView) row.findViewById(R.id.scenic_name)).setText(spot.getName());
			((TextView) row.findViewById(R.id.scenic_address)).setText(spot.getAddress());
			((TextView) row.findViewById(R.id.scenic_level)).setText(spot.getLevel() + "  " + spot.getTheme());
			((TextView) row.findViewById(R.id.scenic_price)).setText("￥" + priceFormat.format(spot.getPrice()) + "起");
			return row;
		}
	}
}
