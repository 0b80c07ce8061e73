/*
 * Turns a tapped index in the region dialog into its region text, writes that text on the button
 * and filters the list fragment's visas by it.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import com.elvavan.oasis.VisaListFragment;
import com.elvavan.oasis.R;

class RegionPickerItemListener implements DialogInterface.OnClickListener {
	final RegionPickerClickListener parent;
	private final Button button;
	RegionPickerItemListener(RegionPickerClickListener parent, Button button) {
		super();
		this.parent = parent;
		this.button = button;
	}

	@Override
	public void onClick(DialogInterface di, int which) {
		String[] regions = this.parent.fragment.getResources().getStringArray(R.array.region);
		// The index comes from the dialog built from this same resource, so index 0 is the array's
		// first entry.
		String region = regions[which];
		this.button.setText(region);
		this.parent.fragment.filterVisas(region);
	}
}
