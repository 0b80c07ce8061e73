/*
 * Shows the credits input layout while the toggle is checked and hides it when the toggle is
 * unchecked.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.elvavan.oasis.TourReserveFragment;

public class TourCreditsToggleListener implements
		CompoundButton.OnCheckedChangeListener {

	final TourReserveFragment fragment;
	private final LinearLayout layout;

	public TourCreditsToggleListener(TourReserveFragment fragment,
			LinearLayout layout) {
		this.fragment = fragment;
		this.layout = layout;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			layout.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.GONE);
			// Unchecking also empties the credits field, so no amount is left behind in the hidden
			// input.
			TourReserveFragment.getCreditsEdit(fragment).setText("");
		}
	}

}
