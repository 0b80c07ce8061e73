package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.elvavan.oasis.InsuranceReserveFragment;

/**
 * Shows the credits area while checked and hides it when unchecked.
 */
public class InsuranceCreditsToggleListener implements CompoundButton.OnCheckedChangeListener {
    final InsuranceReserveFragment fragment;
    private final LinearLayout creditsLayout;

    public InsuranceCreditsToggleListener(final InsuranceReserveFragment insuranceReserveFragment, final LinearLayout linearLayout) {
        this.fragment = insuranceReserveFragment;
        this.creditsLayout = linearLayout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            creditsLayout.setVisibility(View.VISIBLE);
        } else {
            creditsLayout.setVisibility(View.GONE);
            // Unchecking also empties the credits input, so earlier text is not kept.
            InsuranceReserveFragment.getCreditEdit(fragment).setText("");
        }
    }
}
