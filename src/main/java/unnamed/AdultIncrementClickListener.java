/*
 * Raises the adult count shown in the reservation fragment by one, enables the button given at
 * construction, and recomputes the total.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.TourReserveFragment;

public class AdultIncrementClickListener implements View.OnClickListener {

	final TourReserveFragment fragment;
	private final Button button;

	public AdultIncrementClickListener(TourReserveFragment fragment,
			Button button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		int adultCount = TourReserveFragment.getAdultCount(fragment);
		TourReserveFragment.getAdultCountView(fragment).setText(
				String.valueOf(adultCount + 1));
		// Enabled on every increment, since the count just written is at least one whenever the
		// old count was not negative.
		button.setEnabled(true);

		TourReserveFragment.refreshTotal(fragment);
	}
}
