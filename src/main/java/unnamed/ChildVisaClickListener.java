/*
 * Opens the visa materials screen for a child applicant when the bound view is tapped, passing the
 * Child type's toString text and the detail fragment's current visa as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.VisaDetailFragment;
import com.elvavan.oasis.VisaStuffFragment;

public class ChildVisaClickListener implements View.OnClickListener {
	final VisaDetailFragment fragment;
	public ChildVisaClickListener(VisaDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(), com.elvavan.oasis.VisaStuffActivity.class);
		intent.putExtra(VisaStuffFragment.EXTRA_TYPE, ApplicantType.Child.toString());
		// The visa is read at tap time rather than in the constructor, so it carries whatever the
		// detail callback has stored by then.
		intent.putExtra(VisaStuffFragment.EXTRA_VISA, VisaDetailFragment.getVisa(this.fragment));
		this.fragment.startActivity(intent);
	}

}
