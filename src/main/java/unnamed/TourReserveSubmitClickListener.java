/*
 * Passes each submit click to TourReserveFragment.submitReservationFor, which carries out the
 * whole submission.
 */
package unnamed;

import android.view.View;

import com.elvavan.oasis.TourReserveFragment;

public class TourReserveSubmitClickListener implements View.OnClickListener {

	final TourReserveFragment fragment;

	public TourReserveSubmitClickListener(TourReserveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		TourReserveFragment
				.submitReservationFor(fragment);
	}

}
