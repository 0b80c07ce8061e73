/*
 * Shows one visa's details. The visa ID arrives as a fragment argument, and onViewCreated starts
 * an API request whose VisaDetailCallback receives this fragment. The visa and country fields stay
 * null until setVisa and setCountry run, and refreshDetails reads both without checks, so it must
 * be called only after both are set. It then copies Visa and Country fields into the text views,
 * the flag image and the activity title. Buttons and the section tab group are wired to listener
 * classes in another package, which reach private fields through the static accessors at the end.
 */
package com.elvavan.oasis;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.Country;
import com.elvavan.oasis.model.Visa;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

import unnamed.StaffVisaClickListener;
import unnamed.FreelancerVisaClickListener;
import unnamed.OldVisaClickListener;
import unnamed.ChildVisaClickListener;
import unnamed.DetailSectionCheckListener;
import unnamed.VisaDownloadClickListener;
import unnamed.VisaShareClickListener;
import unnamed.VisaReserveClickListener;
import unnamed.VisaDetailCallback;

public class VisaDetailFragment extends BaseFragment {
	/**
	 * Key shared by newInstance, onCreate and VisaDetailActivity for passing the visa ID.
	 */
	public static String EXTRA_VISA_ID = "oasisintent.visaID";
	
	private ProgressDialog progressDialog;
	private String visaId;
	/**
	 * Null until setVisa and setCountry are called, which in the code shown here are their only
	 * writers.
	 */
	private Visa visa;
	private Country country;
	
	private ImageView flagImage;
	private TextView titleView;
	private TextView priceView;
	private RadioGroup sectionTabs;
	private TableLayout feeTable;
	private LinearLayout includeLayout;
	private LinearLayout excludeLayout;
	private TextView feeText;
	private TextView tipsText;
	private TextView visaTypeText;
	private TextView immigrationText;
	private TextView stayDaysText;
	private TextView validityText;
	private TextView preOrderText;
	private TextView placeText;
	private TextView placeDetailText;
	private TextView workDaysText;
	
	/**
	 * Construct the VisaDetailFragment instance
	 * @param visaID The ID of the visa to load details for
	 * @return The VisaDetailFragment instance to show the detail of the visa
	 */
	public static VisaDetailFragment newInstance(String visaID) {
		// The ID is stored as a Serializable so it survives recreation; without these arguments
		// onCreate fails on getArguments().
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_VISA_ID, visaID);
		VisaDetailFragment fragment = new VisaDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		visaId = (String) getArguments().getSerializable(EXTRA_VISA_ID);
		// Created once here and shown by loadVisaDetail; other classes reach it through
		// getProgressDialog.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_visa_detail, container, false);
		
		Button staffVisaButton = (Button) view.findViewById(R.id.visa_detail_staff);
		Button freeLancerVisaButton = (Button) view.findViewById(R.id.visa_detail_freelancer);
		Button oldVisaButton = (Button) view.findViewById(R.id.visa_detail_old);
		Button childVisaButton = (Button) view.findViewById(R.id.visa_detail_child);
		Button downloadButton = (Button) view.findViewById(R.id.visa_detail_download);
		flagImage = (ImageView) view.findViewById(R.id.visa_flag_image);
		titleView = (TextView) view.findViewById(R.id.visa_title);
		priceView = (TextView) view.findViewById(R.id.visa_price);
		sectionTabs = (RadioGroup) view.findViewById(R.id.visa_immigration_type_group);
		// The fee table and the include and exclude layouts are not filled in this class; they are
		// exposed through static getters for other classes.
		feeTable = (TableLayout) view.findViewById(R.id.visa_fee_table);
		includeLayout = (LinearLayout) view.findViewById(R.id.visa_fee_include_items);
		excludeLayout = (LinearLayout) view.findViewById(R.id.visa_fee_exclude_items);
		feeText = (TextView) view.findViewById(R.id.visa_fee_text);
		tipsText = (TextView) view.findViewById(R.id.visa_notice_text);
		visaTypeText = (TextView) view.findViewById(R.id.visa_type);
		immigrationText = (TextView) view.findViewById(R.id.visa_immigration_times);
		stayDaysText = (TextView) view.findViewById(R.id.visa_stay_days);
		validityText = (TextView) view.findViewById(R.id.visa_validity_days);
		preOrderText = (TextView) view.findViewById(R.id.visa_preorder);
		placeText = (TextView) view.findViewById(R.id.visa_place);
		placeDetailText = (TextView) view.findViewById(R.id.visa_place_detail_text);
		workDaysText = (TextView) view.findViewById(R.id.visa_working_days_count);
		Button shareButton = (Button) view.findViewById(R.id.visa_form_share_button);
		Button reserveButton = (Button) view.findViewById(R.id.visa_form_reserve_button);
		
		staffVisaButton.setOnClickListener(new StaffVisaClickListener(this));
		freeLancerVisaButton.setOnClickListener(new FreelancerVisaClickListener(this));
		oldVisaButton.setOnClickListener(new OldVisaClickListener(this));
		childVisaButton.setOnClickListener(new ChildVisaClickListener(this));
		sectionTabs.setOnCheckedChangeListener(new DetailSectionCheckListener(this));
		downloadButton.setOnClickListener(new VisaDownloadClickListener(this));
		shareButton.setOnClickListener(new VisaShareClickListener(this));
		reserveButton.setOnClickListener(new VisaReserveClickListener(this));
		
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Loading starts only once the views exist, because refreshDetails writes to them when it
		// is called.
		loadVisaDetail();
	}
	
	/**
	 * Refresh displayed visa details on the fragment
	 * @param fragment A VisaDetailFragment instance filled with Visa and Country data
	 */
	public static void refreshDetails(VisaDetailFragment fragment) {
		fragment.showVisaDetails();
	}
	
	private void showVisaDetails() {
		// Keeps at most one decimal and drops trailing zeros, so 350.0 shows as ￥350 and 99.5 as
		// ￥99.5.
		DecimalFormat priceFormat = new DecimalFormat("#.#");
		// The activity title comes from the country, not the visa.
		getActivity().setTitle(country.getName());
		ImageLoader.getInstance().displayImage(country.getFlagPic(), flagImage);
		titleView.setText(visa.getTitle());
		priceView.setText("￥" + priceFormat.format(visa.getPrice()));

		// The fee-included and fee-excluded texts are joined into one block, each preceded by its
		// own heading line.
		feeText.setText("费用包含\n" + visa.getFeeInclude() + "\n费用不包含\n" + visa.getFeeExclude());
		tipsText.setText(visa.getTips());
		visaTypeText.setText(visa.getVisaType());
		// Only the exact value "single" picks the single-entry label; any other value shows the
		// multiple-entry label.
		immigrationText.setText(visa.getImmigrationTimes().equals("single") ? "单次" : "多次");
		stayDaysText.setText(visa.getStayDays());
		validityText.setText(visa.getValidityDays());
		// A boolean flag mapped to a yes or no label.
		preOrderText.setText(visa.getPreOrder() ? "是" : "否");
		placeText.setText(visa.getPlace());
		placeDetailText.setText(visa.getPlace());
		// A unit suffix is appended to the work-day count.
		workDaysText.setText(visa.getWorkDays() + "工作日");
	}
	
	/**
	 * Shows the dialog, then requests the detail by visaId; the reply goes to VisaDetailCallback
	 * along with this fragment.
	 */
	private void loadVisaDetail() {
		progressDialog.show();
		LZApiUtil.getInstance().getApi().getVisaDetail(visaId, new VisaDetailCallback(this));
	}
	
	public static ProgressDialog getProgressDialog(VisaDetailFragment fragment) {
		return fragment.progressDialog;
	}
	
	public static String getVisaId(VisaDetailFragment fragment) {
		return fragment.visaId;
	}
	
	public static Visa getVisa(VisaDetailFragment fragment) {
		return fragment.visa;
	}
	
	public static void setVisa(VisaDetailFragment fragment, Visa visa) {
		fragment.visa = visa;
	}
	
	public static void setCountry(VisaDetailFragment fragment, Country country) {
		fragment.country = country;
	}
	
	public static TableLayout getFeeTable(VisaDetailFragment fragment) {
		return fragment.feeTable;
	}
	
	public static LinearLayout getIncludeLayout(VisaDetailFragment fragment) {
		return fragment.includeLayout;
	}
	
	public static LinearLayout getExcludeLayout(VisaDetailFragment fragment) {
		return fragment.excludeLayout;
	}
	
}
