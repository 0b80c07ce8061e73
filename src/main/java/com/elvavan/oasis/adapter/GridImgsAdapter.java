/*
 * Backs a grid with Recommendation items, inflating item_grid_image for each cell and binding its
 * title text and image URL through the shared ImageLoader.
 */
package com.elvavan.oasis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.oasis.R;
import com.elvavan.oasis.model.Recommendation;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Grid of recommendations, each cell an image with its title.
 */
public class GridImgsAdapter extends ArrayAdapter<Recommendation> {

	public GridImgsAdapter(Context context, ArrayList<Recommendation> items) {
		super(context, R.layout.item_grid_image, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as is, and its title and image are both rebound below, so no
		// old values remain.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_image, parent, false);
		}
		Recommendation rec = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(rec.getTitle());
		// A recommendation without an image object passes an empty URL.
		ImageLoader.getInstance().displayImage(rec.getImg() == null ? "" : rec.getImg().getUrl(),
				(ImageView) convertView.findViewById(R.id.iv_image));
		return convertView;
	}
}
