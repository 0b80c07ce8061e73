/*
 * Refreshes the insurance reserve summary after each edit to a watched text field. Only
 * afterTextChanged acts and the other two callbacks are empty, so the summary is rebuilt once per
 * change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.oasis.InsuranceReserveFragment;

public class SummaryTextWatcher implements TextWatcher {
    final InsuranceReserveFragment fragment;

    public SummaryTextWatcher(final InsuranceReserveFragment insuranceReserveFragment) {
        this.fragment = insuranceReserveFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        InsuranceReserveFragment.updateSummary(fragment);
    }
}
