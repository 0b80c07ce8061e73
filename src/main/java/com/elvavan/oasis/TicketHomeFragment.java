/*
 * Builds the ticket home screen: a list whose header holds a photo carousel, a buy button and a
 * category grid. onViewCreated starts one recommendation request for "ticket" while a progress
 * dialog shows. The callback object receives this fragment and uses the static accessors to store
 * the recommendation data and to reach the photo URLs, list, grid and carousel listener. Clicks on
 * the button, the grid and the list rows are handled by separate listener classes that are also
 * given this fragment.
 */
package com.elvavan.oasis;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.elvavan.oasis.ImageCycleView.ImageCycleViewListener;
import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.RecommendData;

import java.util.ArrayList;

import unnamed.HomeImageButtonListener;
import unnamed.HomeItemClickListener;
import unnamed.HomeModuleItemListener;
import unnamed.HomePhotoListener;
import unnamed.RecommendCallback;

public class TicketHomeFragment extends BaseFragment {

	public ImageCycleView cycleView;

	private ProgressDialog progressDialog;
	private ArrayList<String> photoUrls = null;
	private ListView listView;
	private GridView gridView;
	private RecommendData recommendData;

	private ImageCycleViewListener cycleListener = new HomePhotoListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate, so the list already exists when onViewCreated starts the load and a
		// callback asks for it through getPhotoUrls.
		photoUrls = new ArrayList<String>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tickethome,
				container, false);

		listView = (ListView) rootView.findViewById(R.id.list_view);
		// The header takes list position 0, so item click positions count it ahead of the data
		// rows.
		listView.addHeaderView(createHeaderView());
		listView.setOnItemClickListener(new HomeItemClickListener(this));

		// Title and message are set in loadRecommend, right before each show.
		progressDialog = new ProgressDialog(getActivity());

		return rootView;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadRecommend();
	}

	// header view
	private View createHeaderView() {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View headerView = inflater.inflate(R.layout.item_header, null);

		cycleView = (ImageCycleView) headerView.findViewById(R.id.ad_view);
		ImageButton buyButton = (ImageButton) headerView
				.findViewById(R.id.buy_button);
		buyButton.setOnClickListener(new HomeImageButtonListener(this));
		gridView = (GridView) headerView.findViewById(R.id.category_grid);
		// Stops the grid inside the list header from taking focus as a whole.
		gridView.setFocusable(false);
		// Grid taps go to their own listener, separate from the list's item clicks set in
		// onCreateView.
		gridView.setOnItemClickListener(new HomeModuleItemListener(this));

		return headerView;
	}

	// load data
	private void loadRecommend() {
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");
		progressDialog.show();

		// The string "ticket" selects which recommendations the request asks for; the result
		// arrives later through RecommendCallback.
		LZApiUtil.getInstance().getApi()
				.getRecommend("ticket", new RecommendCallback(this));
	}

	// Listener classes get this fragment and use the static accessors below to reach its private
	// state.
	public static ProgressDialog getProgressDialog(TicketHomeFragment f) {
		return f.progressDialog;
	}

	public static RecommendData getRecommendData(TicketHomeFragment f) {
		return f.recommendData;
	}

	public static void setRecommendData(TicketHomeFragment f, RecommendData data) {
		f.recommendData = data;
	}

	public static ArrayList<String> getPhotoUrls(TicketHomeFragment f) {
		return f.photoUrls;
	}

	public static ImageCycleViewListener getCycleListener(TicketHomeFragment f) {
		return f.cycleListener;
	}

	public static ListView getListView(TicketHomeFragment f) {
		return f.listView;
	}

	public static GridView getGridView(TicketHomeFragment f) {
		return f.gridView;
	}
}
