/*
 * Raises the displayed quantity on the reserve fragment by one, re-enables the given button and
 * recomputes the total.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.VisaReserveFragment;

public class IncrementVisaQuantityClickListener implements View.OnClickListener {
	final VisaReserveFragment fragment;
	private final Button button;
	public IncrementVisaQuantityClickListener(VisaReserveFragment fragment, Button button) {
		super();
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		int count = this.fragment.getQuantity();		
		this.fragment.getQuantityText().setText(count + 1 + "");
		// Example: quantity 1 becomes 2. The button is enabled on every tap, and no upper limit is
		// checked.
		this.button.setEnabled(true);
		this.fragment.recalcTotal();
	}
}
