/*
 * Shows or hides the credits section of the ticket booking form as its check box toggles.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.elvavan.oasis.TicketReserveFragment;

public class CreditsToggleListener implements CompoundButton.OnCheckedChangeListener {
	final TicketReserveFragment fragment;
	private final LinearLayout layout;

	public CreditsToggleListener(TicketReserveFragment fragment, LinearLayout layout) {
		this.fragment = fragment;
		// layout is the section whose visibility follows the checked state.
		this.layout = layout;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Unchecking hides the credits section and clears its input, whose watcher then updates
		// the total.
		if (isChecked) {
			layout.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.GONE);
			// Clearing the text as well as hiding the section stops credits that are no longer
			// visible from still lowering the total.
			TicketReserveFragment.getCreditsInput(fragment).setText("");
		}
	}
}
