package unnamed;

import android.widget.TextView;

import com.elvavan.oasis.TourPriceListFragment;

/**
 * Holds the views of one departure-date row so the adapter can fill them without looking them up again.
 */
public final class PriceViewHolder {

    public TextView startDateView;
    public TextView seatsView;
    public TextView adultLayout;
    public TextView adultPriceView;
    public TextView childLayout;
    public TextView childPriceView;
    public TextView roomLayout;
    public TextView roomPriceView;
    final TourPriceListFragment.PriceAdapter adapter;

    public PriceViewHolder(TourPriceListFragment.PriceAdapter adapter) {
        this.adapter = adapter;
    }
}
