/*
 * Lowers the second count on each click. It reads the value through getSecondCount, subtracts one,
 * writes the result as the second label's text and then recomputes the fragment's summary.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.InsuranceReserveFragment;

public class DecrementSecondCountClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;
    private final Button decrementButton;

    public DecrementSecondCountClickListener(final InsuranceReserveFragment insuranceReserveFragment, final Button button) {
        this.fragment = insuranceReserveFragment;
        this.decrementButton = button;
    }

    @Override
    public void onClick(View view) {
        final int newCount = InsuranceReserveFragment.getSecondCount(fragment) - 1;
        // Both the 1-to-0 step and any click past 0 disable the button. For example, a count of 1
        // becomes 0 and the button is switched off.
        if (newCount <= 0) {
            decrementButton.setEnabled(false);
        }
        // If the count is already 0, newCount is -1, so nothing is written and the summary is not
        // refreshed.
        if (newCount >= 0) {
            InsuranceReserveFragment.getSecondCountView(fragment).setText(String.valueOf(newCount));
            InsuranceReserveFragment.updateSummary(fragment);
        }
    }
}
