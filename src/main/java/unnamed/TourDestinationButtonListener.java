/*
 * Shows a list dialog on the tour list screen. A new TourDestinationDialogListener, given the
 * button to relabel, applies the picked index to the city filter using the sort_order arrays.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.R;
import com.elvavan.oasis.TourListFragment;

/**
 * Opens the destination dialog. TourDestinationDialogListener applies the choice and relabels the button
 * passed in.
 */
public class TourDestinationButtonListener implements View.OnClickListener {

    final TourListFragment fragment;
    private final Button button;

    public TourDestinationButtonListener(TourListFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                fragment.getActivity());
        // The items come from the same labels array that the dialog listener indexes by the picked
        // position, so item 0 here is its reset entry.
        builder.setTitle(R.string.sort_order_title)
                .setItems(R.array.sort_order_labels,
                        new TourDestinationDialogListener(this, button));

        builder.create().show();
    }

}
