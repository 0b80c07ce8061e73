package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.R;
import com.elvavan.oasis.TourListFragment;

/**
 * Opens the trip days filter dialog. The button passed in is relabelled by
 * TourDaysDialogListener once an item is picked.
 */
public class TourDaysButtonListener implements View.OnClickListener {

    final TourListFragment fragment;
    private final Button button;

    public TourDaysButtonListener(TourListFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(R.string.category_filter_title)
                .setItems(R.array.category_filter_labels,
                        new TourDaysDialogListener(this, button));

        builder.create().show();
    }
}
