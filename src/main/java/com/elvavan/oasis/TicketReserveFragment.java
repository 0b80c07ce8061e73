/*
 * Runs the ticket reservation form. It takes a Ticket from its arguments and the stored user from
 * LocalStore, fills in the title, the credit balance and the contact fields, and keeps a total
 * price on screen. Separate listener classes for quantity, delivery choice, credit use and submit
 * are given this fragment and reach its state through the public accessors, such as
 * updateTotalPrice and submitReservation. On submit the form is validated, a parameter map is
 * built and sent with a callback, the progress dialog shows and the submit button is disabled.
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
import com.elvavan.oasis.model.Ticket;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.util.LocalStore;
import com.elvavan.oasis.util.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import unnamed.CreditsTextWatcher;
import unnamed.CreditsToggleListener;
import unnamed.ExpressCheckedListener;
import unnamed.QuantityDecreaseListener;
import unnamed.QuantityIncreaseListener;
import unnamed.CloseClickListener;
import unnamed.TicketReserveCallback;
import unnamed.ReserveForm;
import unnamed.SubmitClickListener;

public class TicketReserveFragment extends BaseFragment implements ReserveForm {

	/**
	 * Key shared with TicketReserveActivity, which reads the intent extra under the same name.
	 */
	public static String EXTRA_TICKET = "oasisintent.ticket";

	// constant names are sent to the server and matched in price()
	public enum ExpressType {
		swsf, tcsf, zq;

		/**
		 * Maps the constant's name to a delivery fee: swsf gives 22.0, tcsf 13.0, and zq falls to
		 * the else branch and gives 0.
		 */
		public double price() {
			String expressType = this.name();
			if (expressType.equals("swsf")) {
				return 22.0;

			} else if (expressType.equals("tcsf")) {
				return 13.0;

			} else {
				return 0;

			}
		}
	}

	private Ticket ticket;
	private User user;
	private ProgressDialog progressDialog;
	/**
	 * Always prints two decimals: 119.5 shows as "119.50" and zero as "0.00".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("0.00");

	private TextView titleView;
	private TextView totalView;
	private TextView creditsLabel;

	private EditText contactNameInput;
	private EditText contactPhoneInput;
	private EditText contactAddressInput;
	private EditText messageInput;
	private EditText creditsInput;
	private CheckBox useCreditsBox;

	private TextView quantityView;
	private RadioGroup expressGroup;
	private Button submitButton;

	/**
	 * Starts as zq and changes only through setExpressType; submitReservation sends its name.
	 */
	private ExpressType expressType = ExpressType.zq;

	public static TicketReserveFragment newInstance(Ticket ticket) {
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_TICKET, ticket);
		TicketReserveFragment fragment = new TicketReserveFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ticket = (Ticket) getArguments().getSerializable(EXTRA_TICKET);
		// Read once here; the credit limits and the submitted credentials below all come from this
		// object.
		user = LocalStore.getUser(getActivity());

		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据处理中...");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_reserve, container,
				false);

		titleView = (TextView) rootView.findViewById(R.id.ticket_title);
		quantityView = (TextView) rootView.findViewById(R.id.quantity);
		totalView = (TextView) rootView.findViewById(R.id.total_price);

		creditsLabel = (TextView) rootView
				.findViewById(R.id.usecredits_label);
		expressGroup = (RadioGroup) rootView.findViewById(R.id.express_group);

		contactNameInput = (EditText) rootView.findViewById(R.id.contact_name);
		contactPhoneInput = (EditText) rootView
				.findViewById(R.id.contact_phone);
		contactAddressInput = (EditText) rootView
				.findViewById(R.id.contact_address);
		messageInput = (EditText) rootView.findViewById(R.id.message_input);
		creditsInput = (EditText) rootView.findViewById(R.id.credits_input);
		useCreditsBox = (CheckBox) rootView
				.findViewById(R.id.use_credit_checkbox);
		LinearLayout creditsLayout = (LinearLayout) rootView
				.findViewById(R.id.credit_layout);

		
		Button quantityMinusButton = (Button) rootView
				.findViewById(R.id.quantity_minus_button);
		Button quantityPlusButton = (Button) rootView
				.findViewById(R.id.quantity_plus_button);
		submitButton = (Button) rootView.findViewById(R.id.submit_button);
		Button backButton = (Button) rootView.findViewById(R.id.back_button);

		// event
		backButton.setOnClickListener(new CloseClickListener(getActivity()));
		// Both quantity listeners also receive the minus button, so they can act on it directly.
		quantityPlusButton.setOnClickListener(new QuantityIncreaseListener(this, quantityMinusButton));
		quantityMinusButton.setOnClickListener(new QuantityDecreaseListener(this, quantityMinusButton));
		submitButton.setOnClickListener(new SubmitClickListener(this));
		expressGroup.setOnCheckedChangeListener(new ExpressCheckedListener(this));
		useCreditsBox.setOnCheckedChangeListener(new CreditsToggleListener(this, creditsLayout));
		creditsInput.addTextChangedListener(new CreditsTextWatcher(this));

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding runs first; updateTotalPrice then reads the user, the ticket and the form
		// widgets.
		bindReserveInfo();
		updateTotalPrice();
	}

	// functions
	// bind data
	private void bindReserveInfo() {
		submitButton.setText("提交订单");

		titleView.setText(ticket.getTitle());

		creditsLabel.setText("(可用积分" + user.getCredits() + ")");

		contactNameInput.setText(user.getRealName());
		contactPhoneInput.setText(user.getMobile());
	}

	// quantity
	private int getQuantity() {
		int quantity = 0;
		try {
			// The quantity exists only as text in quantityView; text that does not parse yields 0
			// and a log line.
			quantity = Integer.parseInt(quantityView.getText().toString());
		} catch (NumberFormatException nfe) {
			System.out.println("Could not parse " + nfe);
		}
		return quantity;
	}

	// credits input
	private int getCreditsUsed() {
		int creditsUsed = 0;
		// Returns 0 when the box is unchecked or the input does not parse; the balance does not
		// cap the value here.
		if (useCreditsBox.isChecked()) {
			try {
				creditsUsed = Integer.parseInt(creditsInput.getText()
						.toString());
			} catch (NumberFormatException nfe) {
				System.out.println("Could not parse " + nfe);
			}
		}

		return creditsUsed;
	}

	// calculate express costs
	private double calculateExpressPrice() {
		double price = 0.0;

		// Reads the checked radio button, not the expressType field; with no button checked (id
		// -1) or any other id the fee stays 0.
		int checkId = expressGroup.getCheckedRadioButtonId();
		switch (checkId) {
		case R.id.sf_express:
			price = ExpressType.swsf.price();
			break;
		case R.id.ct_express:
			price = ExpressType.tcsf.price();
			break;
		case R.id.self_pickup:
			price = ExpressType.zq.price();
			break;
		default:
			break;
		}

		return price;
	}

	// calculate insurance costs
	private double calculateInsurancePrice() {
		return 0.0;
	}

	// update total price
	private void updateTotalPrice() {
		int quantity = getQuantity();
		int creditsToUse = getCreditsUsed();
		// Caps the credits at the user's balance before any discount.
		if (creditsToUse > user.getCredits()) {
			creditsToUse = user.getCredits();
		}

		// Insurance is charged per ticket and delivery once per order: price 50, quantity 2 and
		// swsf give 100 + 22 + 0 = 122.
		double total = ticket.getPrice() * quantity + calculateExpressPrice()
				+ calculateInsurancePrice() * quantity;

		// 100 credits take 1 off the total, and fewer than 100 take nothing: 250 credits turn 122
		// into 119.5, while 99 credits leave it at 122.
		if (creditsToUse >= 100) {
			total -= creditsToUse / 100.0;
		}

		// Clamped, so a large credit discount never shows a negative total.
		if (total < 0.0) {
			total = 0.0;
		}

		totalView.setText("￥" + priceFormat.format(total));
	}

	// validate form data
	private Boolean validateForm() {
		// The checks run in order and stop at the first failure, so at most one toast appears; the
		// credit check is reached only when name and phone pass.
		Boolean returnValue = true;

		// name
		if (StringUtils.isEmpty(contactNameInput.getText().toString())) {
			Toast.makeText(getActivity(), "联系人姓名不能为空", Toast.LENGTH_SHORT)
					.show();
			returnValue = false;
		} else if (StringUtils.isEmpty(contactPhoneInput.getText().toString())) { // phone
			Toast.makeText(getActivity(), "联系人电话不能为空", Toast.LENGTH_SHORT)
					.show();
			returnValue = false;
		} else if (!StringUtils.isPhone(contactPhoneInput.getText().toString())) {
			Toast.makeText(getActivity(), "电话号码不正确", Toast.LENGTH_SHORT)
					.show();
			returnValue = false;
		} else if (useCreditsBox.isChecked()) {
			// updateTotalPrice caps the credits silently, but here credits above the balance
			// reject the form.
			if (getCreditsUsed() > user.getCredits()) {
				Toast.makeText(getActivity(), "超过最大可用积分", Toast.LENGTH_SHORT)
						.show();
				returnValue = false;
			}
		}

		return returnValue;
	}

	// validate and submit
	private void submitReservation() {
		if (validateForm()) {
			Map<String, String> params = new HashMap<String, String>(10);

			params.put("UserID", user.getUserID());
			params.put("Password", user.getPassword());
			params.put("ProductID", ticket.getId());
			params.put("ContactName", contactNameInput.getText().toString());
			params.put("ContactPhone", contactPhoneInput.getText().toString());
			params.put("ContactEmail", "");
			params.put("ContactAddress", contactAddressInput.getText()
					.toString());
			params.put("UserMessage", messageInput.getText().toString());
			// TotalP carries the ticket quantity.
			params.put("TotalP", String.valueOf(getQuantity()));
			params.put("ExpressType", expressType.name());
			// Raw credit count, already checked above to be within the balance.
			params.put("UseCredit", String.valueOf(getCreditsUsed()));
			params.put("InsuranceType", "");
			params.put("InsuranceCount", "");

			progressDialog.show();
			// Nothing in this class turns the button back on; getSubmitButton exposes it to code
			// outside.
			submitButton.setEnabled(false);
			LZApiUtil.getInstance().getApi()
					.reserveTicket(params, new TicketReserveCallback(this));
		}
	}

	// Listener classes get this fragment and use the static accessors below to reach its private
	// state.
	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	public Button getSubmitButton() {
		return submitButton;
	}

	public User getUser() {
		return user;
	}

	public static TextView getQuantityView(TicketReserveFragment f) {
		return f.quantityView;
	}

	public static int getQuantity(TicketReserveFragment f) {
		return f.getQuantity();
	}

	public static EditText getCreditsInput(TicketReserveFragment f) {
		return f.creditsInput;
	}

	/**
	 * Same value as getCreditsUsed: 0 unless the box is checked and the input parses.
	 */
	public int getCreditsToUse() {
		return getCreditsUsed();
	}

	public static void setExpressType(TicketReserveFragment f, ExpressType type) {
		f.expressType = type;
	}

	/**
	 * Recomputes and redraws the total from the current widget state.
	 */
	public static void updateTotalPrice(TicketReserveFragment f) {
		f.updateTotalPrice();
	}

	public static void submitReservation(TicketReserveFragment f) {
		f.submitReservation();
	}
}
