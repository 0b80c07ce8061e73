/*
 * Raises the ticket quantity shown on the booking form by one per tap, then recomputes the total
 * price.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.TicketReserveFragment;

public class QuantityIncreaseListener implements View.OnClickListener {
	final TicketReserveFragment fragment;
	private final Button minusButton;

	public QuantityIncreaseListener(TicketReserveFragment fragment, Button minusButton) {
		this.fragment = fragment;
		this.minusButton = minusButton;
	}

	@Override
	public void onClick(View v) {
		// No upper limit; from 2 up the minus button is usable again.
		TicketReserveFragment.getQuantityView(fragment).setText(
				String.valueOf(TicketReserveFragment.getQuantity(fragment) + 1));
		minusButton.setEnabled(true);
		// The total is recomputed only after the new quantity has been written, so it reflects
		// this tap.
		TicketReserveFragment.updateTotalPrice(fragment);
	}
}
