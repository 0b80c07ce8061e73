package unnamed;

import android.widget.TextView;

import com.elvavan.oasis.StoreListFragment;

/**
 * Caches the row views of one store for its adapter.
 */
public final class StoreViewHolder {
    public TextView titleView;
    public TextView addressView;
    public TextView telView;
    public TextView faxView;
    final StoreListFragment.StoreAdapter adapter;

    public StoreViewHolder(StoreListFragment.StoreAdapter adapter) {
        this.adapter = adapter;
    }
}
