package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.oasis.InsuranceReserveFragment;

/**
 * Recomputes the summary after every change to the watched text. The other two callbacks do
 * nothing.
 */
public class SummaryTextWatcher implements TextWatcher {
    final InsuranceReserveFragment fragment;

    public SummaryTextWatcher(final InsuranceReserveFragment insuranceReserveFragment) {
        this.fragment = insuranceReserveFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        InsuranceReserveFragment.updateSummary(fragment);
    }
}
