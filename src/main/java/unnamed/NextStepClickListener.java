package unnamed;

import android.view.View;

import com.elvavan.oasis.InsuranceReserveFragment;

/**
 * Asks the fragment for its next step. The clicked view is not used.
 */
public class NextStepClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;

    public NextStepClickListener(final InsuranceReserveFragment insuranceReserveFragment) {
        this.fragment = insuranceReserveFragment;
    }

    @Override
    public void onClick(View view) {
        InsuranceReserveFragment.nextStep(fragment);
    }
}
