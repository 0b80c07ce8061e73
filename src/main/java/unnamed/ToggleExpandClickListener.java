/*
 * Toggles the list fragment's description between two lines and unlimited lines. It switches the
 * button label between expand and collapse, and flips the fragment's descExpanded flag after the
 * view change.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.VisaListFragment;
import com.elvavan.oasis.R;

public class ToggleExpandClickListener implements View.OnClickListener {
	final VisaListFragment fragment;
	private final Button button;
	public ToggleExpandClickListener(VisaListFragment fragment, Button button) {
		super();
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		// The descExpanded flag: false means collapsed, so this tap
		// shows all lines.
		if (!this.fragment.getDescExpanded()) {
			this.button.setText(R.string.collapse);
			this.fragment.getDescText().setMaxLines(Integer.MAX_VALUE);
		} else {
			// Expanded state: cap the text at two lines again and offer expand.
			this.button.setText(R.string.expand);
			this.fragment.getDescText().setMaxLines(2);
		}
		// The flag is read again here and inverted, so this step must come after the branch that
		// tested it.
		this.fragment.setDescExpanded(!this.fragment.getDescExpanded());
	}
}
