package com.elvavan.oasis;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.TourDetailData;
import com.elvavan.oasis.model.TourPrice;

import java.util.ArrayList;
import java.util.List;

import unnamed.TourPriceItemClickListener;
import unnamed.TourPriceListCallback;

/**
 * Lists the dated prices for one tour, fetched by the tour's id.
 */
public class TourPriceListFragment extends Fragment{
	
	public static final String EXTRA_TOUR = "oasisintent.Tour";
	
	private TourPriceListFragment$PriceAdapter adapter;
	
	private TourDetailData tourDetail;
	
	private ListView listView;
	
	private ProgressDialog progressDialog;
	
	/**
	 * The list lives as long as the fragment, and onCreateView wraps this same list in the
	 * adapter.
	 */
	private List<TourPrice> prices = new ArrayList<TourPrice>() ;;
	
	public static TourPriceListFragment newInstance(TourDetailData tour){
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_TOUR, tour);
		TourPriceListFragment fragment = new TourPriceListFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Required. onCreateView reads its title and loadPrices reads its id.
		tourDetail = (TourDetailData)getArguments().getSerializable(EXTRA_TOUR);
		
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragment_tour_price_list, parent, false);
		
		((TextView)v.findViewById(R.id.tour_price_list_title)).setText(tourDetail.getTitle());
		
		listView = (ListView)v.findViewById(R.id.main_list);
		progressDialog = new ProgressDialog(getActivity());
		// Filling the prices list and notifying the adapter updates the rows.
		adapter = new TourPriceListFragment$PriceAdapter(this, getActivity(), R.layout.tour_price_list_item, prices);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TourPriceItemClickListener(this));
		
		return v;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		loadPrices();
	}
	
	private void loadPrices(){
		// The dialog is shown before each request, and dismissing it is left to the callback.
		progressDialog.show();
		LZApiUtil.getInstance().getApi().getTourPriceList(tourDetail.getId(), new TourPriceListCallback(this));
	}
}
