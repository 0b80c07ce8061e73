/*
 * Recomputes the reserve fragment's total after each edit of the watched text; the before-change
 * and during-change callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.oasis.VisaReserveFragment;

public class VisaReserveTextWatcher implements TextWatcher {
	final VisaReserveFragment fragment;
	public VisaReserveTextWatcher(VisaReserveFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onTextChanged(CharSequence chs, int start,int before, int count) {}

	@Override
	public void beforeTextChanged(CharSequence chs, int start,int count, int after) {}

	@Override
	public void afterTextChanged(Editable edit) {
		// Running only after the change means the total is computed from the finished text.
		this.fragment.recalcTotal();
	}
}
