/*
 * Listener for the list's last visible item; onLastItemVisible has an empty body, so reaching the
 * bottom loads nothing more.
 */
package unnamed;

import com.elvavan.oasis.OrderListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class OrderListLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
  final OrderListFragment outerFragment;

  public OrderListLastItemListener(OrderListFragment outerFragment) {
    this.outerFragment = outerFragment;
  }

  @Override public void onLastItemVisible() {
  }

}
