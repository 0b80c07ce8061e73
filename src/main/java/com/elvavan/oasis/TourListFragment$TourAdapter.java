package com.elvavan.oasis;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.oasis.model.Tour;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

import unnamed.TourViewHolder;

/**
 * Renders tours with a view holder stored in each row's tag.
 */
public class TourListFragment$TourAdapter extends ArrayAdapter<Tour> {
	
DecimalFormat formatter = null;
private List<Tour> tours;
private Context context;
private int layoutId;
final TourListFragment outerFragment;
public TourListFragment$TourAdapter(TourListFragment fragment, Context context, int layoutId, List<Tour> list) {
super(context, layoutId, list);
outerFragment =  fragment;
tours = list;
this.context = context;
this.layoutId = layoutId;
// "#.#" keeps at most one decimal and drops a trailing zero: 1299.0 gives "1299" and 1299.56 gives
// "1299.6".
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

// Recycled rows reuse the holder from the tag, so every field below must be set again for each
// position.
if(convertView == null){
holder = new TourViewHolder(this);
convertView = LayoutInflater.from(context).inflate(layoutId, null);
holder.icon = (ImageView)convertView.findViewById(R.id.tour_item_icon);
holder.title = (TextView)convertView.findViewById(R.id.tour_item_title);
holder.price = (TextView)convertView.findViewById(R.id.tour_item_price);
holder.date = (TextView)convertView.findViewById(R.id.tour_item_date);
holder.seats = (TextView)convertView.findViewById(R.id.tour_item_seats);
holder.detail = (TextView)convertView.findViewById(R.id.tour_item_detail);
convertView.setTag(holder);
}
else{
holder = (TourViewHolder)convertView.getTag();
}
Tour tour = this.getItem(position);

// A null image gives an empty URL instead of throwing, and a recycled row still gets a fresh
// displayImage call.
ImageLoader.getInstance().displayImage(tour.getImg() == null?"":tour.getImg().getUrl(), holder.icon);
holder.title.setText(tour.getTitle());
holder.price.setText(tour.getStartCity());
holder.date.setText(tour.getPlayDays());
holder.seats.setText("￥" + formatter.format(tour.getPrice()));

// The strike-through flag is OR-ed in, so setting it again on a rebound row changes nothing.
holder.detail.setText("￥" + formatter.format(tour.getMarketPrice()));
//字符串加删除线
holder.detail.setPaintFlags(holder.detail.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


return convertView;
}
}
