/*
 * Recalculates the ticket booking total after every edit of the credits input. The other two
 * callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.oasis.TicketReserveFragment;

public class CreditsTextWatcher implements TextWatcher {
	final TicketReserveFragment fragment;

	public CreditsTextWatcher(TicketReserveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs once the edit is in place, so updateTotalPrice reads the new text, including an
		// empty one.
		TicketReserveFragment.updateTotalPrice(fragment);
	}
}
