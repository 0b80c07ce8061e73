package unnamed;

import android.widget.TextView;

import com.elvavan.oasis.OrderListFragment;

public final class OrderViewHolder {
  public TextView titleView;
  public TextView dateView;
  public TextView amountView;
  public TextView priceView;
  public TextView statusView;
  public TextView numberView;
  public TextView typeView;
  final OrderListFragment.OrderAdapter adapter;

  public OrderViewHolder(OrderListFragment.OrderAdapter adapter) {
    this.adapter = adapter;
  }
}
