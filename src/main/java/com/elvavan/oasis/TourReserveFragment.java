/*
 * Builds and runs a tour booking form. The tour and its chosen date and prices arrive as
 * serialized fragment arguments, and the logged-in user comes from local storage. The view shows a
 * price and a counter for adults, children and rooms. Listener and callback classes in another
 * package hold the fragment and reach its private logic through public static forwarders such as
 * refreshTotal and submitReservationFor. The total has no stored sum: updateTotal recomputes it
 * from the count views, the credits field and selectedInsurance, so it can be called after any of
 * them changes.
 */
package com.elvavan.oasis;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.ProductInsurance;
import com.elvavan.oasis.model.TourDetailData;
import com.elvavan.oasis.model.TourPrice;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.util.LocalStore;
import com.elvavan.oasis.util.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.TermLinkClickListener;
import unnamed.ReserveTextWatcher;
import unnamed.ProductInsuranceClickListener;
import unnamed.ReserveCallback;
import unnamed.ReserveForm;
import unnamed.ProductInsuranceCallback;
import unnamed.AdultIncrementClickListener;
import unnamed.AdultDecrementClickListener;
import unnamed.ChildIncrementClickListener;
import unnamed.ChildDecrementClickListener;
import unnamed.RoomIncrementClickListener;
import unnamed.RoomDecrementClickListener;
import unnamed.TourReserveSubmitClickListener;
import unnamed.TourCreditsToggleListener;

public class TourReserveFragment extends BaseFragment implements ReserveForm {
	/**
	 * Bundle keys under which newInstance stores the tour and its price; onCreate reads them back
	 * with the same keys.
	 */
	public static String EXTRA_TOUR = "oasisintent.tour";
	public static String EXTRA_TOUR_PRICE = "oasisintent.tour_price";
	
	/**
	 * Both are set once in onCreate from the arguments and are read by every display, price and
	 * submit step without null checks.
	 */
	private TourDetailData tourDetail;
	private TourPrice tourPrice;
	/**
	 * Loaded from LocalStore in onCreate; showTourDetails, updateTotal, validateForm and
	 * submitReservation all dereference it, so a stored user must exist before the fragment is
	 * shown.
	 */
	private User user;
	private ProgressDialog progressDialog;
	/**
	 * insurances is filled through setInsurances. selectedInsurance stays null until
	 * setSelectedInsurance is called, and null means no insurance: zero cost and an empty
	 * InsuranceType on submit.
	 */
	private List<ProductInsurance> insurances;
	private ProductInsurance selectedInsurance;
	
	private TextView titleView;
	private TextView startDateView;
	private LinearLayout adultLayout;
	private LinearLayout childLayout;
	private LinearLayout roomLayout;
	private TextView adultPriceView;
	private TextView childPriceView;
	private TextView roomPriceView;
	private TextView adultCountView;
	private TextView childCountView;
	private TextView roomCountView;
	private TextView totalView;
	private TextView creditsView;
	private RadioGroup optionGroup;
	private EditText contactNameEdit;
	private EditText contactPhoneEdit;
	private EditText addressEdit;
	private EditText messageEdit;
	private EditText creditsEdit;
	private CheckBox useCreditsBox;
	private Button submitButton;
	private Button insuranceButton;
	
	/**
	 * priceFormat always shows two decimals for the total, so 0 becomes 0.00. pointFormat keeps at
	 * most one decimal and drops trailing zeros for unit prices, so 100.0 becomes 100 and 99.5
	 * stays 99.5.
	 */
	private DecimalFormat priceFormat = new DecimalFormat("0.00");
	private DecimalFormat pointFormat = new DecimalFormat("#.#");
	
	/**
	 * Construct an instance of TourReserveFragment with arguments
	 * @param tour The TourDetailData instance holding the details of the tour to reserve
	 * @param price The TourPrice instance of the tour indicating the selected start date and prices
	 * @return The TourReserveFragment instance consists of the given tour and price data
	 */
	public static TourReserveFragment newInstance(TourDetailData tour,
			TourPrice price) {
		// Serializable arguments let the Bundle be restored when the fragment is recreated. A
		// fragment built without this factory has no arguments, and onCreate then fails on
		// getArguments().
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_TOUR, tour);
		args.putSerializable(EXTRA_TOUR_PRICE, price);
		TourReserveFragment fragment = new TourReserveFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		tourDetail = (TourDetailData) getArguments().getSerializable(EXTRA_TOUR);
		tourPrice = (TourPrice) getArguments().getSerializable(EXTRA_TOUR_PRICE);
		user = LocalStore.getUser(getActivity());
		// One dialog is created here and reused by both the insurance load and the submit request.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据处理中...");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tour_reserve, container, false);
		
		// Find views
		titleView = (TextView) view.findViewById(R.id.tour_reserve_title);
		startDateView = (TextView) view.findViewById(R.id.tour_reserve_start_date);
		adultPriceView = (TextView) view.findViewById(R.id.tour_reserve_adult_price);
		childPriceView = (TextView) view.findViewById(R.id.tour_reserve_child_price);
		roomPriceView = (TextView) view.findViewById(R.id.tour_reserve_room_price);
		adultLayout = (LinearLayout) view.findViewById(R.id.adult_count_layout);
		childLayout = (LinearLayout) view.findViewById(R.id.child_count_layout);
		roomLayout = (LinearLayout) view.findViewById(R.id.room_count_layout);
		adultCountView = (TextView) view.findViewById(R.id.adult_count);
		childCountView = (TextView) view.findViewById(R.id.child_count);
		roomCountView = (TextView) view.findViewById(R.id.room_count);
		totalView = (TextView) view.findViewById(R.id.reserve_total);
		creditsView = (TextView) view.findViewById(R.id.reserve_credits_text);
		optionGroup = (RadioGroup) view.findViewById(R.id.payment_option_group);
		contactNameEdit = (EditText) view.findViewById(R.id.reserve_contact_name);
		contactPhoneEdit = (EditText) view.findViewById(R.id.reserve_contact_phone);
		addressEdit = (EditText) view.findViewById(R.id.reserve_contact_address);
		messageEdit = (EditText) view.findViewById(R.id.reserve_message);
		creditsEdit = (EditText) view.findViewById(R.id.reserve_credits_edit);
		useCreditsBox = (CheckBox) view.findViewById(R.id.reserve_credits_checkbox);
		LinearLayout creditsLayout = (LinearLayout) view.findViewById(R.id.reserve_credits_layout);
		
		Button adultMinusButton = (Button) view.findViewById(R.id.adult_count_minus);
		Button childMinusButton =  (Button) view.findViewById(R.id.child_count_minus);
		Button roomMinusButton = (Button) view.findViewById(R.id.room_count_minus);
		Button adultAddButton = (Button) view.findViewById(R.id.adult_count_add);
		Button childAddButton = (Button) view.findViewById(R.id.child_count_add);
		Button roomAddButton = (Button) view.findViewById(R.id.room_count_add);
		submitButton = (Button) view.findViewById(R.id.reserve_submit);
		// The button found under reserve_cancel is used as the insurance picker, wired further
		// down.
		insuranceButton = (Button) view.findViewById(R.id.reserve_cancel);
		Button termLink = (Button) view.findViewById(R.id.termLink);
		
		// Set events
		termLink.setOnClickListener(new TermLinkClickListener(this));
		// Each counter's minus button is handed to both its add listener and its minus listener,
		// so both listeners work on the same button.
		adultAddButton.setOnClickListener(new AdultIncrementClickListener(this, adultMinusButton));
		adultMinusButton.setOnClickListener(new AdultDecrementClickListener(this, adultMinusButton));
		childAddButton.setOnClickListener(new ChildIncrementClickListener(this, childMinusButton));
		childMinusButton.setOnClickListener(new ChildDecrementClickListener(this, childMinusButton));
		roomAddButton.setOnClickListener(new RoomIncrementClickListener(this, roomMinusButton));
		roomMinusButton.setOnClickListener(new RoomDecrementClickListener(this, roomMinusButton));
		submitButton.setOnClickListener(new TourReserveSubmitClickListener(this));
		
		// Toggle credits payment layout
		useCreditsBox.setOnCheckedChangeListener(new TourCreditsToggleListener(this, creditsLayout));
		
		// Refresh total if credit count changed
		creditsEdit.addTextChangedListener(new ReserveTextWatcher(this));
		
		// Choose insurance
		insuranceButton.setOnClickListener(new ProductInsuranceClickListener(this));
		
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// All three calls rely on fields set in onCreate and onCreateView. The first total uses
		// the counts the layout starts with and no insurance, because selectedInsurance is still
		// null at this point.
		showTourDetails();
		updateTotal();
		loadInsuranceList();
	}
	
	private void showTourDetails() {
		submitButton.setText("提交订单");
		titleView.setText(tourDetail.getTitle());
		startDateView.setText(tourPrice.getStartDate());
		creditsView.setText("(可用积分" + user.getCredits() + ")");
		
		contactNameEdit.setText(user.getRealName());
		contactPhoneEdit.setText(user.getMobile());
		adultPriceView.setText(pointFormat.format(tourPrice.getAdultPrice()));
		childPriceView.setText(pointFormat.format(tourPrice.getChildPrice()));
		roomPriceView.setText(pointFormat.format(tourPrice.getRoomPrice()));
		// A price below 0.01 is treated as not offered and its whole row is hidden. The row's
		// count is not reset, but at that price each unit adds under one cent to the total.
		if (tourPrice.getAdultPrice() < 0.01) adultLayout.setVisibility(View.GONE);
		if (tourPrice.getChildPrice() < 0.01) childLayout.setVisibility(View.GONE);
		if (tourPrice.getRoomPrice() < 0.01) roomLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Get the number of adult tickets reserved
	 * @param fragment The TourReserveFragment containing the adult tickets view
	 * @return Number of adult tickets
	 */
	public static int getAdultCount(TourReserveFragment fragment) {
		return fragment.countAdults();
	}
	private int countAdults() {
		return parseCount(adultCountView);
	}
	
	/**
	 * Get the number of child tickets reserved
	 * @param fragment The TourReserveFragment containing the child tickets view
	 * @return Number of child tickets
	 */
	public static int getChildCount(TourReserveFragment fragment) {
		return fragment.countChildren();
	}
	private int countChildren() {
		return parseCount(childCountView);
	}
	
	/**
	 * Get the number of rooms reserved
	 * @param fragment The TourReserveFragment containing the rooms view
	 * @return Number of rooms
	 */
	public static int getRoomCount(TourReserveFragment fragment) {
		return fragment.countRooms();
	}
	private int countRooms() {
		return parseCount(roomCountView);
	}
	
	/**
	 * Empty or non-numeric text, such as "" or "2a", yields 0 instead of throwing, after the
	 * exception is printed to standard output.
	 */
	private int parseCount(TextView view) {
		int count = 0;
		try {
			count = Integer.parseInt(view.getText().toString());
		} catch (NumberFormatException e) {
			System.out.println("Could not parse " + e);
		}
		return count;
	}
	
	/**
	 * Get the number of credits to use for payment
	 * @param fragment The TourReserveFragment containing the credits edit
	 * @return The number of credits to use
	 */
	public static int getCreditsToUse(TourReserveFragment fragment) {
		return fragment.readCreditsToUse();
	}
	/**
	 * Returns 0 whenever the credits box is unchecked, whatever the field holds; when it is
	 * checked, unparsable text also gives 0. The value is not capped here: updateTotal caps it for
	 * display, and validateForm rejects amounts above the user's balance.
	 */
	private int readCreditsToUse() {
		int count = 0;
		if (useCreditsBox.isChecked()) {
			try {
				count = Integer.parseInt(creditsEdit.getText().toString());
			} catch (NumberFormatException e) {
				System.out.println("Could not parse " + e);
			}
		}
		return count;
	}
	
	/**
	 * Per-person price of the chosen insurance, or 0 when none is selected.
	 */
	private double getInsurancePrice() {
		return selectedInsurance == null ? 0 : selectedInsurance.getPrice();
	}
	
	/**
	 * Calculate and refresh the reservation total
	 * @param fragment The TourReserveFragment containing the total view
	 */
	public static void refreshTotal(TourReserveFragment fragment) {
		fragment.updateTotal();
	}
	/**
	 * Example: 2 adults at 100, 1 child at 50, no rooms, insurance at 10, and 250 credits entered
	 * with 300 available. That gives 200 + 50 + 30 = 280, minus 250 / 100 = 2.5, shown as ￥277.50.
	 */
	private void updateTotal() {
		int adults = countAdults();
		int children = countChildren();
		int rooms = countRooms();
		
		// Credits amount cannot exceed available number of credits
		int credits = readCreditsToUse();
		// If the user has 150 credits but enters 500, the total is reduced as if 150 had been
		// entered.
		if (credits > user.getCredits()) credits = user.getCredits();
		
		// Insurance cost for all participants
		double insuranceCost = (adults + children) * getInsurancePrice();
		
		// Calculate total
		double total = adults * tourPrice.getAdultPrice() + children * tourPrice.getChildPrice()
				+ rooms * tourPrice.getRoomPrice() + insuranceCost;
		
		// Deduct credits
		if (credits >= 100) total -= credits / 100.0;
		
		// Clamped so that a large credit deduction never shows a negative total.
		total = total < 0 ? 0 : total;
		
		// Set text
		totalView.setText("￥" + priceFormat.format(total));
	}
	
	/**
	 * Checks run in order and stop at the first failure, showing one short toast each. The count
	 * check passes if any one of adults, children or rooms is non-zero. The result is a boxed
	 * Boolean, which submitReservation unboxes.
	 */
	private Boolean validateForm() {
		if (countAdults() + countChildren() + countRooms() == 0) {
			Toast.makeText(getActivity(), "人数和房间数不能少于1", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (StringUtils.isEmpty(contactNameEdit.getText().toString())) {
			Toast.makeText(getActivity(), "联系人姓名不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (StringUtils.isEmpty(contactPhoneEdit.getText().toString())) {
			Toast.makeText(getActivity(), "联系人电话不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		// Reached only once the phone field is known to be non-empty.
		if (!StringUtils.isPhone(contactPhoneEdit.getText().toString())) {
			Toast.makeText(getActivity(), "电话号码不正确", Toast.LENGTH_SHORT).show();
			return false;
		}
		// Uses the raw, uncapped amount, so an entry above the balance blocks submission instead
		// of being reduced as it is in updateTotal.
		if (useCreditsBox.isChecked() && readCreditsToUse() > user.getCredits()) {
			Toast.makeText(getActivity(), "超过最大可用积分", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	
	/**
	 * Submit the reservation form
	 * @param fragment The TourReserveFragment instance containing all the reservation form views
	 */
	public static void submitReservationFor(TourReserveFragment fragment) {
		fragment.submitReservation();
	}
	private void submitReservation() {
		// Every value is read from the views at submit time. Counts come from parseCount, so
		// unparsable counts are sent as 0.
		if (validateForm()) {
			Map<String, String> postData = new HashMap<String, String>(10);
			postData.put("UserID", user.getUserID());
			postData.put("Password", user.getPassword());
			postData.put("ProductID", tourDetail.getId());
			postData.put("StartDate", tourPrice.getStartDate());
			postData.put("ContactName", contactNameEdit.getText().toString());
			postData.put("ContactPhone", contactPhoneEdit.getText().toString());
			postData.put("ContactEmail", "");
			postData.put("ContactAddress", "");
			postData.put("UserMessage", messageEdit.getText().toString());
			postData.put("AdultNum", String.valueOf(countAdults()));
			postData.put("ChildNum", String.valueOf(countChildren()));
			postData.put("RoomNum", String.valueOf(countRooms()));
			postData.put("ExpressType", "");
			// Sends the entered amount as is. validateForm has already rejected anything above the
			// balance, and an unchecked box sends 0.
			postData.put("UseCredit", String.valueOf(readCreditsToUse()));
			postData.put("InsuranceType", selectedInsurance == null ? "" : selectedInsurance.getId());
			// The insured head count is adults plus children, and it is sent even when no
			// insurance is selected, alongside an empty type.
			postData.put("InsuranceCount", "" + (countAdults() + countChildren()));
			// The dialog is shown and the button disabled before the asynchronous request starts,
			// so a second tap cannot send the order again while it is pending. This method undoes
			// neither.
			progressDialog.show();
			submitButton.setEnabled(false);
			LZApiUtil.getInstance().getApi().reserveTour(postData, new ReserveCallback(this));
		}
	}
	
	/**
	 * Load insurance list from server
	 */
	private void loadInsuranceList() {
		// Shows the shared dialog and requests the insurance list for this tour; the reply goes to
		// ProductInsuranceCallback, which receives this fragment.
		progressDialog.show();
		LZApiUtil.getInstance().getApi().getTourInsuranceList(tourDetail.getId(),
				new ProductInsuranceCallback(this));
	}
	
	/**
	 * The static and instance accessors from here on expose fields to the callback and listener
	 * classes. Each instance version returns the same object as its static twin.
	 */
	public static ProgressDialog getProgressDialog(TourReserveFragment fragment) {
		return fragment.progressDialog;
	}

	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	public User getUser() {
		return user;
	}

	public Button getSubmitButton() {
		return submitButton;
	}

	public int getCreditsToUse() {
		return getCreditsToUse(this);
	}
	
	public static User getUser(TourReserveFragment fragment) {
		return fragment.user;
	}

	/**
	 * Replaces the stored list. updateTotal never reads it; it reads only selectedInsurance.
	 */
	public static void setInsurances(TourReserveFragment fragment, List insurances) {
		fragment.insurances = insurances;
	}

	public static List<ProductInsurance> getInsurances(TourReserveFragment fragment) {
		return fragment.insurances;
	}

	/**
	 * Setting the selection does not refresh the total by itself; refreshTotal must be called
	 * afterwards for the new price to show.
	 */
	public static void setSelectedInsurance(TourReserveFragment fragment, ProductInsurance selectedInsurance) {
		fragment.selectedInsurance = selectedInsurance;
	}
	
	public static ProductInsurance getSelectedInsurance(TourReserveFragment fragment) {
		return fragment.selectedInsurance;
	}
	
	public static DecimalFormat getPointFormat(TourReserveFragment fragment) {
		return fragment.pointFormat;
	}
	
	public static TextView getAdultCountView(TourReserveFragment fragment) {
		return fragment.adultCountView;
	}
	
	public static TextView getChildCountView(TourReserveFragment fragment) {
		return fragment.childCountView;
	}
	
	public static TextView getRoomCountView(TourReserveFragment fragment) {
		return fragment.roomCountView;
	}
	
	public static EditText getCreditsEdit(TourReserveFragment fragment) {
		return fragment.creditsEdit;
	}
	
	public static Button getSubmitButton(TourReserveFragment fragment) {
		return fragment.submitButton;
	}
	
	public static Button getInsuranceButton(TourReserveFragment fragment) {
		return fragment.insuranceButton;
	}
	
}
