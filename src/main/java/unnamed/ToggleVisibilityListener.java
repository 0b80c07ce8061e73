package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.elvavan.oasis.InsuranceReserveFragment;

/**
 * Shows the details area while checked and hides it when unchecked.
 */
public class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final InsuranceReserveFragment fragment;
    private final LinearLayout detailsLayout;

    public ToggleVisibilityListener(final InsuranceReserveFragment insuranceReserveFragment, final LinearLayout linearLayout) {
        this.fragment = insuranceReserveFragment;
        this.detailsLayout = linearLayout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            detailsLayout.setVisibility(View.VISIBLE);
        } else {
            detailsLayout.setVisibility(View.GONE);
            // Unchecking also empties the details input, so earlier text is not kept.
            InsuranceReserveFragment.getCreditEdit(fragment).setText("");
        }
    }
}
