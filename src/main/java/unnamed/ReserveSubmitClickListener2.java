package unnamed;

import android.view.View;

import com.elvavan.oasis.TourReserveFragment;

/**
 * Submit button handler that hands the whole reservation to the fragment's submitReservationFor.
 */
public class ReserveSubmitClickListener2 implements View.OnClickListener {

	final TourReserveFragment fragment;

	public ReserveSubmitClickListener2(TourReserveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		TourReserveFragment
				.submitReservationFor(fragment);
	}

}
