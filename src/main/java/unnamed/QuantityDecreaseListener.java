package unnamed;

import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.TicketReserveFragment;

public class QuantityDecreaseListener implements View.OnClickListener {
	final TicketReserveFragment fragment;
	private final Button minusButton;

	public QuantityDecreaseListener(TicketReserveFragment fragment, Button minusButton) {
		this.fragment = fragment;
		this.minusButton = minusButton;
	}

	@Override
	public void onClick(View v) {
		// The quantity never drops below 1: the form does not check it on submit. Reaching 1
		// disables the button.
		int quantity = TicketReserveFragment.getQuantity(fragment) - 1;
		if (quantity <= 1) {
			minusButton.setEnabled(false);
		}
		if (quantity >= 1) {
			TicketReserveFragment.getQuantityView(fragment).setText(String.valueOf(quantity));
			TicketReserveFragment.updateTotalPrice(fragment);
		}
	}
}
