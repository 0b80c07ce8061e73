/*
 * Collects the first booking step for one insurance plan and keeps a running total. onCreate reads
 * the Insurance and the plan from the arguments, and the stored user. onCreateView wires up to
 * three count rows, the date pickers, the annual and credits boxes and the submit button.
 * onViewCreated fills in defaults and requests the plan's price rows with a PlanListCallback. The
 * listener and callback classes reach the views, counts and plans through the static getters, and
 * they call back into updateSummary and nextStep. refreshSummary recomputes the total from the
 * widgets on every call, and nextStep checks the form and packs it into InsuranceParameters.
 */
package com.elvavan.oasis;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import java.util.List;

import unnamed.CoverStartDateSetListener;
import unnamed.CoverEndDateSetListener;
import unnamed.DecrementThirdCountClickListener;
import unnamed.DecrementFirstCountClickListener;
import unnamed.DecrementSecondCountClickListener;
import unnamed.ContactBirthdaySetListener;
import unnamed.IncrementFirstCountClickListener;
import unnamed.IncrementSecondCountClickListener;
import unnamed.IncrementThirdCountClickListener;
import unnamed.OpenTermsClickListener;
import unnamed.PlanListCallback;
import unnamed.NextStepClickListener;
import unnamed.ShowCoverStartPickerClickListener;
import unnamed.ShowCoverEndPickerClickListener;
import unnamed.ShowContactBirthdayPickerClickListener;
import unnamed.SummaryCheckListener;
import unnamed.SummaryTextWatcher;
import unnamed.InsuranceCreditsToggleListener;

/**
 * First step of insurance booking: cover dates, annual option, the person counts of the plan's
 * (up to three) price rows, contact data and credits, with a live total. 下一步 hands what was
 * entered to InsuranceReserve2Fragment in the same activity.
 */
public class InsuranceReserveFragment extends BaseFragment {

	public static String EXTRA_INSURANCE = "oasisintent.insurance";
	public static String EXTRA_PLAN = "oasisintent.plan";

	/**
	 * Cover start and end both begin at the moment the fragment is made, so the default cover is
	 * one day. The calendars belong to the fragment rather than the view, so picked dates outlive
	 * a rebuilt view.
	 */
	public Calendar startCalendar = Calendar.getInstance();
	public Calendar endCalendar = Calendar.getInstance();
	public Calendar birthdayCalendar = Calendar.getInstance();
	/**
	 * The same pattern formats the button texts, and nextStep sends those texts as the dates, so
	 * changing the pattern changes what step 2 receives.
	 */
	public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * These listeners are built at field initialisation with this fragment, before any view
	 * exists.
	 */
	public DatePickerDialog.OnDateSetListener startDateListener = new CoverStartDateSetListener(this);
	public DatePickerDialog.OnDateSetListener endDateListener = new CoverEndDateSetListener(this);
	public DatePickerDialog.OnDateSetListener birthdayListener = new ContactBirthdaySetListener(this);

	private Insurance insurance;
	private InsurancePlan insurancePlan;
	private User user;
	private ProgressDialog progressDialog;
	/** Price rows of the plan; row i prices count row i. */
	private List<InsurancePlan> plans = new ArrayList<InsurancePlan>();
	/**
	 * Holds the last value from refreshSummary. nextStep sends it as is, so it is current only if
	 * refreshSummary ran after the last change to the counts, dates, annual box or credits.
	 */
	private double totalFee;
	/**
	 * Always shows two decimals: 45 shows as "45.00", 2.5 as "2.50".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("0.00");

	private Button startDateView, endDateView, birthdayView, submitButton;
	/**
	 * Fixed at three: index i ties row i's layout, title and count to price row i of plans.
	 */
	private LinearLayout[] rowLayouts = new LinearLayout[3];
	private TextView[] rowTitles = new TextView[3];
	private TextView[] countViews = new TextView[3];
	private LinearLayout yearLayout;
	private CheckBox yearBox, creditBox;
	private EditText nameEdit, phoneEdit, idNumberEdit, remarkEdit, creditEdit;
	private Spinner genderSpinner, idTypeSpinner, relationSpinner;
	private TextView titleView, creditTotalView, totalView;

	public static InsuranceReserveFragment newInstance(Insurance insurance, InsurancePlan plan) {
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_INSURANCE, insurance);
		args.putSerializable(EXTRA_PLAN, plan);
		InsuranceReserveFragment fragment = new InsuranceReserveFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public static Button getStartDateView(InsuranceReserveFragment f) { return f.startDateView; }
	public static Button getEndDateView(InsuranceReserveFragment f) { return f.endDateView; }
	public static Button getBirthdayView(InsuranceReserveFragment f) { return f.birthdayView; }
	/**
	 * Counts live only in the text of the count views; these getters parse that text on every
	 * call.
	 */
	public static int getFirstCount(InsuranceReserveFragment f) { return parseCount(f.countViews[0]); }
	public static int getSecondCount(InsuranceReserveFragment f) { return parseCount(f.countViews[1]); }
	public static int getThirdCount(InsuranceReserveFragment f) { return parseCount(f.countViews[2]); }
	public static TextView getFirstCountView(InsuranceReserveFragment f) { return f.countViews[0]; }
	public static TextView getSecondCountView(InsuranceReserveFragment f) { return f.countViews[1]; }
	public static TextView getThirdCountView(InsuranceReserveFragment f) { return f.countViews[2]; }
	public static ProgressDialog getProgressDialog(InsuranceReserveFragment f) { return f.progressDialog; }
	public static Button getSubmitButton(InsuranceReserveFragment f) { return f.submitButton; }
	public static List<InsurancePlan> getPlans(InsuranceReserveFragment f) { return f.plans; }
	public static EditText getCreditEdit(InsuranceReserveFragment f) { return f.creditEdit; }
	/**
	 * Entry points that let outside classes call the private refreshSummary and nextStep.
	 */
	public static void updateSummary(InsuranceReserveFragment f) { f.refreshSummary(); }
	public static void nextStep(InsuranceReserveFragment f) { f.nextStep(); }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		insurance = (Insurance) getArguments().getSerializable(EXTRA_INSURANCE);
		insurancePlan = (InsurancePlan) getArguments().getSerializable(EXTRA_PLAN);
		// The plan list only opens this screen for a stored user.
		user = LocalStore.getUser(getActivity());
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据处理中...");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.page_reserve_insurance, container, false);
		titleView = (TextView) v.findViewById(R.id.tv_reserve_title);
		startDateView = (Button) v.findViewById(R.id.btn_reserve_start_date);
		endDateView = (Button) v.findViewById(R.id.btn_reserve_end_date);
		birthdayView = (Button) v.findViewById(R.id.btn_reserve_birthday);
		startDateView.setOnClickListener(new ShowCoverStartPickerClickListener(this));
		endDateView.setOnClickListener(new ShowCoverEndPickerClickListener(this));
		birthdayView.setOnClickListener(new ShowContactBirthdayPickerClickListener(this));

		// Each row lists, in order: layout, title, count text, minus button, plus button.
		int[][] rowIds = {
				{ R.id.ll_plan1, R.id.tv_reserve_plan1_title, R.id.tv_reserve_amount_plan1, R.id.btn_reserve_minus_plan1, R.id.btn_reserve_add_plan1 },
				{ R.id.ll_plan2, R.id.tv_reserve_plan2_title, R.id.tv_reserve_amount_plan2, R.id.btn_reserve_minus_plan2, R.id.btn_reserve_add_plan2 },
				{ R.id.ll_plan3, R.id.tv_reserve_plan3_title, R.id.tv_reserve_amount_plan3, R.id.btn_reserve_minus_plan3, R.id.btn_reserve_add_plan3 } };
		// The buttons are kept only inside their listeners, not as fields.
		Button[] minus = new Button[3], add = new Button[3];
		for (int i = 0; i < 3; i++) {
			rowLayouts[i] = (LinearLayout) v.findViewById(rowIds[i][0]);
			rowTitles[i] = (TextView) v.findViewById(rowIds[i][1]);
			countViews[i] = (TextView) v.findViewById(rowIds[i][2]);
			minus[i] = (Button) v.findViewById(rowIds[i][3]);
			add[i] = (Button) v.findViewById(rowIds[i][4]);
		}
		// Each plus button re-enables its row's minus button; a minus button disables itself at 0.
		add[0].setOnClickListener(new IncrementFirstCountClickListener(this, minus[0]));
		minus[0].setOnClickListener(new DecrementFirstCountClickListener(this, minus[0]));
		add[1].setOnClickListener(new IncrementSecondCountClickListener(this, minus[1]));
		minus[1].setOnClickListener(new DecrementSecondCountClickListener(this, minus[1]));
		add[2].setOnClickListener(new IncrementThirdCountClickListener(this, minus[2]));
		minus[2].setOnClickListener(new DecrementThirdCountClickListener(this, minus[2]));

		yearLayout = (LinearLayout) v.findViewById(R.id.ll_year_plan);
		yearBox = (CheckBox) v.findViewById(R.id.cb_year_plan);
		yearBox.setOnCheckedChangeListener(new SummaryCheckListener(this));

		nameEdit = (EditText) v.findViewById(R.id.et_reserve_realname);
		phoneEdit = (EditText) v.findViewById(R.id.et_reserve_phone);
		idNumberEdit = (EditText) v.findViewById(R.id.et_reserve_id_number);
		remarkEdit = (EditText) v.findViewById(R.id.et_reserve_remark);
		genderSpinner = (Spinner) v.findViewById(R.id.sp_gender);
		idTypeSpinner = (Spinner) v.findViewById(R.id.sp_id_type);
		relationSpinner = (Spinner) v.findViewById(R.id.sp_relation);

		creditBox = (CheckBox) v.findViewById(R.id.cb_user_credit);
		creditTotalView = (TextView) v.findViewById(R.id.tv_reserve_credit_total);
		creditEdit = (EditText) v.findViewById(R.id.et_reserve_credit);
		// While this box is unchecked, readCredits returns 0 whatever the credit field holds.
		creditBox.setOnCheckedChangeListener(new InsuranceCreditsToggleListener(this, (LinearLayout) v.findViewById(R.id.ll_credit)));
		// Every edit of the credit field recomputes the total.
		creditEdit.addTextChangedListener(new SummaryTextWatcher(this));

		v.findViewById(R.id.btn_reserve_term).setOnClickListener(new OpenTermsClickListener(this));
		totalView = (TextView) v.findViewById(R.id.tv_reserve_price_sum);
		submitButton = (Button) v.findViewById(R.id.btn_reserve_save);
		submitButton.setOnClickListener(new NextStepClickListener(this));
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getActivity().setTitle(insurance.getTitle());
		titleView.setText(insurancePlan.getTitle());
		// Dates are shown from the calendars, so a rebuilt view shows the dates picked earlier,
		// while name and phone are reset from the user.
		startDateView.setText(dateFormat.format(startCalendar.getTime()));
		endDateView.setText(dateFormat.format(endCalendar.getTime()));
		nameEdit.setText(user.getRealName());
		phoneEdit.setText(user.getMobile());
		creditTotalView.setText("(可用积分" + user.getCredits() + ")");
		// PlanListCallback appends, so a view made again (back from step 2) starts from no rows.
		plans.clear();
		// This runs before the answer arrives. With plans empty, all three rows and the annual
		// option are hidden, and the total shows "￥0.00".
		refreshSummary();
		progressDialog.show();
		// The price rows are requested for this insurance id and the chosen plan.
		LZApiUtil.getInstance().getApi().getInsurancePlanAllPriceList(insurance.getId(), insurancePlan.getPlan(), new PlanListCallback(this));
	}

	/**
	 * Empty, non-digit or out-of-int text counts as 0, e.g. "" and "12a" both give 0.
	 */
	private static int parseCount(TextView view) {
		try {
			return Integer.parseInt(view.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** 0 unless the credits box is checked and holds a number. */
	private int readCredits() {
		return creditBox.isChecked() ? parseCount(creditEdit) : 0;
	}

	/** Local day number of a calendar, so dates compare without their time of day. */
	private static long day(Calendar c) {
		// Adding the zone and daylight offsets to the UTC millis before dividing by a day's
		// 86,400,000 ms gives the local day. At 00:30 in UTC+8 the UTC time is 16:30 of the day
		// before, and the 8 h offset moves it back onto the local day.
		return (c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 86400000L;
	}

	/**
	 * Total = Σ count_i × fee of price row i for the inclusive days of cover (annual price when
	 * annual is checked) − credits/100 from 100 credits on (capped at the balance), floored at 0.
	 * Rows without a price row are hidden; the annual option shows only when a row has an annual price.
	 */
	private void refreshSummary() {
		// Both ends count: start and end on the same day give 1, and an end two days after the
		// start gives 3.
		int days = (int) (day(endCalendar) - day(startCalendar)) + 1;
		double total = 0;
		boolean hasAnnual = false;
		for (int i = 0; i < 3; i++) {
			// Row i is shown only when plans has an entry at index i, e.g. two price rows leave
			// the third row hidden.
			InsurancePlan row = i < plans.size() ? plans.get(i) : null;
			rowLayouts[i].setVisibility(row == null ? View.GONE : View.VISIBLE);
			if (row != null) {
				rowTitles[i].setText(row.getTitle());
				// Each count multiplies whatever the price row's fee returns for these days and
				// the state of the annual box.
				total += parseCount(countViews[i]) * row.fee(days, yearBox.isChecked());
				hasAnnual |= row.getAnnualPrice() > 0;
			}
		}
		yearLayout.setVisibility(hasAnnual ? View.VISIBLE : View.GONE);
		// Credits above the balance count only up to the balance, e.g. 300 entered with 150 held
		// gives 150.
		int credits = Math.min(readCredits(), user.getCredits());
		// Each 100 credits take 1 off the total: 250 credits take 2.5 off, and fewer than 100 take
		// nothing. A total of 10 with 1500 credits would come to −5 and is set to 0 below.
		if (credits >= 100) total -= credits / 100.0;
		totalFee = total < 0 ? 0 : total;
		totalView.setText("￥" + priceFormat.format(totalFee));
	}

	/** Checks the form (first failure toasts) and opens step 2 in this activity's container. */
	private void nextStep() {
		// The form needs at least one person across the three rows together.
		int persons = parseCount(countViews[0]) + parseCount(countViews[1]) + parseCount(countViews[2]);
		String phone = phoneEdit.getText().toString();
		String error = null;
		// Checks run in this order and only the first failure is shown, e.g. no persons and an
		// empty name give only the persons message.
		if (persons < 1) error = "请至少选择一位被保人";
		else if (day(endCalendar) < day(startCalendar)) error = "结束日期不能早于开始日期";
		else if (StringUtils.isEmpty(nameEdit.getText().toString())) error = "联系人姓名不能为空";
		else if (StringUtils.isEmpty(phone)) error = "联系人电话不能为空";
		else if (!StringUtils.isPhone(phone)) error = "电话号码不正确";
		else if (StringUtils.isEmpty(birthdayView.getText().toString())) error = "请选择联系人出生日期";
		else if (StringUtils.isEmpty(idNumberEdit.getText().toString())) error = "证件号码不能为空";
		else if (readCredits() > user.getCredits()) error = "超过最大可用积分";
		if (error != null) {
			Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
			return;
		}
		InsuranceParameters p = new InsuranceParameters();
		p.setInsuranceID(insurance.getId());
		p.setPlan(insurancePlan.getPlan());
		p.setAnnual(yearBox.isChecked());
		p.setStartDate(startDateView.getText().toString());
		p.setEndDate(endDateView.getText().toString());
		p.setContactName(nameEdit.getText().toString());
		p.setContactPhone(phone);
		// The spinners' visible item texts are sent, not their positions.
		p.setContactGender(genderSpinner.getSelectedItem().toString());
		p.setContactBirthday(birthdayView.getText().toString());
		p.setContactIDType(idTypeSpinner.getSelectedItem().toString());
		p.setContactIDNumber(idNumberEdit.getText().toString());
		p.setRelation(relationSpinner.getSelectedItem().toString());
		p.setRemark(remarkEdit.getText().toString());
		p.setNumber1(parseCount(countViews[0]));
		p.setNumber2(parseCount(countViews[1]));
		p.setNumber3(parseCount(countViews[2]));
		// Credits are read again here, giving 0 while the credits box is unchecked.
		p.setCredit(readCredits());
		p.setTotalFee(totalFee);
		// Step 2 replaces this fragment in fragmentContainer, which the hosting activity's layout
		// must contain. The back stack entry lets Back return here, where this fragment's view is
		// built again while its fields are kept.
		getFragmentManager().beginTransaction()
				.replace(R.id.fragmentContainer, InsuranceReserve2Fragment.newInstance(insurance, insurancePlan, p))
				.addToBackStack(null).commit();
	}
}
