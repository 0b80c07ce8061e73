/*
 * Recomputes the reservation total after each edit of the watched text; the before and during
 * hooks are empty, so only the finished text triggers a refresh.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.oasis.TourReserveFragment;

public class ReserveTextWatcher implements TextWatcher {

	final TourReserveFragment fragment;

	public ReserveTextWatcher(TourReserveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		TourReserveFragment.refreshTotal(fragment);
	}

}
