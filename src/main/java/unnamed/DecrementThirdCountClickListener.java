/*
 * Lowers the third count on each click. It reads the value through getThirdCount, writes the value
 * minus one as the third label's text and then refreshes the summary.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.InsuranceReserveFragment;

public class DecrementThirdCountClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;
    private final Button decreaseButton;

    public DecrementThirdCountClickListener(final InsuranceReserveFragment insuranceReserveFragment, final Button button) {
        this.fragment = insuranceReserveFragment;
        this.decreaseButton = button;
    }

    @Override
    public void onClick(View view) {
        final int newCount = InsuranceReserveFragment.getThirdCount(fragment) - 1;
        // A count of 1 drops to 0 and disables the button in the same click, so no further
        // decrease is offered.
        if (newCount <= 0) {
            decreaseButton.setEnabled(false);
        }
        // If the count is already 0, newCount is -1, so neither the label nor the summary changes.
        if (newCount >= 0) {
            InsuranceReserveFragment.getThirdCountView(fragment).setText(String.valueOf(newCount));
            InsuranceReserveFragment.updateSummary(fragment);
        }
    }
}
