/*
 * Forwards a submit tap on the ticket booking form to the fragment's static submit step. The
 * tapped view is ignored.
 */
package unnamed;

import android.view.View;

import com.elvavan.oasis.TicketReserveFragment;

public class SubmitClickListener implements View.OnClickListener {
	final TicketReserveFragment fragment;

	public SubmitClickListener(TicketReserveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		TicketReserveFragment.submitReservation(fragment);
	}
}
