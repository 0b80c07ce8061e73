/*
 * Shows the credits input row while its switch is checked. When the switch is unchecked, it hides
 * the row and empties the field the fragment exposes.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.elvavan.oasis.VisaReserveFragment;

public class VisaCreditsToggleListener implements CompoundButton.OnCheckedChangeListener {
	final VisaReserveFragment fragment;
	private final LinearLayout layout;
	public VisaCreditsToggleListener(VisaReserveFragment fragment, LinearLayout layout) {
		super();
		this.fragment = fragment;
		this.layout = layout;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			this.layout.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE frees the row's space, so the views below move up.
			this.layout.setVisibility(View.GONE);
			// Unchecking also clears the credits text, so checking again shows an empty field.
			this.fragment.getCreditsEdit().setText("");
		}
	}
}
