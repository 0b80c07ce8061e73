package com.elvavan.oasis;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.Country;
import com.elvavan.oasis.util.PinyinComparator;
import com.elvavan.oasis.widget.SideBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.CountryListCallback;
import unnamed.CountryViewHolder;
import unnamed.VisaCountryClickListener;
import unnamed.VisaLetterSelectListener;

/**
 * All countries with visas, sorted by first letter, in a grid with a letter bar that jumps to the
 * first country of the touched letter. The list is loaded once the view exists.
 */
public class VisaCountriesFragment extends BaseFragment {
	private ProgressDialog progressDialog;
	private GridView gridView;
	private List<Country> countries = new ArrayList<Country>();
	private Comparator<Country> countryComparator = new PinyinComparator();
	private CountryAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_visa_countries, container, false);
		gridView = (GridView) view.findViewById(R.id.gridview);
		SideBar sideBar = (SideBar) view.findViewById(R.id.sidrbar);
		sideBar.setTextView((TextView) view.findViewById(R.id.dialog));
		// An empty adapter until the list arrives, so the letter bar has an index to ask.
		adapter = new CountryAdapter(this, getActivity(), R.layout.list_row_country, countries);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new VisaCountryClickListener(this));
		sideBar.setOnTouchingLetterChangedListener(new VisaLetterSelectListener(this));
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		progressDialog.show();
		LZApiUtil.getInstance().getApi().getCountryList(new CountryListCallback(this));
	}

	public static ProgressDialog getProgressDialog(VisaCountriesFragment fragment) {
		return fragment.progressDialog;
	}

	public static void setCountries(VisaCountriesFragment fragment, List<Country> countries) {
		fragment.countries = countries;
	}

	public static List<Country> getCountries(VisaCountriesFragment fragment) {
		return fragment.countries;
	}

	public static Comparator<Country> getCountryComparator(VisaCountriesFragment fragment) {
		return fragment.countryComparator;
	}

	public static void setAdapter(VisaCountriesFragment fragment, CountryAdapter adapter) {
		fragment.adapter = adapter;
	}

	public static CountryAdapter getAdapter(VisaCountriesFragment fragment) {
		return fragment.adapter;
	}

	public static GridView getGridView(VisaCountriesFragment fragment) {
		return fragment.gridView;
	}

	/** The same grid as getGridView: the letter bar scrolls the view that shows the countries. */
	public static GridView getListView(VisaCountriesFragment fragment) {
		return fragment.gridView;
	}

	public static SectionIndexer getSectionIndexer(VisaCountriesFragment fragment) {
		return fragment.adapter;
	}

	/**
	 * One cell per country: flag, name and English name. A section is a first letter (its char
	 * code), so a letter maps to the position of the first country that starts with it.
	 */
	public static class CountryAdapter extends ArrayAdapter<Country> implements SectionIndexer {
		private final int layoutResId;

		public CountryAdapter(VisaCountriesFragment fragment, Context context, int layoutResId, List<Country> countries) {
			super(context, layoutResId, countries);
			this.layoutResId = layoutResId;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			CountryViewHolder holder;
			if (v == null) {
				v = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
				holder = new CountryViewHolder(this);
				holder.image = (ImageView) v.findViewById(R.id.iv_flag);
				holder.title = (TextView) v.findViewById(R.id.tv_country_name);
				holder.subtitle = (TextView) v.findViewById(R.id.tv_country_subtitle);
				v.setTag(holder);
			} else {
				holder = (CountryViewHolder) v.getTag();
			}
			Country country = getItem(position);
			ImageLoader.getInstance().displayImage(country.getFlagPic(), holder.image);
			holder.title.setText(country.getName());
			holder.subtitle.setText(country.getEnName());
			return v;
		}

		@Override
		public Object[] getSections() {
			return null;
		}

		/** Position of the first country whose first letter is the given character, else -1. */
		@Override
		public int getPositionForSection(int section) {
			for (int i = 0; i < getCount(); i++) {
				if (getItem(i).getFirstLetter().charAt(0) == section) {
					return i;
				}
			}
			return -1;
		}

		@Override
		public int getSectionForPosition(int position) {
			return getItem(position).getFirstLetter().charAt(0);
		}
	}
}
