/*
 * Applies a pick from the insurance dialog. An index past the insurance list clears the selected
 * insurance and labels the button with the opt-out text; otherwise the insurance at that index is
 * selected and the button shows its title and formatted price.
 */
package unnamed;

import android.content.DialogInterface;

import com.elvavan.oasis.TourReserveFragment;

class ProductInsuranceDialogListener implements DialogInterface.OnClickListener {

	final ProductInsuranceClickListener parent;

	ProductInsuranceDialogListener(ProductInsuranceClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any index at or beyond the list size means the appended opt-out entry; with 3
		// insurances, which == 3 lands here.
		if (which >= TourReserveFragment.getInsurances(parent.fragment).size()) {
			TourReserveFragment.setSelectedInsurance(parent.fragment,
					null);
			TourReserveFragment.getInsuranceButton(parent.fragment).setText(
					"我不需要参加保险");
		} else {
			// Stored before the label is built, because the label reads it back through
			// getSelectedInsurance.
			TourReserveFragment.setSelectedInsurance(parent.fragment,
					TourReserveFragment.getInsurances(parent.fragment)
							.get(which));
			TourReserveFragment
					.getInsuranceButton(parent.fragment)
					.setText(
							TourReserveFragment
									.getSelectedInsurance(parent.fragment)
									.getTitle()
									+ " "
									+ TourReserveFragment.getPointFormat(
											parent.fragment).format(
											TourReserveFragment
													.getSelectedInsurance(
															parent.fragment)
													.getPrice()) + "元/人");
		}
		// Runs on both paths, so the total reflects a new insurance or its removal.
		TourReserveFragment.refreshTotal(parent.fragment);
	}
}
