/*
 * Raises the first count by one on each click. It reads the value through getFirstCount, writes
 * the sum as the label text, enables the given button and refreshes the summary.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.InsuranceReserveFragment;

public class IncrementFirstCountClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;
    private final Button incrementButton;

    public IncrementFirstCountClickListener(final InsuranceReserveFragment insuranceReserveFragment, final Button button) {
        this.fragment = insuranceReserveFragment;
        this.incrementButton = button;
    }

    @Override
    public void onClick(View view) {
        // No upper bound is checked, so 3 becomes 4 on every click.
        final int newCount = InsuranceReserveFragment.getFirstCount(fragment) + 1;
        InsuranceReserveFragment.getFirstCountView(fragment).setText(String.valueOf(newCount));
        incrementButton.setEnabled(true);
        InsuranceReserveFragment.updateSummary(fragment);
    }
}
