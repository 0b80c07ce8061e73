package com.elvavan.oasis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvavan.oasis.model.TourPrice;

import java.text.DecimalFormat;
import java.util.List;

import unnamed.PriceViewHolder;

/**
 * One row per start date. Each price block shows only when its price is above zero.
 */
public class TourPriceListFragment$PriceAdapter extends ArrayAdapter<TourPrice>{
			private List<TourPrice> prices;
			private Context context;
			private int layoutId;
			private DecimalFormat formatter;
			final TourPriceListFragment outerFragment;
			public  TourPriceListFragment$PriceAdapter(TourPriceListFragment fragment,Context context, int layoutId, List<TourPrice> items){
				super(context,layoutId,items);
				outerFragment = fragment;
				this.prices = items;
				this.context = context;
				this.layoutId = layoutId;
				// "#.#" prints 2580.0 as "2580" and 2580.45 as "2580.4".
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
				
				// Recycled rows keep their old state, so every branch below sets both visibility
				// and text.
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
					// getResources needs the fragment to be attached to an activity.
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
