package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.oasis.TourListFragment;

/**
 * Holds the views of one tour row so the adapter can fill them without looking them up again.
 */
public final class TourViewHolder {


    public ImageView icon;
    public TextView title;
    public TextView detail;
    public TextView date;
    public TextView price;
    public TextView seats;
    final TourListFragment.TourAdapter adapter;

    public TourViewHolder(TourListFragment.TourAdapter adapter) {
        this.adapter = adapter;
    }
}
