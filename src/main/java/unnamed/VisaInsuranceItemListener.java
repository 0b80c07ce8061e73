package unnamed;

import android.content.DialogInterface;

import com.elvavan.oasis.VisaReserveFragment;
import com.elvavan.oasis.model.ProductInsurance;

/**
 * Takes the entry picked in the visa insurance dialog: an insurance, or the opt-out entry after
 * the last one, which clears the choice.
 */
class VisaInsuranceItemListener implements DialogInterface.OnClickListener {

	final InsuranceDialogClickListener parent;

	VisaInsuranceItemListener(InsuranceDialogClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		VisaReserveFragment fragment = parent.fragment;
		if (which >= fragment.getInsurances().size()) {
			fragment.setSelectedInsurance(null);
			fragment.getInsuranceButton().setText("我不需要参加保险");
		} else {
			ProductInsurance insurance = (ProductInsurance) fragment.getInsurances().get(which);
			fragment.setSelectedInsurance(insurance);
			fragment.getInsuranceButton().setText(insurance.getTitle() + " "
					+ fragment.getInsurancePriceFormat().format(insurance.getPrice()) + "元/人");
		}
		fragment.recalcTotal();
	}
}
