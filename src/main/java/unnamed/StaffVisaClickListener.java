/*
 * Opens the visa materials screen for a staff applicant when tapped, sending the Staff type's
 * toString text under EXTRA_TYPE and the detail fragment's current visa under EXTRA_VISA.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.VisaDetailFragment;
import com.elvavan.oasis.VisaStuffFragment;

public class StaffVisaClickListener implements View.OnClickListener {
	final VisaDetailFragment fragment;
	public StaffVisaClickListener(VisaDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(), com.elvavan.oasis.VisaStuffActivity.class);
		intent.putExtra(VisaStuffFragment.EXTRA_TYPE, ApplicantType.Staff.toString());
		// The visa is looked up at tap time, so a visa stored by the detail callback after setup
		// is still sent.
		intent.putExtra(VisaStuffFragment.EXTRA_VISA, VisaDetailFragment.getVisa(this.fragment));
		this.fragment.startActivity(intent);
	}

}
