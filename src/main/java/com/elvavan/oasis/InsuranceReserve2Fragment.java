/*
 * Collects the insured persons' details for an insurance order as a list of form rows, eight per
 * person, and sends them with the earlier order parameters to the reservation API. newInstance
 * packs the insurance, plan and parameters into arguments, and onCreate reads them back together
 * with the stored user. onCreateView builds the adapter, whose constructor fills the shared items
 * list. A submit runs validateItems, turns each block of eight rows into one guest JSON object,
 * and posts everything through LZApiUtil. Static accessors expose the dialog, parameters, user,
 * button and adapter to code outside the class.
 */
package com.elvavan.oasis;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.Insurance;
import com.elvavan.oasis.model.InsuranceParameters;
import com.elvavan.oasis.model.InsurancePlan;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.util.LocalStore;
import com.elvavan.oasis.util.StringUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ReserveDateSetListener;
import unnamed.ReserveSubmitClickListener;
import unnamed.ReserveItemClickListener;
import unnamed.ReserveSubmitCallback;
import unnamed.ReserveFormField;
import unnamed.ReserveItem;
import unnamed.ReserveItemViewHolder;

public class InsuranceReserve2Fragment extends BaseFragment {
	
	public static String EXTRA_INSURANCE = "oasisintent.insurance";
	public static String EXTRA_PLAN = "oasisintent.plan";
	public static String EXTRA_PARAMETER = "oasisintent.parameter";
		
	private InsurancePlan insurancePlan;
	private InsuranceParameters insuranceParameters;
	private User user;
	private ListView listView;
	private TextView totalFeeView;
	private Button submitButton;
	private ProgressDialog progressDialog;
	private ReserveItemAdapter adapter;
	/**
	 * Always two decimals, so a total of 12.5 shows as ￥12.50 in refreshTitleAndPrice.
	 */
	private DecimalFormat moneyFormat = new DecimalFormat("0.00");
	
	Insurance insurance;

	/**
	 * Row k of person p sits at index p*8+k, in the field order set in the adapter constructor;
	 * submitReservation and validateItems both depend on that layout.
	 */
	public ArrayList<ReserveItem> items = new ArrayList<ReserveItem>();
	public Calendar startCalendar = Calendar.getInstance();
	public Calendar endCalendar = Calendar.getInstance();
	public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Receives this fragment, so the listener works on the fragment's own calendars and items.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new ReserveDateSetListener(this);	

	public static ProgressDialog getProgressDialog(InsuranceReserve2Fragment frag) {
		return frag.progressDialog;
	}

	public static InsuranceParameters getInsuranceParameters(InsuranceReserve2Fragment frag) {
		return frag.insuranceParameters;
	}

	public static User getUser(InsuranceReserve2Fragment frag) {
		return frag.user;
	}

	public static Button getSubmitButton(InsuranceReserve2Fragment frag) {
		return frag.submitButton;
	}

	public static ReserveItemAdapter getAdapter(InsuranceReserve2Fragment frag) {
		return frag.adapter;
	}

	/**
	 * The fragment must be created here, because onCreate casts these arguments back and
	 * getArguments() is null on a fragment built without them.
	 */
	public static InsuranceReserve2Fragment newInstance(Insurance insurance, InsurancePlan insurancePlan, InsuranceParameters insuranceParameters) {
		
		Bundle args = new Bundle();
		
		args.putSerializable(EXTRA_INSURANCE, insurance);
		args.putSerializable(EXTRA_PLAN, insurancePlan);
		args.putSerializable(EXTRA_PARAMETER, insuranceParameters);
		
		InsuranceReserve2Fragment fragment = new InsuranceReserve2Fragment();
		fragment.setArguments(args);
		
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		insurance = (Insurance) getArguments().getSerializable(EXTRA_INSURANCE);
		insurancePlan = (InsurancePlan) getArguments().getSerializable(EXTRA_PLAN);
		insuranceParameters = (InsuranceParameters) getArguments().getSerializable(EXTRA_PARAMETER);
		// Supplies the UserID and Password sent with every reservation.
		user = LocalStore.getUser(getActivity());		
		
		// Created once per fragment and shown only when a valid order is sent.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据处理中...");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.page_reserve_insurance2, container, false);
		
		totalFeeView = (TextView) v.findViewById(R.id.reserve_insurance_totalFeeView);
		
		submitButton = (Button) v.findViewById(R.id.reserve_insurance_submit);
		submitButton.setOnClickListener(new ReserveSubmitClickListener(this));
		
		listView = (ListView) v.findViewById(R.id.listview);
		// The adapter constructor fills items, so it must run before the list shows or validates
		// any row.
		adapter = new ReserveItemAdapter(this);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new ReserveItemClickListener(this));
		
		return v;
	}
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, because totalFeeView and submitButton are only assigned there.
        refreshTitleAndPrice();
    }
	
	private void refreshTitleAndPrice() {
		getActivity().setTitle("填写被保人信息");
		submitButton.setText("提交订单");
		totalFeeView.setText("￥" + moneyFormat.format(insuranceParameters.getTotalFee()));
	}
	
	/**
	 * Stops at the first empty required row, so at most one toast appears. Rows 2, 3 and 4 of each
	 * block may be empty unless the insurance id is 1001; for example, an empty row 10 (10 % 8 =
	 * 2) passes, but an empty row 9 fails.
	 */
	private Boolean validateItems() {
		
		Boolean isValid = true;
		for (ReserveItem item : items) {
			if (StringUtils.isEmpty(item.value)) {
				// position of the field within its person's block of 8
				int index = items.indexOf(item) % 8;
				if ((index != 2) && (index != 3) && (index != 4)) {
					Toast.makeText(getActivity(), "请将所有字段填写完整", Toast.LENGTH_SHORT).show();
					isValid = false;
					break;
				} else if (insurance.getId().equals("1001")) {
					Toast.makeText(getActivity(), "请将所有字段填写完整", Toast.LENGTH_SHORT).show();
					isValid = false;
					break;
				}
			}
		}
		
		return isValid;
	}
	
	/**
	 * Static entry point that lets outside code trigger a submit on a given fragment.
	 */
	public static void submit(InsuranceReserve2Fragment frag) {
		frag.submitReservation();
	}
	
	// -------------------- [ Action ] --------------------------
	
	private void submitReservation() {
		
		// Invalid input sends nothing and leaves the button enabled.
		if (validateItems()) {
			
			JSONArray guestArray = new JSONArray();
			for (int i = 0; i < getPersonCount(); i++) {
			
				JSONObject guest = new JSONObject();
				try {
					// Reads the block of eight rows for person i; for example, person 2 uses rows
					// 16 to 23.
					guest.put(ReserveFormField.Name.name(), items.get(i * 8).value);
					// Only the exact value 男 maps to "m"; any other value becomes "f".
					guest.put(ReserveFormField.Gender.name(), (items.get(i * 8 + 1).value.equals("男") ? "m" : "f"));
					guest.put(ReserveFormField.FamilyNameSpell.name(), items.get(i * 8 + 2).value);
					guest.put(ReserveFormField.FirstNameSpell.name(), items.get(i * 8 + 3).value);
					guest.put(ReserveFormField.DestinationCountry.name(), items.get(i * 8 + 4).value);
					guest.put(ReserveFormField.Birthday.name(), items.get(i * 8 + 5).value);
					guest.put(ReserveFormField.IDType.name(), items.get(i * 8 + 6).value);
					guest.put(ReserveFormField.ID.name(), items.get(i * 8 + 7).value);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				guestArray.put(guest);
			}
			
			// The initial capacity is only a sizing hint; the map grows to hold every key put
			// here.
			Map<String, String> params = new HashMap<String, String>(10);
			params.put("UserID", user.getUserID());
			params.put("Password", user.getPassword());
			
	
			params.put("ProductID", insuranceParameters.getInsuranceID());
			params.put("Plan", insuranceParameters.getPlan());
			params.put("Annual", insuranceParameters.isAnnual() ? "1" : "0");
			params.put("StartDate", insuranceParameters.getStartDate());
			params.put("EndDate", insuranceParameters.getEndDate());
			
			params.put("ContactName", insuranceParameters.getContactName());
			params.put("ContactPhone", insuranceParameters.getContactPhone());
			params.put("ContactEmail", "");
			params.put("ContactAddress", "");
			params.put("ContactGender", insuranceParameters.getContactGender().equals("男") ? "m" : "f");
			params.put("ContactBirthday", insuranceParameters.getContactBirthday());
			params.put("ContactIDType", insuranceParameters.getContactIDType());
			params.put("ContactID", insuranceParameters.getContactIDNumber());
			
			params.put("InsuranceRelation", insuranceParameters.getRelation());
			params.put("UserMessage", insuranceParameters.getRemark());
			
			// Each count is sent as a decimal string; together they give getPersonCount.
			params.put("Number1", "" + insuranceParameters.getNumber1());
			params.put("Number2", "" + insuranceParameters.getNumber2());
			params.put("Number3", "" + insuranceParameters.getNumber3());
	
			params.put("UseCredit", "" + insuranceParameters.getCredit());
			
			// The guest list goes as one JSON text field rather than as separate parameters.
			params.put("Guests", guestArray.toString());
			
			// The button is disabled before the asynchronous call, so a second tap cannot send the
			// same order while the request is running.
			progressDialog.show();
			submitButton.setEnabled(false);
			
			LZApiUtil.getInstance().getApi().reserveInsurance(params, new ReserveSubmitCallback(this));
		}
	}
	
	/**
	 * For example, counts of 2, 1 and 0 give 3 persons, so 24 rows.
	 */
	final int getPersonCount() {
		return insuranceParameters.getNumber1() + insuranceParameters.getNumber2() + insuranceParameters.getNumber3();
	}
	
	// -------------------- [ Adapter ] --------------------------
	
	public class ReserveItemAdapter extends BaseAdapter {

		/**
		 * The same fragment that owns items, because onCreateView passes this; getCount and
		 * getItem read through this field.
		 */
		final InsuranceReserve2Fragment fragment;
		private LayoutInflater inflater;
		
		public ReserveItemAdapter(InsuranceReserve2Fragment fragment) {
			
			this.fragment = fragment;
						
			// getActivity() must return an attached activity here, which holds while onCreateView
			// is running.
			inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// Adds only the rows that items still lack, so a view built again keeps the rows
			// and values entered before. For example, 3 persons give 24 rows, indices 0 to 23.
			for (int i = items.size(); i < getPersonCount() * 8; i++) {
				ReserveItem item = new ReserveItem(fragment);
				item.value = "";
				// set it by index
				if (i % 8 == 0)
					item.field = ReserveFormField.Name;
				else if (i % 8 == 1)
					item.field = ReserveFormField.Gender;
				else if (i % 8 == 2)
					item.field = ReserveFormField.FamilyNameSpell;
				else if (i % 8 == 3)
					item.field = ReserveFormField.FirstNameSpell;
				else if (i % 8 == 4)
					item.field = ReserveFormField.DestinationCountry;
				else if (i % 8 == 5)
					item.field = ReserveFormField.Birthday;
				else if (i % 8 == 6)
					item.field = ReserveFormField.IDType;
				else
					item.field = ReserveFormField.ID;
				
				items.add(item);
			}
			
			// Tells the attached list to redraw after rows are added.
			notifyDataSetChanged();
		}

			
		@Override
		public int getCount() {
			
			return fragment.items.size();
		}

		@Override
		public ReserveItem getItem(int i) {
			
			return fragment.items.get(i);
		}

		@Override
		public long getItemId(int i) {
			
			// The row id is just its position, since the list holds no stable ids.
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup parent) {
			
			// Reuses the holder stored in the view's tag, so findViewById only runs when a new row
			// view is inflated.
			ReserveItemViewHolder holder = null;
			
			if (view == null) {
				
				holder = new ReserveItemViewHolder(fragment);
				
				view = inflater.inflate(R.layout.page_reserve_insurance2_listview_row, null);
				holder.labelView = (TextView) view.findViewById(R.id.reserve_insurance2_listview_row_label);
				holder.valueView = (TextView) view.findViewById(R.id.reserve_insurance2_listview_row_value);
				view.setTag(holder);
			
			} else {
				
				holder = (ReserveItemViewHolder) view.getTag();
			 
			}
			
			holder.valueView.setText(fragment.items.get(i).value);
			// An empty value shows the field name as the hint.
			holder.valueView.setHint(fragment.items.get(i).field.toString());
			// The value view's id becomes the row index, so each row can be identified from its
			// view.
			holder.valueView.setId(i);
			
			//新增标题，主要是为了显示被保险人i，紧记，要和layout中显示出来的一致！！！
			if (i % 8 == 0) {
				
				// For example, row 16 starts the third block and is labelled 被保人3.
				int number = i / 8 + 1;
				
				holder.labelView.setVisibility(View.VISIBLE);
				holder.labelView.setText("被保人" + number);
			} else {
				holder.labelView.setVisibility(View.GONE);
			}

			//隐藏被保人信息的三个文本框
			if  ( !(fragment.insurance.getId().equals("1001")) && ((i % 8 == 2) || (i % 8 == 3) || (i % 8 == 4))) {
				holder.valueView.setVisibility(View.GONE);
			} else {
				holder.valueView.setVisibility(View.VISIBLE);
			}
			
			return view;
		}
		
		
	}

}
