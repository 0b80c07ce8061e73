/*
 * Applies a pick from the dialog built on the price_filter arrays: it relabels the button, sets
 * the fragment's vehicle filter from the key at the same index and reloads the tour list from page
 * 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import com.elvavan.oasis.R;
import com.elvavan.oasis.TourListFragment;

class TourVehicleDialogListener implements DialogInterface.OnClickListener {

    final TourVehicleButtonListener parent;
    private final Button button;

    TourVehicleDialogListener(TourVehicleButtonListener parent, Button button) {
        this.parent = parent;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] labels = parent.fragment.getResources().getStringArray(
                R.array.price_filter_labels);
        // Keys are read at the index of the labels, so both arrays need the same order and length.
        String[] vehicles = parent.fragment.getResources().getStringArray(
                R.array.price_filter_keys);
        String label = labels[which];

        // Item 0 means no filter: the title returns to the button and the filter becomes an empty
        // string.
        if (which == 0) {
            button.setText(R.string.price_filter_title);
        } else {
            button.setText(label);
        }

        TourListFragment.setVehicleFilter(parent.fragment,
                which == 0 ? "" : vehicles[which]);
        // Page 1 makes TourListCallback replace the current tours with the filtered result.
        TourListFragment.loadPage(parent.fragment, 1);
    }

}
