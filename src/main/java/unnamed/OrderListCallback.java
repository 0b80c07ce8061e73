/*
 * Retrofit callback for loading the order list. Both outcomes first close the progress dialog and
 * end the pull-to-refresh state. A failure then shows a toast. A success replaces the fragment's
 * order list with the response data and tells the adapter to redraw.
 */
package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.OrderListFragment;
import com.elvavan.oasis.R;
import com.elvavan.oasis.model.Order;
import com.elvavan.oasis.model.OrderListModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderListCallback implements Callback<OrderListModel> {

  final OrderListFragment outerFragment;

  public OrderListCallback(OrderListFragment outerFragment) {
    this.outerFragment = outerFragment;
  }

  @Override
  public void success(OrderListModel model, Response response) {
    handleOrders(model, response);
  }

  @Override
  public void failure(RetrofitError error) {
    OrderListFragment.getProgressDialog(outerFragment).dismiss();
    OrderListFragment.getListView(outerFragment).onRefreshComplete();
    Toast.makeText(outerFragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
  }

  /**
   * If the flag is false or data is null, the old orders stay on screen; an empty data list clears
   * them.
   */
  public void handleOrders(OrderListModel model, Response response) {
    OrderListFragment.getProgressDialog(outerFragment).dismiss();
    OrderListFragment.getListView(outerFragment).onRefreshComplete();
    if (model.getSuccess() && model.getData() != null) {
      // Clearing before adding makes each load replace the list instead of appending to it, so a
      // second refresh does not duplicate rows.
      OrderListFragment.getOrders(outerFragment).clear();
      for (Order order : model.getData()) {
        OrderListFragment.getOrders(outerFragment).add(order);
      }
      OrderListFragment.getAdapter(outerFragment).notifyDataSetChanged();
    }
  }

}
