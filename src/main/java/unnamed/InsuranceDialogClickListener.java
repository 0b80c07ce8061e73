/*
 * Shows a list dialog of the reserve fragment's insurance options, followed by a final opt-out
 * entry. Each option shows its title plus its price, formatted by the fragment's formatter with a
 * per-person yuan suffix. The chosen item goes to a VisaInsuranceItemListener built around this
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.elvavan.oasis.VisaReserveFragment;
import com.elvavan.oasis.model.ProductInsurance;

import java.util.ArrayList;
import java.util.List;

public class InsuranceDialogClickListener implements View.OnClickListener {
	final VisaReserveFragment fragment;
	public InsuranceDialogClickListener(VisaReserveFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// With no insurances loaded the tap does nothing, so the dialog never appears with only
		// the opt-out entry.
		if(this.fragment.getInsurances() == null || this.fragment.getInsurances().size() == 0)
			return;
		List<String> insuranceStrings = new ArrayList<String>();
		for (ProductInsurance insurance : (List<ProductInsurance>) this.fragment.getInsurances()) {
			insuranceStrings.add(insurance.getTitle() + " " + this.fragment.getInsurancePriceFormat().format(insurance.getPrice())+"元/人");
		}
		insuranceStrings.add("我不需要参加保险");
		// The size hint is one short of the list, so toArray allocates a fresh array of the full
		// length. Example: with two insurances the dialog shows three items, and the opt-out sits
		// at index 2.
		String[] insuranceItems = insuranceStrings.toArray(new String[this.fragment.getInsurances().size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
		builder.setItems(insuranceItems, new VisaInsuranceItemListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();		
		
	}

}
