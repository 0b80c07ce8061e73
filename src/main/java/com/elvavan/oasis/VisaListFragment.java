/*
 * Shows the visas on offer for one country as a list under a header with the country's flag, name
 * and description. The country comes either whole or as an id. With only an id, the header is
 * filled later from the country request. The visa list is always requested once the view exists.
 * allVisas holds every visa received. visas holds the subset shown, and it is the same list object
 * the adapter displays, so it is changed only in place by filterByDistrict. Until filterVisas
 * runs, the list shows only the header.
 */
package com.elvavan.oasis;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.Country;
import com.elvavan.oasis.model.Visa;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.RegionPickerClickListener;
import unnamed.ToggleExpandClickListener;
import unnamed.VisaCountryCallback;
import unnamed.VisaListCallback;
import unnamed.VisaListItemClickListener;
import unnamed.VisaListViewHolder;

public class VisaListFragment extends BaseFragment {
	public final static String EXTRA_COUNTRY = "oasisintent.country";
	public final static String EXTRA_COUNTRY_ID = "oasisintent.countryID";

	/**
	 * Null when the fragment was built from an id alone; bindCountryHeader then does nothing until
	 * setCountry supplies one.
	 */
	private Country country; //set when the country itself is passed
	private String countryId; //taken from the country or passed on its own
	
	private ProgressDialog progressDialog;
	
	private ListView listView;
	
	private ImageView  flagImage; 
	private TextView   nameText;
	private TextView   descText;
	
	/**
	 * Replaced wholesale by setAllVisas, which may also set it to null; filterByDistrict skips all
	 * work while it is null.
	 */
	private List<Visa> allVisas = new ArrayList<Visa>();
	/**
	 * Shared by reference with the adapter built in onCreateView; reassigning this field instead
	 * of clearing and refilling it would leave the adapter showing the old list.
	 */
	private List<Visa> visas    = new ArrayList<Visa>();
	
	private Boolean descExpanded = false;

	private VisaListAdapter adapter;
	
	public ProgressDialog getProgressDialog() {
	  return progressDialog;
	}
	
	public void setCountry(Country country) {
	  this.country = country;
	}
	
	/**
	 * Each factory stores exactly one of the two argument keys, which onCreate checks in order.
	 */
	public static VisaListFragment newInstance(Country country) {
		Bundle args = new Bundle();
		args.putSerializable(VisaListFragment.EXTRA_COUNTRY, country);

		VisaListFragment fragment = new VisaListFragment();
		fragment.setArguments(args);
		
		return fragment;
	}
	
	public static VisaListFragment newInstance(String countryId) {
		  Bundle args = new Bundle();
	      args.putSerializable(VisaListFragment.EXTRA_COUNTRY_ID, countryId);

	      VisaListFragment fragment = new VisaListFragment();
	      fragment.setArguments(args);

	      return fragment;
    }
	
	/**
	 * Stores the list without touching what is shown; a call to filterVisas is needed to copy any
	 * of it into the displayed list.
	 */
	public void setAllVisas(List visas) {
      this.allVisas = visas;
    }
	
	public Boolean getDescExpanded() {
	  return descExpanded;
	}
	
	public void setDescExpanded(Boolean descExpanded) {
      this.descExpanded = descExpanded;
    }
	
	public TextView getDescText() {
      return descText;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Relies on the arguments set by a factory; getArguments() is null for a fragment built
		// without one. A full country wins over a bare id, and its id is copied so both fetch
		// paths can use countryId.
		if (getArguments().getSerializable(EXTRA_COUNTRY) != null) {
		  country = (Country)getArguments().getSerializable(EXTRA_COUNTRY);
		  countryId = country.getId();
		} else if (getArguments().getSerializable(EXTRA_COUNTRY_ID) != null) {
		  countryId = (String) getArguments().getSerializable(EXTRA_COUNTRY_ID);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_visalist, container, false);
		listView = (ListView) v.findViewById(R.id.visalist);
		
		View header = createHeaderView();
		// The header goes in before setAdapter because older ListView versions refuse headers
		// added after an adapter is set. Passing false makes it unselectable, and the list still
		// counts it as position 0, so item click positions are one ahead of adapter positions.
		listView.addHeaderView(header, null, false);
		
		adapter = new VisaListAdapter(getActivity(), R.layout.item_visalist, visas);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new VisaListItemClickListener(this));
		
		// Created here rather than in onCreate, so it exists only once the view is built;
		// fetchVisaList, called from onViewCreated, depends on that order.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");
		
		return v;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A passed country fills the header at once; an id alone needs a request first. If neither
		// is set, only the visa list request is made, with a null id.
		if (country != null) {
			bindCountryHeader();
		} else if (countryId != null) {
		  fetchCountry();
		}
		fetchVisaList();
	}
	
	private View createHeaderView() {
		// Inflated without a parent, so the header's root layout parameters are not applied; the
		// ListView gives it its own.
		View header = getActivity().getLayoutInflater().inflate(R.layout.fragment_visalhead, null);
		
		// These fields must be set here before bindCountryHeader runs, which is why
		// createHeaderView is called from onCreateView ahead of onViewCreated.
		flagImage   = (ImageView) header.findViewById(R.id.visalist_head_flag);
		nameText    = (TextView)  header.findViewById(R.id.visalist_head_name);
		descText    = (TextView)  header.findViewById(R.id.visalist_head_desc);
		Button districtButton = (Button) header.findViewById(R.id.visalist_head_district);
		Button descBtn = (Button) header.findViewById(R.id.visalist_head_goin);
		descBtn.setOnClickListener(new ToggleExpandClickListener(this, descBtn));
		districtButton.setOnClickListener(new RegionPickerClickListener(this, districtButton));
		
		return header;
	}
	
    /**
     * Public entry for rebinding the header, for example after setCountry has replaced the
     * country.
     */
    public void refreshCountryHeader() {
      bindCountryHeader();
    }
	
	private void bindCountryHeader() {
	  if (country != null) {
	    getActivity().setTitle(country.getName());
	    ImageLoader.getInstance().displayImage(country.getFlagPic(), flagImage);
	    nameText.setText(country.getName());
	    descText.setText(country.getDesc());
	  }
	}
	
	public void filterVisas(String district) {
       filterByDistrict(district);
    }
	
	// keeps the visas of the given district, or all of them for "全部领区"
	private void filterByDistrict(String district) {
	    // For each visa, a match on its district or the all-districts value keeps it; for example,
	    // with three visas in districts A, B, A, filtering on A keeps two. The notify call makes
	    // the ListView redraw from the refilled list.
	    if (allVisas != null) {
	       visas.clear();
	      
	       for(Visa visa: allVisas) {
	          if (visa.getDistrict().equals(district)
	              || district.equals("全部领区")) {
	             visas.add(visa);
	          }
	       }
	       adapter.notifyDataSetChanged();
	    }
	}
	
	private void fetchCountry() {
	  LZApiUtil.getInstance().getApi().getVisaCountry(countryId, new VisaCountryCallback(this));
	}

	private void fetchVisaList() {
        // The dialog is shown before the request goes out; nothing in this class dismisses it, and
        // getProgressDialog exposes it for that.
        progressDialog.show();
        LZApiUtil.getInstance().getApi().getVisaList(countryId, new VisaListCallback(this));
    }

	/**
	 * Binds each Visa to one row, with its title, price, working days and district.
	 */
	public static class VisaListAdapter extends ArrayAdapter<Visa> {
	    private Context context;
	    private int     layoutResId;
	    private List<Visa> visas;
	    
	    /**
	     * Drops a zero fraction and keeps at most one decimal: 299.0 shows as "299" and 128.5 as
	     * "128.5".
	     */
	    DecimalFormat priceFormat = new DecimalFormat("#.#");
	    
	    public VisaListAdapter(Context c, int layoutResId, List<Visa> visas) {
	        super(c, layoutResId, visas);
	        
	        this.visas       = visas;
	        this.context     = c;
	        this.layoutResId = layoutResId;
	    }
	    
	    @Override
	    public int  getCount() {
	        return super.getCount();
	    }
	    
	    @Override
	    public Visa getItem(int position) {
	        return super.getItem(position);
	    }
	    
	    @Override
	    public View getView(int position, View v, ViewGroup parent) {
	      VisaListViewHolder holder;
	        
	      // A null view means nothing can be recycled, so a row is inflated and its holder is
	      // stored as the tag; a reused row takes the holder back from its tag, which avoids
	      // repeated findViewById calls.
	      if (v == null) {
	          holder = new VisaListViewHolder(this);
	          
	          v = LayoutInflater.from(context).inflate(layoutResId, null);
	          holder.nameView  = (TextView) v.findViewById(R.id.visalist_name);
	          holder.priceView = (TextView) v.findViewById(R.id.visalist_price);
	          holder.workDaysView  = (TextView) v.findViewById(R.id.visalist_date);
	          holder.districtView = (TextView) v.findViewById(R.id.visalist_status);
	          v.setTag(holder);
	              
	      } else {
	          holder = (VisaListViewHolder) v.getTag();
	      }
	      Visa visa = getItem(position);
	      holder.nameView.setText(visa.getTitle());
	      holder.priceView.setText("￥" + priceFormat.format(visa.getPrice()));
	      holder.workDaysView.setText("办理时间：" + visa.getWorkDays());
	      holder.districtView.setText(visa.getDistrict());

	      return v;
	    }
	}
}
