package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.VisaDetailFragment;

public class ChildVisaClickListener implements View.OnClickListener {
	final VisaDetailFragment fragment;
	public ChildVisaClickListener(VisaDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(), com.elvavan.oasis.VisaStuffActivity.class);
		intent.putExtra("oasisintent.type", ApplicantType.Child.toString());
		// The visa is read at click time, so a click before the detail loads sends whatever the
		// fragment holds then.
		intent.putExtra("oasisintent.visa", VisaDetailFragment.getVisa(this.fragment));
		this.fragment.startActivity(intent);
	}

}
