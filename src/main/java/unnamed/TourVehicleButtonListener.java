package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.R;
import com.elvavan.oasis.TourListFragment;

/**
 * Opens a dialog built from the price_filter arrays. TourVehicleDialogListener handles the pick
 * and relabels the button passed in.
 */
public class TourVehicleButtonListener implements View.OnClickListener {

    final TourListFragment fragment;
    private final Button button;

    public TourVehicleButtonListener(TourListFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                fragment.getActivity());
        builder.setTitle(R.string.price_filter_title)
                .setItems(R.array.price_filter_labels,
                        new TourVehicleDialogListener(this, button));

        builder.create().show();
    }
}
