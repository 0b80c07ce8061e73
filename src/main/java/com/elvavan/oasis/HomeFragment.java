/*
 * Builds the home page as one ListView whose header row holds the banner, three menu buttons and
 * two grids. It then asks the API for the "home" recommendations with a HomeRecommendCallback
 * bound to this fragment. The static accessors give code outside the class the data and the views:
 * setRecommendData stores the answer, getImageUrls gives the banner's URL list, and the grids and
 * list can be reached for their adapters. Taps on the banner, the grids and the hot rows all end
 * in BaseFragment.startActivity with the tapped recommendation's module.
 */
package com.elvavan.oasis;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.oasis.ImageCycleView.ImageCycleViewListener;
import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.RecommendData;
import com.elvavan.oasis.model.Recommendation;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.HomeRecommendCallback;
import unnamed.HotViewHolder;
import unnamed.InsuranceClickListener;
import unnamed.TicketClickListener;
import unnamed.VisaClickListener;

/**
 * Home page: a banner of the "home" recommendations, entry buttons for visa, tickets and insurance,
 * two image grids and the hot list. Every recommendation opens the screen its module names.
 */
public class HomeFragment extends BaseFragment {

	public ImageCycleView imageCycleView;

	private ListView listView;
	private GridView firstGridView;
	private GridView secondGridView;
	private RecommendData recommendData;
	/**
	 * One list for the fragment's lifetime, returned as is by getImageUrls, so whatever fills it
	 * changes this very instance.
	 */
	private final ArrayList<String> imageUrls = new ArrayList<String>();
	/**
	 * The banner position indexes getList1() of the stored data, so the URLs given to the banner
	 * must follow list1's order. recommendData is set only through setRecommendData.
	 */
	private final ImageCycleViewListener imageCycleListener = (position, imageView) ->
			startActivity(recommendData.getList1().get(position).getModule());
	// The list's header row and empty spots give no Recommendation.
	private final AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
		// When a header is present, parent.getAdapter() is the list's wrapping adapter, so
		// position already counts the header and needs no offset.
		Object item = parent.getAdapter().getItem(position);
		if (item instanceof Recommendation) {
			startActivity(((Recommendation) item).getModule());
		}
	};

	public static HomeFragment newInstance() {
		return new HomeFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_home, container, false);
		getActivity().setTitle(R.string.app_name);
		View header = inflater.inflate(R.layout.home_header, null);
		imageCycleView = (ImageCycleView) header.findViewById(R.id.ad_view);
		header.findViewById(R.id.home_menu_visa).setOnClickListener(new VisaClickListener(this));
		header.findViewById(R.id.home_menu_ticket).setOnClickListener(new TicketClickListener(this));
		header.findViewById(R.id.home_menu_insurance).setOnClickListener(new InsuranceClickListener(this));
		firstGridView = (GridView) header.findViewById(R.id.grid_first);
		secondGridView = (GridView) header.findViewById(R.id.grid_second);
		// The grids sit inside the list's header; being non-focusable, they do not take focus from
		// the list.
		for (GridView grid : new GridView[] { firstGridView, secondGridView }) {
			grid.setFocusable(false);
			grid.setOnItemClickListener(itemClickListener);
		}
		listView = (ListView) v.findViewById(R.id.listview);
		// The header is added before setAdapter, which older Android versions require.
		listView.addHeaderView(header);
		// An adapter from the start, so the header shows before the recommendations arrive.
		listView.setAdapter(new HotAdapter(getActivity(), R.layout.list_item_hot, new ArrayList<Recommendation>()));
		listView.setOnItemClickListener(itemClickListener);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The request is sent after onCreateView, so the list, the grids and the banner already
		// exist when the callback receives this fragment.
		LZApiUtil.getInstance().getApi().getRecommend("home", new HomeRecommendCallback(this));
	}

	public static void setRecommendData(HomeFragment f, RecommendData d) {
		f.recommendData = d;
	}

	public static ArrayList<String> getImageUrls(HomeFragment f) {
		return f.imageUrls;
	}

	public static ImageCycleViewListener getImageCycleListener(HomeFragment f) {
		return f.imageCycleListener;
	}

	public static ListView getListView(HomeFragment f) {
		return f.listView;
	}

	public static GridView getFirstGridView(HomeFragment f) {
		return f.firstGridView;
	}

	public static GridView getSecondGridView(HomeFragment f) {
		return f.secondGridView;
	}

	/** Rows of the hot list: image, title, subtitle and price. */
	public class HotAdapter extends ArrayAdapter<Recommendation> {
		private final int layoutResId;
		/**
		 * Shows at most one decimal digit and no trailing zero: 120.0 shows as "120", 99.5 as
		 * "99.5".
		 */
		private final DecimalFormat priceFormat = new DecimalFormat("#.#");

		public HotAdapter(Context context, int layoutResId, List<Recommendation> items) {
			super(context, layoutResId, items);
			this.layoutResId = layoutResId;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HotViewHolder holder;
			// Views are looked up only when a row is first inflated; recycled rows reuse the
			// holder kept in their tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
				holder = new HotViewHolder(this);
				holder.title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.subtitle = (TextView) convertView.findViewById(R.id.tv_subtitle);
				holder.price = (TextView) convertView.findViewById(R.id.tv_price);
				holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
				convertView.setTag(holder);
			} else {
				holder = (HotViewHolder) convertView.getTag();
			}
			Recommendation rec = getItem(position);
			holder.title.setText(rec.getTitle());
			holder.subtitle.setText(rec.getSubtitle());
			// Prices below 0.01, including 0 and negatives, leave the price text empty instead of
			// showing "￥0".
			holder.price.setText(rec.getPrice() < 0.01 ? "" : "￥" + priceFormat.format(rec.getPrice()));
			// A row without an image still calls the loader, with an empty URL, rather than
			// skipping the call for a recycled row's image view.
			ImageLoader.getInstance().displayImage(rec.getImg() == null ? "" : rec.getImg().getUrl(), holder.image);
			return convertView;
		}
	}
}
