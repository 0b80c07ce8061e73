/*
 * Click handler that passes each tap on its view straight to the reservation fragment's submit
 * step, with no checks of its own.
 */
package unnamed;

import android.view.View;

import com.elvavan.oasis.VisaReserveFragment;

public class VisaReserveSubmitClickListener implements View.OnClickListener {
	final VisaReserveFragment fragment;
	public VisaReserveSubmitClickListener(VisaReserveFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.submitReservation();
	}
}
