/*
 * Lowers the first count on each click. It reads the current value through
 * InsuranceReserveFragment.getFirstCount, writes the value minus one as the label text and then
 * refreshes the summary.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.InsuranceReserveFragment;

public class DecrementFirstCountClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;
    private final Button decrementButton;

    public DecrementFirstCountClickListener(final InsuranceReserveFragment insuranceReserveFragment, final Button button) {
        this.fragment = insuranceReserveFragment;
        this.decrementButton = button;
    }

    @Override
    public void onClick(View v) {
        final int newCount = InsuranceReserveFragment.getFirstCount(fragment) - 1;
        // Reaching 0 disables the button. For example, a count of 1 gives 0, so the label shows 0
        // and the button is disabled.
        if (newCount <= 0) {
            decrementButton.setEnabled(false);
        }
        // If the count is already 0, newCount is -1, so neither the label nor the summary changes.
        if (newCount >= 0) {
            InsuranceReserveFragment.getFirstCountView(fragment).setText(String.valueOf(newCount));
            InsuranceReserveFragment.updateSummary(fragment);
        }
    }
}
