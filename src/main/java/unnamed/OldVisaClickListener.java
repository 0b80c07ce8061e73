/*
 * Opens the visa materials screen for the Old applicant type on tap, passing that type's toString
 * text and the detail fragment's current visa as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.VisaDetailFragment;
import com.elvavan.oasis.VisaStuffFragment;

public class OldVisaClickListener implements View.OnClickListener {
	final VisaDetailFragment fragment;
	public OldVisaClickListener(VisaDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(), com.elvavan.oasis.VisaStuffActivity.class);
		// Same extras as the other applicant listeners; only the Old type differs.
		intent.putExtra(VisaStuffFragment.EXTRA_TYPE, ApplicantType.Old.toString());
		// The visa is looked up when the tap happens, so it reflects whatever the detail callback
		// last stored on the fragment.
		intent.putExtra(VisaStuffFragment.EXTRA_VISA, VisaDetailFragment.getVisa(this.fragment));
		this.fragment.startActivity(intent);
	}

}
