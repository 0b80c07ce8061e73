/*
 * Shows the dated price entries for one tour. The tour detail is passed in the arguments; its
 * title fills the header text, and its id keys the price request started once the view exists.
 * Prices go into a list shared with PriceAdapter. The callback and the item listener receive this
 * fragment and reach the tour, dialog, list and adapter through the static accessors.
 */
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
import android.content.Context;
import android.widget.ArrayAdapter;
import java.text.DecimalFormat;
import unnamed.PriceViewHolder;

public class TourPriceListFragment extends Fragment{
	
	public static final String EXTRA_TOUR = "oasisintent.Tour";
	
	private PriceAdapter adapter;
	
	private TourDetailData tourDetail;
	
	private ListView listView;
	
	private ProgressDialog progressDialog;
	
	/**
	 * This is the same instance the ArrayAdapter keeps, so filling it and notifying the adapter
	 * updates the rows.
	 */
	private List<TourPrice> prices = new ArrayList<TourPrice>();
	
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
		
		// A missing argument leaves this null, and onCreateView and loadPrices then fail on
		// getTitle and getId.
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
		adapter = new PriceAdapter(this, getActivity(), R.layout.tour_price_list_item, prices);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TourPriceItemClickListener(this));
		
		return v;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Called after onCreateView, so the adapter exists before any response can arrive.
		loadPrices();
	}
	
	private void loadPrices(){
		// Shows the dialog and sends the request keyed by the tour id; nothing here dismisses the
		// dialog.
		progressDialog.show();
		LZApiUtil.getInstance().getApi().getTourPriceList(tourDetail.getId(), new TourPriceListCallback(this));
	}

	public static TourDetailData getTourDetail(TourPriceListFragment f) {
		return f.tourDetail;
	}

	public static ProgressDialog getProgressDialog(TourPriceListFragment f) {
		return f.progressDialog;
	}

	public static List<TourPrice> getPrices(TourPriceListFragment f) {
		return f.prices;
	}

	public static PriceAdapter getAdapter(TourPriceListFragment f) {
		return f.adapter;
	}

/**
 * Binds each TourPrice to a row with optional adult, child and room prices and a seat status line.
 */
public static class PriceAdapter extends ArrayAdapter<TourPrice>{
			private List<TourPrice> prices;
			private Context context;
			private int layoutId;
			private DecimalFormat formatter;
			final TourPriceListFragment outerFragment;
			public  PriceAdapter(TourPriceListFragment fragment,Context context, int layoutId, List<TourPrice> items){
				super(context,layoutId,items);
				outerFragment = fragment;
				this.prices = items;
				this.context = context;
				this.layoutId = layoutId;
				// Uses the same #.# format as the tour list: 880.50 prints as 880.5.
				formatter = new DecimalFormat("#.#");
			}
			
			@Override
			public int getCount(){
				return super.getCount();
			}

			@Override
			public TourPrice getItem(int position){
				return super.getItem(position);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent){
				PriceViewHolder holder;
				
				// New rows look up their views once and keep them in a holder in the tag; recycled
				// rows reuse that holder, which is why each branch below sets both visibility and
				// text.
				if(convertView==null){ 
					holder = new PriceViewHolder(this);  
					convertView = LayoutInflater.from(context).inflate(layoutId,null);
					holder.startDateView = (TextView)convertView.findViewById(R.id.tour_price_item_startdate);
					holder.seatsView = (TextView)convertView.findViewById(R.id.tour_price_item_left_seats);
					holder.adultLayout = (TextView)convertView.findViewById(R.id.tour_price_item_adult_layout);
					holder.adultPriceView =(TextView)convertView.findViewById(R.id.tour_price_item_adult_price);
					holder.childLayout = (TextView)convertView.findViewById(R.id.tour_price_item_child_layout);
					holder.childPriceView =(TextView)convertView.findViewById(R.id.tour_price_item_child_price);
					holder.roomLayout = (TextView)convertView.findViewById(R.id.tour_price_item_room_layout);
					holder.roomPriceView =(TextView)convertView.findViewById(R.id.tour_price_item_room_price);
					
					convertView.setTag(holder); 
				}
				else 
				 holder=(PriceViewHolder)convertView.getTag(); 
				
				TourPrice item = getItem(position);
				holder.startDateView.setText(item.getStartDate());
				//adult price layout
				if(item.getAdultPrice() > 0.0){
					holder.adultLayout.setVisibility(View.VISIBLE);				
					holder.adultPriceView.setText("￥" + formatter.format(item.getAdultPrice()));
				}
				else{
					holder.adultLayout.setVisibility(View.GONE);
					holder.adultPriceView.setText("");
				}
				//child price layout
				if(item.getChildPrice() > 0.0){
					holder.childLayout.setVisibility(View.VISIBLE);				
					holder.childPriceView.setText("￥" + formatter.format(item.getChildPrice()));
				}
				else{
					holder.childLayout.setVisibility(View.GONE);
					holder.childPriceView.setText("");
				}
				//room price layout
				if(item.getRoomPrice() > 0.0){
					holder.roomLayout.setVisibility(View.VISIBLE);				
					holder.roomPriceView.setText("￥" + formatter.format(item.getRoomPrice()));
				}
				else{
					holder.roomLayout.setVisibility(View.GONE);
					holder.roomPriceView.setText("");
				}
				
				//set left seats text and text color
				if(item.getAvailable() < 1){
					holder.seatsView.setText("已售完");
					holder.seatsView.setTextColor(outerFragment.getResources().getColor(R.color.red));
				}
				else if(item.getAvailable() <= 5){
		  			holder.seatsView.setText("余位" + item.getAvailable());
		  			holder.seatsView.setTextColor(outerFragment.getResources().getColor(R.color.orange));
		  		}
		  		else{
		  			holder.seatsView.setText("充足");
		  			holder.seatsView.setTextColor(outerFragment.getResources().getColor(R.color.gray));
		  		}
				
				return convertView;
			}
		}
}
