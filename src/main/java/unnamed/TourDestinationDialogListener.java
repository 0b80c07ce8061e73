/*
 * Applies a pick from a dialog built on the sort_order arrays: the chosen label goes on the
 * button, the value at the same index becomes the fragment's city filter, and the list reloads
 * from page 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import com.elvavan.oasis.R;
import com.elvavan.oasis.TourListFragment;

class TourDestinationDialogListener implements DialogInterface.OnClickListener {

    final TourDestinationButtonListener parent;
    private final Button button;

    TourDestinationDialogListener(TourDestinationButtonListener parent, Button button) {
        this.parent = parent;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] labels = parent.fragment.getResources().getStringArray(
                R.array.sort_order_labels);
        // Values are looked up at the index of the labels, so the two arrays must line up item for
        // item.
        String[] values = parent.fragment.getResources().getStringArray(
                R.array.sort_order_values);
        // Read before the branch, so an index past the labels array throws here even for item 0.
        String label = labels[which];

        // Item 0 clears the city filter to an empty string and restores the title on the button.
        if (which == 0) {
            button.setText(R.string.sort_order_title);
        } else {
            button.setText(label);
        }

        TourListFragment.setCityFilter(parent.fragment,
                which == 0 ? "" : values[which]);
        // Reloading page 1 replaces the current list, because TourListCallback clears the tours
        // for page 1.
        TourListFragment.loadPage(parent.fragment, 1);
    }

}
