/*
 * A reservation form for one visa, taken from the fragment arguments, for the user held in
 * LocalStore. Quantity, the express radio group, the credits box and the chosen insurance all feed
 * updateTotal, which recomputes the price shown. The listeners wired in onCreateView reach this
 * state through the public getters and setters. Submitting validates the form, then sends one
 * parameter map in a single API request. The insurance list is requested once, when the view is
 * created.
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
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.model.Visa;
import com.elvavan.oasis.util.LocalStore;
import com.elvavan.oasis.util.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DecrementVisaQuantityClickListener;
import unnamed.ExpressTypeCheckListener;
import unnamed.IncrementVisaQuantityClickListener;
import unnamed.InsuranceCallback;
import unnamed.InsuranceDialogClickListener;
import unnamed.VisaCreditsToggleListener;
import unnamed.ReserveCallback;
import unnamed.ReserveForm;
import unnamed.VisaReserveTextWatcher;
import unnamed.VisaReserveSubmitClickListener;
import unnamed.TermsClickListener;

/**
 * Implemented by the listeners and callbacks that receive this fragment, so they can read and
 * update the form.
 */
public class VisaReserveFragment extends BaseFragment implements ReserveForm {
	public static String EXTRA_VISA = "oasisintent.visa";
	private ProgressDialog progressDialog;
	/**
	 * Read from the arguments in onCreate, and needed by populateFields, updateTotal, submit and
	 * loadInsurances.
	 */
	private Visa visa;
	/**
	 * Loaded once in onCreate; its credits are the upper bound on how many credits updateTotal
	 * will apply.
	 */
	private User  user;
	
	public ProgressDialog getProgressDialog() {
      return progressDialog;
    }
	
	public User getUser() {
	  return user;
	}
	
	private List<ProductInsurance> insurances;
	/**
	 * Null means no insurance: it then adds nothing to the total and is sent as an empty
	 * InsuranceType.
	 */
	private ProductInsurance selectedInsurance;
	
	private TextView titleText;
	private TextView quantityText;
	private TextView totalPriceText;
	private TextView creditsLabel;
	private RadioGroup expressGroup;
	private EditText  contactNameEdit;
	private EditText  contactPhoneEdit;
	private EditText  addressEdit;
	private EditText  messageEdit;
	private EditText  creditsEdit;
	private CheckBox  useCreditsCheck;
	private Button    submitButton;
	private Button    insuranceButton;
	
	/**
	 * Always two decimals, for example 639.5 becomes "639.50".
	 */
	private DecimalFormat priceFormat  = new DecimalFormat("0.00");
	private DecimalFormat insurancePriceFormat = new DecimalFormat("#.#");
	
	/**
	 * Only sent with the order; the fee added to the total is read from the checked radio button
	 * in getExpressPrice instead.
	 */
	private ExpressType expressType = ExpressType.swsf;
	
	public void setInsurances(List insurances) {
      this.insurances = insurances;
    }
	
	public List getInsurances() {
	  return insurances;
	}
	
	public void setSelectedInsurance(ProductInsurance selectedInsurance) {
      this.selectedInsurance = selectedInsurance;
    }
	
	public ProductInsurance getSelectedInsurance() {
	  return selectedInsurance;
	}
	
	public DecimalFormat getInsurancePriceFormat() {
      return insurancePriceFormat;
    }
	
	public TextView getQuantityText() {
      return quantityText;
    }
	
	public EditText getCreditsEdit() {
      return creditsEdit;
    }
	
	public Button getSubmitButton() {
      return submitButton;
    }
	
	public Button getInsuranceButton() {
      return insuranceButton;
    }
	
	public void setExpressType(ExpressType type) {
	  this.expressType = type;
	}
	
	public static VisaReserveFragment newInstance(Visa visa) {
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_VISA, visa);
		
		VisaReserveFragment fragment = new VisaReserveFragment();
		fragment.setArguments(args);
		
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		visa = (Visa)getArguments().getSerializable(EXTRA_VISA);
		user = LocalStore.getUser(getActivity());
		
		// Made in onCreate, so it already exists when loadInsurances shows it from onViewCreated.
		progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("");
        progressDialog.setMessage("数据处理中...");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_visareserve, container, false);
		
		titleText          = (TextView) v.findViewById(R.id.visreserve_name);
		quantityText = (TextView) v.findViewById(R.id.visareserve_quantity);
		totalPriceText     = (TextView) v.findViewById(R.id.visareserve_totalprice);
		creditsLabel       = (TextView) v.findViewById(R.id.visreserve_credit);
		expressGroup       = (RadioGroup) v.findViewById(R.id.visareserve_expres);
		
		contactNameEdit  = (EditText)v.findViewById(R.id.visareserve_sendrname);
		contactPhoneEdit = (EditText)v.findViewById(R.id.visareserve_sendrtel);
		addressEdit      = (EditText)v.findViewById(R.id.visareserve_address);
		messageEdit      = (EditText)v.findViewById(R.id.visareserve_remark);
		creditsEdit      = (EditText)v.findViewById(R.id.visareserve_creditamount);
		useCreditsCheck  = (CheckBox)v.findViewById(R.id.visareserve_credit_checkbox);
		LinearLayout creditsLayout = (LinearLayout)v.findViewById(R.id.visareserve_credit_layout);
		Button decBtn    = (Button)v.findViewById(R.id.visareserve_quantity_minus);
		Button incBtn    = (Button)v.findViewById(R.id.visareserve_quantity_plus);
		Button termsBtn   = (Button)v.findViewById(R.id.visareserve_terms);
		submitButton     = (Button)v.findViewById(R.id.visareserve_submit);
		insuranceButton  = (Button)v.findViewById(R.id.visareserve_addinsurance);
		
		termsBtn.setOnClickListener(new TermsClickListener(this));
		// Both quantity listeners get the minus button, so either can change its state when the
		// quantity changes.
		incBtn.setOnClickListener(new IncrementVisaQuantityClickListener(this, decBtn));
		decBtn.setOnClickListener(new DecrementVisaQuantityClickListener(this, decBtn));
		submitButton.setOnClickListener(new VisaReserveSubmitClickListener(this));
		expressGroup.setOnCheckedChangeListener(new ExpressTypeCheckListener(this));
		useCreditsCheck.setOnCheckedChangeListener(new VisaCreditsToggleListener(this, creditsLayout));
	    creditsEdit.addTextChangedListener(new VisaReserveTextWatcher(this));
	    insuranceButton.setOnClickListener(new InsuranceDialogClickListener(this));
	    
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// updateTotal runs after the fields are filled; at that point the quantity text still
		// holds the layout's initial value.
		populateFields();
		updateTotal();
		loadInsurances();
	}
	
	private void populateFields() {
    	submitButton.setText("提交订单");
    	titleText.setText(visa.getTitle());
    	creditsLabel.setText("(可用积分" + user.getCredits() + ")");
    	contactNameEdit.setText(user.getRealName());
        contactPhoneEdit.setText(user.getMobile());
	}
	
	public int getQuantity() {
	  return readQuantity();
	}
	
	private int readQuantity() {
		// Empty or non-numeric text falls back to 0, so a total computed from it ignores the visa
		// price and the insurance; for example "3" gives 3 and "" gives 0.
		int count = 0;
    	try {
    		count = Integer.parseInt(quantityText.getText().toString());
    	} catch (NumberFormatException e) {
    		System.out.println("Could not parse " + e);
    	}
    	return count;
	}
	
	public int getCreditsToUse() {
	  return readCreditsToUse();
	}
	
	// credits entered by the user, 0 unless the credits box is checked
	private int readCreditsToUse() {
		int creditsToUse = 0;
		// The entry is ignored while the box is unchecked. Unparsable text also gives 0, and a
		// negative number is returned unchanged.
		if (useCreditsCheck.isChecked()) {
        	try {
        		creditsToUse = Integer.parseInt(creditsEdit.getText().toString());
        	} catch (NumberFormatException e) {
        		System.out.println("Could not parse " + e);
        	}
		}
		return creditsToUse;
	}
	
	private double getExpressPrice() {
		int selectedId = expressGroup.getCheckedRadioButtonId();
		double price = 0;
		
		// A checked id matching none of the three buttons, such as -1 when nothing is checked,
		// leaves the fee at 0.
		switch (selectedId) {
		    case R.id.visareserve_expres_swsf:
		    	price = ExpressType.swsf.price();
		    	break;
		    case R.id.visareserve_expres_tcsf:
		    	price = ExpressType.tcsf.price();
		    	break;
		    case R.id.visareserve_expres_zq:
		    	price = ExpressType.zq.price();
		    	break;
		}
		
		return price;
	}
	
	private double getInsurancePrice() {
		if (selectedInsurance == null)    return 0.0;
		return selectedInsurance.getPrice();
	}
	
	public void recalcTotal() {
      updateTotal();
    }
	
	private void updateTotal() {
		int count = readQuantity();
		int credits = readCreditsToUse();
		
		// Clamped silently here so the shown total never uses more credits than the user has;
		// validateForm rejects the same case on submit.
		if (credits > user.getCredits()) {
			credits = user.getCredits();
		}
		
		// The insurance is charged once per visa. For example, a price of 300, a quantity of 2,
		// the 22 fee and insurance at 10 give 600 + 22 + 20 = 642.
		double total = visa.getPrice() * count + getExpressPrice() + getInsurancePrice() * count;
		
		// every 100 credits take 1 off the total
		if (credits >= 100) {
		    total = total - (double) credits / 100;
		}
		
		// Keeps a large credit cut from showing a negative price.
		if (total < 0) {
			total = 0;
		}
		
		totalPriceText.setText("￥" + priceFormat.format(total));
	}
	
	private Boolean validateForm() {
		// Checks run in this order, and only the first failure shows a toast before returning
		// false.
		if (StringUtils.isEmpty(contactNameEdit.getText().toString())) {
    		Toast.makeText(getActivity(), "联系人姓名不能为空", Toast.LENGTH_SHORT).show();
    		return false;
    	}
	    if (StringUtils.isEmpty(contactPhoneEdit.getText().toString())) {
	    	Toast.makeText(getActivity(),  "联系人电话不能为空", Toast.LENGTH_SHORT).show();
	    	return false;
	    }
	    if (!StringUtils.isPhone(contactPhoneEdit.getText().toString())) {
	    	Toast.makeText(getActivity(),  "电话号码不正确", Toast.LENGTH_SHORT).show();
	    	return false;
	    }
	    if (StringUtils.isEmpty(addressEdit.getText().toString())) {
	    	Toast.makeText(getActivity(),  "地址不能为空", Toast.LENGTH_SHORT).show();
	    	return false;
	    }
	    
	    // Compares the raw entry with the user's balance, unlike updateTotal, which clamps it.
	    if (useCreditsCheck.isChecked() && readCreditsToUse() > user.getCredits()) {
	    	Toast.makeText(getActivity(),  "超过最大可用积分", Toast.LENGTH_SHORT).show();
	    	return false;
	    }
	    
	    return true;
	}
	
	public void submitReservation() {
	  submit();
	}
	
	private void submit() {
		if (validateForm()) {
	        Map<String, String> params = new HashMap<String, String>(10);
	        params.put("UserID", user.getUserID());
	        params.put("Password", user.getPassword());
	        params.put("ProductID", visa.getVisaID());
	        params.put("ContactName", contactNameEdit.getText().toString());
	        params.put("ContactPhone", contactPhoneEdit.getText().toString());
	        params.put("ContactEmail", "");
	        params.put("ContactAddress", addressEdit.getText().toString());
	        params.put("UserMessage", messageEdit.getText().toString());
	        // TotalP and InsuranceCount both carry the quantity, so any chosen insurance is
	        // ordered once per visa.
	        params.put("TotalP", readQuantity() + "");
	        params.put("ExpressType", expressType.name());
	        // Sends the credits as typed, which validateForm has already checked against the
	        // balance.
	        params.put("UseCredit", readCreditsToUse() + "");
	        params.put("InsuranceType", selectedInsurance == null ? "" : selectedInsurance.getId());
	        params.put("InsuranceCount", readQuantity() + "");
			
	        progressDialog.show();
	        // Disabled before the request goes out so a second tap cannot send a duplicate; this
	        // class never turns it back on, and getSubmitButton exposes it.
	        submitButton.setEnabled(false);
	        LZApiUtil.getInstance().getApi().reserveVisa(params, new ReserveCallback(this));
		}
	}
	
	private void loadInsurances() {
		progressDialog.show();
		LZApiUtil.getInstance().getApi().getVisaInsuranceList(visa.getVisaID(), new InsuranceCallback(this));
	}

	// express delivery types; price() gives the fee of each
	public enum ExpressType {
	        swsf,
	        tcsf,
	        zq,
	        ;
	        
	        /**
	         * Gives 22 for swsf, 13 for tcsf and 0 for zq. The closing return 0 is reached by none
	         * of these three constants.
	         */
	        public double price() {
	            String type = this.name();
	            if (type.equals("swsf")) {
	                return 22;    
	            } else if (type.equals("tcsf")) {
	                return 13;
	            } else if (type.equals("zq")) {
	                return 0;
	            }
	            return 0;
	        }
	}
}
