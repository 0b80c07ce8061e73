/*
 * Shows a pick list of the fragment's insurances, each as its title plus its price formatted with
 * the fragment's point format and a per-person suffix, followed by one extra opt-out entry;
 * ProductInsuranceDialogListener applies the choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.elvavan.oasis.TourReserveFragment;
import com.elvavan.oasis.model.ProductInsurance;

import java.util.ArrayList;
import java.util.List;

public class ProductInsuranceClickListener implements View.OnClickListener {

	final TourReserveFragment fragment;

	public ProductInsuranceClickListener(TourReserveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// With no insurances loaded the click does nothing, so no dialog ever appears holding only
		// the opt-out entry.
		if (TourReserveFragment.getInsurances(fragment) == null
				|| TourReserveFragment.getInsurances(fragment).size() == 0)
			return;

		List<String> insurances = new ArrayList<String>();
		for (ProductInsurance insurance : TourReserveFragment
				.getInsurances(fragment)) {
			insurances
					.add(insurance.getTitle()
							+ " "
							+ TourReserveFragment.getPointFormat(fragment)
									.format(insurance.getPrice()) + "元/人");
		}
		// Appended last, so its index equals the number of insurances; with 2 insurances the items
		// are 0 and 1 and the opt-out entry is 2, which the dialog listener relies on.
		insurances.add("我不需要参加保险");

		// The array passed is one slot short of the list, so toArray returns a new array sized to
		// the whole list and the opt-out entry is kept.
		String[] insuranceArray = insurances
				.toArray(new String[TourReserveFragment.getInsurances(fragment)
						.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(
				fragment.getActivity());
		builder.setItems(insuranceArray, new ProductInsuranceDialogListener(
				this));
		builder.create().show();
	}

}
