/*
 * Recomputes the insurance reserve summary whenever a compound button it listens to changes state.
 * Checking and unchecking trigger the same refresh, and isChecked is not used.
 */
package unnamed;

import android.widget.CompoundButton;

import com.elvavan.oasis.InsuranceReserveFragment;

public class SummaryCheckListener implements CompoundButton.OnCheckedChangeListener {
    final InsuranceReserveFragment fragment;

    public SummaryCheckListener(final InsuranceReserveFragment insuranceReserveFragment) {
        this.fragment = insuranceReserveFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        InsuranceReserveFragment.updateSummary(fragment);
    }
}
