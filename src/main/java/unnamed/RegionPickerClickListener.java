/*
 * Opens a titled dialog listing the region string array. The chosen entry is handled by a
 * RegionPickerItemListener, which receives this listener and the button whose label shows the
 * selection.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.VisaListFragment;
import com.elvavan.oasis.R;

public class RegionPickerClickListener implements View.OnClickListener {
	final VisaListFragment fragment;
	private final Button button;
	public RegionPickerClickListener(VisaListFragment fragment, Button button) {
		super();
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
		// The item listener reads R.array.region again to map the tapped index back to its text,
		// so both places must use the same array.
		builder.setTitle("选择领区").setItems(R.array.region, new RegionPickerItemListener(this, button));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
