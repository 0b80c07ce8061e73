package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.elvavan.oasis.R;
import com.elvavan.oasis.TourListFragment;

/**
 * Opens the category filter dialog. The button passed in is relabelled by
 * TourCategoryDialogListener once an item is picked.
 */
public class TourCategoryButtonListener implements View.OnClickListener {

    final TourListFragment fragment;
    private final Button button;

    public TourCategoryButtonListener(TourListFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(R.string.category_filter_title)
                .setItems(R.array.category_filter_labels,
                        new TourCategoryDialogListener(this, button));

        builder.create().show();
    }
}
