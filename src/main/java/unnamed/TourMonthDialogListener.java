/*
 * Applies a pick from the month dialog: it relabels the button, sets the fragment's date filter
 * and reloads the tour list from page 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import com.elvavan.oasis.R;
import com.elvavan.oasis.TourListFragment;

class TourMonthDialogListener implements DialogInterface.OnClickListener {

    final TourMonthButtonListener parent;
    private final Button button;

    TourMonthDialogListener(TourMonthButtonListener parent, Button button) {
        this.parent = parent;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Month titles and month labels are two fragment lists read at the same index; the title
        // goes on the button and the label becomes the filter value.
        String title = TourListFragment.getMonthTitles(parent.fragment).get(which);

        // Item 0 clears the date filter to an empty string and puts the date filter title back on
        // the button.
        if (which == 0) {
            button.setText(R.string.date_filter_title);
        } else {
            button.setText(title);
        }

        TourListFragment.setDateFilter(parent.fragment,
                which == 0 ? "" : TourListFragment.getMonthLabels(parent.fragment).get(which));
        TourListFragment.loadPage(parent.fragment, 1);
    }
}
