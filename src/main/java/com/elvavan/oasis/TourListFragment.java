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

import unnamed.TourCategoryButtonListener;
import unnamed.TourCityButtonListener;
import unnamed.TourDurationButtonListener;
import unnamed.TourItemClickListener;
import unnamed.TourListCallback;
import unnamed.TourListLastItemListener;
import unnamed.TourListRefreshListener;
import unnamed.TourSeasonButtonListener;

/**
 * Paged tour list for one node, queried with filter strings and offering a month filter list.
 */
public class TourListFragment extends BaseFragment{


	public static String EXTRA_NODE_ID = "oasisintent.node_id";
	
	public static String EXTRA_NODE_NAME = "oasisintent.node_name";
	
	private String nodeId;
	
	private String nodeName = "路线列表";
	
	private int page = 1;
	
	/**
	 * The filters start empty and are passed unchanged to every getTourList call.
	 */
	private String dateFilter = "";
	
	private String cityFilter = "";
	
	private String priceFilter = "";
	
	private String sortOrder = "";
	
	private PullToRefreshListView refreshListView;
	
	private TourListFragment$TourAdapter adapter;
	
	private View loadingFooter;
	
	private List<Tour> tours = new ArrayList<Tour>();
	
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
		// Overwrites the default title. A null name from the intent replaces it too.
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
		// Builds the next twelve months starting with the current one. With currentMonth 11 in
		// year Y, i=0 gives Y-11 and i=2 gives 13-12=1 in Y+1.
		for(int i = 0; i < 12; ++i){
			int y = (currentMonth + i) > 12 ? currentYear+1 : currentYear;
			int m = (currentMonth + i) > 12 ? (currentMonth + i - 12) : (currentMonth + i);
			// Labels zero-pad the month ("Y-03") but titles do not ("Y-3月").
			monthLabels.add(y + (m < 10 ? "-0" : "-") + m);
			monthTitles.add(y + "-" + m + "月");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_tour_list, parent, false);
		getActivity().setTitle(nodeName);
		
		// The footer is inflated once and reused by the add and remove helpers.
		loadingFooter = View.inflate(getActivity(), R.layout.loading_footer, null);
		
		refreshListView = (PullToRefreshListView)v.findViewById(R.id.main_list);
		// The adapter wraps the tours list itself, so changes to that list show in the rows.
		adapter = new TourListFragment$TourAdapter(this, getActivity(), R.layout.tour_item_layout, tours);
		refreshListView.setAdapter(adapter);
		refreshListView.setOnRefreshListener(new TourListRefreshListener(this));
		refreshListView.setOnLastItemVisibleListener(new TourListLastItemListener(this));
		refreshListView.setOnItemClickListener(new TourItemClickListener(this));	
		
		Button categoryButton = (Button) v.findViewById(R.id.tour_list_category);
		Button durationButton = (Button) v.findViewById(R.id.tour_list_duration);
		Button seasonButton = (Button) v.findViewById(R.id.tour_list_season);	
		Button cityButton = (Button) v.findViewById(R.id.tour_list_city);
		
		durationButton.setOnClickListener(new TourCategoryButtonListener(this,durationButton));
		seasonButton.setOnClickListener(new TourDurationButtonListener(this, seasonButton));
		cityButton.setOnClickListener(new TourSeasonButtonListener(this, cityButton));
		categoryButton.setOnClickListener(new TourCityButtonListener(this, categoryButton));
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		loadPage(1);
	}
	
	private void loadPage(int page){
		// Only the first page shows the blocking dialog. Later pages load without it.
		if(page == 1){
			progressDialog.show();			
		}		
		LZApiUtil.getInstance().getApi().getTourList(nodeId, page, dateFilter, cityFilter, priceFilter, sortOrder,
				new TourListCallback(this, page));
	}
	
	private void addFooterView(PullToRefreshListView view, View footerView) {
		
		ListView listView = view.getRefreshableView();
		// Adds the footer only when exactly one is present, so repeated calls do not stack it.
		if (listView.getFooterViewsCount() == 1)
			listView.addFooterView(footerView);
	}
	
	private void removeFooterView(PullToRefreshListView view, View footerView) {
		ListView listView = view.getRefreshableView();
		// Removes the footer only while more than one is present, matching the add check.
		if (listView.getFooterViewsCount() > 1)
			listView.removeFooterView(footerView);
	}
	
}
