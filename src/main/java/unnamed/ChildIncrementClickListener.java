/*
 * Raises the child count shown in the reservation fragment by one, enables the button given at
 * construction, and recomputes the total.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.TourReserveFragment;

public class ChildIncrementClickListener implements View.OnClickListener {

	final TourReserveFragment fragment;
	private final Button button;

	public ChildIncrementClickListener(TourReserveFragment fragment,
			Button button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		int childCount = TourReserveFragment.getChildCount(fragment);
		TourReserveFragment.getChildCountView(fragment).setText(
				String.valueOf(childCount + 1));
		// Enabled on every increment, since the count just written is at least one whenever the
		// old count was not negative.
		button.setEnabled(true);

		TourReserveFragment.refreshTotal(fragment);
	}
}
