/*
 * Lowers the quantity shown on the reserve fragment by one and recomputes the total, disabling the
 * given button once the count reaches one.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.VisaReserveFragment;

public class DecrementVisaQuantityClickListener implements View.OnClickListener {
	final VisaReserveFragment fragment;
	private final Button button;
	public DecrementVisaQuantityClickListener(VisaReserveFragment fragment, Button button) {
		super();
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		int count = this.fragment.getQuantity() - 1;					
		// Example: at quantity 2 the count is 1, so the text becomes 1 and the button is disabled.
		// At quantity 1 the count is 0, so the button stays disabled and nothing else changes.
		if (count <= 1)
			this.button.setEnabled(false);
		if (count > 0) {
			this.fragment.getQuantityText().setText(count + "");
			this.fragment.recalcTotal();
		}
	}
}
