package unnamed;

import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.InsuranceReserveFragment;

public class IncrementCountClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;
    private final Button incrementButton;

    public IncrementCountClickListener(final InsuranceReserveFragment insuranceReserveFragment, final Button button) {
        this.fragment = insuranceReserveFragment;
        this.incrementButton = button;
    }

    @Override
    public void onClick(View view) {
        final int i = 1 + InsuranceReserveFragment.getFirstCount(fragment);
        InsuranceReserveFragment.getFirstCountView(fragment).setText(new StringBuilder(String.valueOf(i)).toString());
        // The button given at construction is enabled on every click. No upper limit is applied to
        // the count.
        incrementButton.setEnabled(true);
        InsuranceReserveFragment.updateSummary(fragment);
    }
}
