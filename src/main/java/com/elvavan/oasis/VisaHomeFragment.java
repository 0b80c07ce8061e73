/*
 * Builds the visa home screen from two grids, one of countries and one of recommendations, plus a
 * button that opens the full country list. Once the views exist, it shows a progress dialog and
 * requests the "visa" recommendations. The request hands this fragment to
 * VisaHomeRecommendCallback, and the static getters at the end give other classes access to both
 * grids and the dialog.
 */
package com.elvavan.oasis;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.elvavan.oasis.api.LZApiUtil;

import unnamed.OpenCountriesClickListener;
import unnamed.HomeRecommendItemListener;
import unnamed.HomeModuleItemListener;
import unnamed.VisaHomeRecommendCallback;

public class VisaHomeFragment extends BaseFragment {
	private GridView countryGrid;
	private GridView recommendGrid;
	private ProgressDialog progressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_visa_home, container, false);
		ImageButton moreCountriesButton = (ImageButton) view.findViewById(R.id.visa_open_country_list);
		countryGrid = (GridView) view.findViewById(R.id.visa_country_grid);
		recommendGrid = (GridView) view.findViewById(R.id.hot_country_grid);
		
		ScrollView scroller = (ScrollView) view.findViewById(R.id.main);
		scroller.setFocusable(false);
		countryGrid.setFocusable(false);
		recommendGrid.setFocusable(false);
		
		moreCountriesButton.setOnClickListener(new OpenCountriesClickListener(this));
		countryGrid.setOnItemClickListener(new HomeRecommendItemListener(this));
		recommendGrid.setOnItemClickListener(new HomeModuleItemListener(this));
		// The dialog is created here rather than in onCreate. loadRecommend sets its title and
		// message before showing it, and because onViewCreated runs after this method, the dialog
		// already exists by then.
		progressDialog = new ProgressDialog(getActivity());
		
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		loadRecommend();
	}
	
	private void loadRecommend() {
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");
		progressDialog.show();
		LZApiUtil.getInstance().getApi().getRecommend("visa", new VisaHomeRecommendCallback(this));
	}
	
	public static GridView getCountryGrid(VisaHomeFragment fragment) {
		return fragment.countryGrid;
	}
	
	public static GridView getRecommendGrid(VisaHomeFragment fragment) {
		return fragment.recommendGrid;
	}
	
	public static ProgressDialog getProgressDialog(VisaHomeFragment fragment) {
		return fragment.progressDialog;
	}
	
}
