/*
 * Holds the seven text views of one order row, which the adapter fills, along with the adapter
 * that created it.
 */
package unnamed;

import android.widget.TextView;

import com.elvavan.oasis.OrderListFragment;

public final class OrderViewHolder {
  public TextView idView;
  public TextView stateView;
  public TextView contactView;
  public TextView titleView;
  public TextView createdAtView;
  public TextView payView;
  public TextView priceView;
  final OrderListFragment.OrderAdapter adapter;

  public OrderViewHolder(OrderListFragment.OrderAdapter adapter) {
    this.adapter = adapter;
  }
}
