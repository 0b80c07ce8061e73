package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.VisaDetailFragment;

public class StaffVisaClickListener implements View.OnClickListener {
	final VisaDetailFragment fragment;
	public StaffVisaClickListener(VisaDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(), com.elvavan.oasis.VisaStuffActivity.class);
		// Applicant type is sent as text, not the enum; the sibling visa listeners differ only in
		// this constant.
		intent.putExtra("oasisintent.type", ApplicantType.Staff.toString());
		intent.putExtra("oasisintent.visa", VisaDetailFragment.getVisa(this.fragment));
		this.fragment.startActivity(intent);
	}

}
