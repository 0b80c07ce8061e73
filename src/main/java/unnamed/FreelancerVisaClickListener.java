/*
 * Opens the visa materials screen for a freelancer applicant on tap, sending the Freelancer type's
 * toString text under EXTRA_TYPE and the detail fragment's current visa under EXTRA_VISA.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.VisaDetailFragment;
import com.elvavan.oasis.VisaStuffFragment;

public class FreelancerVisaClickListener implements View.OnClickListener {
	final VisaDetailFragment fragment;
	public FreelancerVisaClickListener(VisaDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(), com.elvavan.oasis.VisaStuffActivity.class);
		intent.putExtra(VisaStuffFragment.EXTRA_TYPE, ApplicantType.Freelancer.toString());
		// The visa is fetched when the tap happens, not when the listener is built.
		intent.putExtra(VisaStuffFragment.EXTRA_VISA, VisaDetailFragment.getVisa(this.fragment));
		this.fragment.startActivity(intent);
	}

}
