/*
 * Opens the terms activity from the reserve fragment on tap, using the fragment's activity as
 * context and attaching no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.VisaReserveFragment;

public class TermsClickListener implements View.OnClickListener {
	final VisaReserveFragment fragment;
	public TermsClickListener(VisaReserveFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(),com.elvavan.oasis.TermActivity.class);
		this.fragment.startActivity(intent);		
	}

}
