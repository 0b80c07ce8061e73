package unnamed;

import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.InsuranceReserveFragment;

/**
 * Lowers the third count by one and disables the button once the count reaches zero.
 */
public class DecreaseCountClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;
    private final Button decreaseButton;

    public DecreaseCountClickListener(final InsuranceReserveFragment insuranceReserveFragment, final Button button) {
        this.fragment = insuranceReserveFragment;
        this.decreaseButton = button;
    }

    @Override
    public void onClick(View view) {
        final int k = -1 + InsuranceReserveFragment.getThirdCount(fragment);
        if (k <= 0) {
            decreaseButton.setEnabled(false);
        }
        // If the count is already 0, k is -1, so neither the label nor the summary changes.
        if (k >= 0) {
            InsuranceReserveFragment.getThirdCountView(fragment).setText(new StringBuilder(String.valueOf(k)).toString());
            InsuranceReserveFragment.updateSummary(fragment);
        }
    }
}
