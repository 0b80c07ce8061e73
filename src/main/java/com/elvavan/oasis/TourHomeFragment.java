/*
 * Shows the home page for one tour type: it picks the activity title from the type, builds a list
 * whose header holds a banner, an explore button and a grid, and starts loading recommendation
 * data once the views exist. The type arrives in the arguments set by newInstance and is read in
 * onCreate. It is then used both to choose the title and as the request parameter. Loading runs
 * through the api singleton with a callback that receives this fragment. The static accessors give
 * such listener and callback classes access to the dialog, the views, the image list and the
 * stored recommendation data.
 */
package com.elvavan.oasis;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.RecommendData;

import java.util.ArrayList;

import unnamed.HomeCycleListener;
import unnamed.HomeHeaderButtonListener;
import unnamed.HomeItemClickListener;
import unnamed.HomeModuleItemListener;
import unnamed.TourRecommendCallback;
import unnamed.TourType;

public class TourHomeFragment extends BaseFragment{

	private ListView listView;
	
	private GridView gridView;
	
	public ImageCycleView bannerView;
	
	//tour type param, identify this page       
	public static final String EXTRA_TOUR_TYPE = "oasisintent.Tour_Type";

	private ArrayList<String> imageUrls = null;
	private String tourType = TourType.Domestic.toString();
	private ProgressDialog progressDialog;
	private RecommendData recommendData;
	private ImageCycleView.ImageCycleViewListener bannerListener = new HomeCycleListener(this);

	/**
	 * Stores the type under EXTRA_TOUR_TYPE so onCreate can read it back; creating the fragment
	 * any other way leaves getArguments() null, and onCreate then fails.
	 */
	public static TourHomeFragment newInstance(String tourType) {
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_TOUR_TYPE, tourType);

		TourHomeFragment fragment = new TourHomeFragment();
		fragment.setArguments(args);

		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageUrls = new ArrayList<String>();
		// Replaces the Domestic default; a null stored type would make the equals calls in
		// onCreateView throw.
		tourType = (String)getArguments().getSerializable(EXTRA_TOUR_TYPE);
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");
		
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragment_tour_home, parent, false);
		
		// Domestic, and any value matching none of the three other types, keeps nav_tour_mine; for
		// example Island selects nav_tour_island.
		int titleId = R.string.nav_tour_mine;
		if(!tourType.equals(TourType.Domestic.toString())){
			if(tourType.equals(TourType.Abroad.toString())){
				titleId = R.string.nav_tour_abroad;
			}
			else if(tourType.equals(TourType.Island.toString())){
				titleId = R.string.nav_tour_island;
			}
			else if(tourType.equals(TourType.Free.toString())){
				titleId = R.string.nav_tour_free;
			}
		}
		getActivity().setTitle(titleId);
		listView = (ListView)v.findViewById(R.id.main_list);
		//add header view
		listView.addHeaderView(createHeaderView());
		//list item click
		listView.setOnItemClickListener(new HomeItemClickListener(this));
		
		return v;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Starting the load here, rather than in onCreate, means the list and grid fields are
		// already set before any response can arrive.
		loadRecommend();
	}
	
	private View createHeaderView() {
		View header = getActivity().getLayoutInflater().inflate(
				R.layout.tour_home_header, null);
		//initialize banner view
		bannerView = (ImageCycleView)header.findViewById(R.id.tour_banner_view);
		//explore more button
		ImageButton exploreBtn = (ImageButton)header.findViewById(R.id.explore_source_btn);
		exploreBtn.setOnClickListener(new HomeHeaderButtonListener(this));
		//grid view
		gridView = (GridView)header.findViewById(R.id.tour_rec_productlist);	
		// A focusable grid inside a list header can take focus away from the list's rows; turning
		// it off leaves focus handling to the list.
		gridView.setFocusable(false);       

		gridView.setOnItemClickListener(new HomeModuleItemListener(this));

		return header;
	
	}
	
	//load recommend data
	private void loadRecommend(){
		// The dialog is shown before the request is sent; this method does not dismiss it.
		progressDialog.show();
		Log.d("TourType", tourType);
		LZApiUtil.getInstance().getApi().getRecommend(tourType, new TourRecommendCallback(this)); 
	}

	public static ProgressDialog getProgressDialog(TourHomeFragment f) {
		return f.progressDialog;
	}

	public static ListView getListView(TourHomeFragment f) {
		return f.listView;
	}

	public static GridView getGridView(TourHomeFragment f) {
		return f.gridView;
	}

	public static ArrayList<String> getImageUrls(TourHomeFragment f) {
		return f.imageUrls;
	}

	public static ImageCycleView.ImageCycleViewListener getImageCycleListener(TourHomeFragment f) {
		return f.bannerListener;
	}

	public static RecommendData getRecommendData(TourHomeFragment f) {
		return f.recommendData;
	}

	public static void setRecommendData(TourHomeFragment f, RecommendData data) {
		f.recommendData = data;
	}
}
