package unnamed;

import android.view.View;

import com.elvavan.oasis.InsuranceReserveFragment;

/**
 * Asks the fragment to reload. The clicked view is not used.
 */
public class ReloadClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;

    public ReloadClickListener(final InsuranceReserveFragment insuranceReserveFragment) {
        this.fragment = insuranceReserveFragment;
    }

    @Override
    public void onClick(View view) {
        InsuranceReserveFragment.reload(fragment);
    }
}
