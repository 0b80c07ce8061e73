/*
 * Holds the image and text views of one tour row in public fields filled by whoever uses it, plus
 * the TourAdapter passed at construction.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.oasis.TourListFragment;

public final class TourViewHolder {


    public ImageView icon;
    public TextView title;
    public TextView marketPrice;
    public TextView playDays;
    public TextView startCity;
    public TextView price;
    final TourListFragment.TourAdapter adapter;

    public TourViewHolder(TourListFragment.TourAdapter adapter) {
        this.adapter = adapter;
    }
}
