/*
 * Lowers the child count shown in the reservation fragment by one and recomputes the total,
 * disabling the button given at construction once the count reaches zero.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.TourReserveFragment;

public class ChildDecrementClickListener implements View.OnClickListener {

	final TourReserveFragment fragment;
	private final Button button;

	public ChildDecrementClickListener(TourReserveFragment fragment,
			Button button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		// From a count of 1 this gives 0, which disables the button, writes "0" and refreshes.
		// From 0 it gives -1, which only disables the button and leaves the text and total as they
		// were.
		int childCount = TourReserveFragment.getChildCount(fragment) - 1;
		if (childCount <= 0)
			button.setEnabled(false);

		if (childCount >= 0) {
			TourReserveFragment.getChildCountView(fragment).setText(
					String.valueOf(childCount));

			TourReserveFragment.refreshTotal(fragment);
		}
	}

}
