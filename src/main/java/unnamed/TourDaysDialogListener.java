/*
 * Applies a pick from the trip days dialog: it relabels the button, sets the fragment's days
 * filter and reloads the tour list from page 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import com.elvavan.oasis.R;
import com.elvavan.oasis.TourListFragment;

class TourDaysDialogListener implements DialogInterface.OnClickListener {

    final TourDaysButtonListener parent;
    private final Button button;

    TourDaysDialogListener(TourDaysButtonListener parent,
                               Button button) {
        this.parent = parent;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] labels = parent.fragment.getResources().getStringArray(
                R.array.category_filter_labels);
        // Keys are read at the same index as the labels, so both arrays must keep the order and
        // length of the dialog items.
        String[] days = parent.fragment.getResources().getStringArray(
                R.array.category_filter_keys);
        String label = labels[which];

        // Item 0 stands for no filter: the button goes back to the title and the filter becomes an
        // empty string.
        if (which == 0) {
            button.setText(R.string.category_filter_title);
        } else {
            button.setText(label);
        }

        TourListFragment.setDaysFilter(parent.fragment,
                which == 0 ? "" : days[which]);
        // Loading page 1 makes TourListCallback clear the old tours before adding the filtered
        // ones.
        TourListFragment.loadPage(parent.fragment, 1);
    }
}
