/*
 * Opens the month filter dialog on the tour list screen. Its items are the fragment's month titles
 * copied into an array. The picked index goes to a new TourMonthDialogListener, which sets the
 * date filter and relabels the button passed in.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.R;
import com.elvavan.oasis.TourListFragment;

public class TourMonthButtonListener implements View.OnClickListener {

    final TourListFragment fragment;
    private final Button button;

    public TourMonthButtonListener(TourListFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                fragment.getActivity());
        // toArray with a presized array copies the titles in list order, so three titles give a
        // three-item dialog.
        String[] titles = TourListFragment.getMonthTitles(fragment).toArray(
                new String[TourListFragment.getMonthTitles(fragment).size()]);

        // Item positions here match the indexes that TourMonthDialogListener reads from both month
        // lists.
        builder.setTitle(R.string.date_filter_title).setItems(
                titles,
                new TourMonthDialogListener(this, button)
        );

        builder.create().show();
    }
}
