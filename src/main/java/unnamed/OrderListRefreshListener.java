/*
 * Pull-to-refresh listener on the order list; each pull reloads the orders through
 * OrderListFragment.loadOrders. The refresh state stays on until onRefreshComplete is called, as
 * OrderListCallback does on both outcomes.
 */
package unnamed;

import android.widget.ListView;

import com.elvavan.oasis.OrderListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
  final OrderListFragment outerFragment;

  public OrderListRefreshListener(OrderListFragment outerFragment) {
    this.outerFragment = outerFragment;
  }

  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    OrderListFragment.loadOrders(outerFragment);
  }

}
