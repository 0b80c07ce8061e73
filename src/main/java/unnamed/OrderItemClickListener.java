/*
 * Handles a tap on an order row with two separate checks. A paid insurance order in state 出单成功
 * opens its PDF download URL in a viewing app. An unpaid order not in state 已取消 opens
 * PaymentActivity with the order attached. The two cases cannot both apply, because one needs a
 * paid order and the other an unpaid one; an order matching neither does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.Constants;
import com.elvavan.oasis.OrderListFragment;
import com.elvavan.oasis.PaymentActivity;
import com.elvavan.oasis.PaymentFragment;
import com.elvavan.oasis.model.Order;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.util.LocalStore;

public class OrderItemClickListener implements AdapterView.OnItemClickListener {
  final OrderListFragment outerFragment;

  public OrderItemClickListener(OrderListFragment outerFragment) {
    this.outerFragment = outerFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The order comes from the adapter at the tapped position.
    final Order order = (Order) parent.getAdapter().getItem(position);
    // download the issued insurance PDF
    if (order.getPaid() && order.getOrderType().equals("insurance") && order.getState().equals("出单成功")) {
      User user = LocalStore.getUser(outerFragment.getActivity());
      // The URL carries the order id, the current time in milliseconds and the stored user's name
      // and password as query parameters.
      String url = Constants.WebDomain + "/app/insurance/pdf_download?id=" + order.getId() + "&t=" + System.currentTimeMillis() + "&u=" + user.getUserName() + "&p=" + user.getPassword();
      // An ACTION_VIEW intent leaves it to whichever app handles the URL to download or show the
      // file.
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
      outerFragment.startActivity(intent);
    }
    if (!order.getPaid() && !order.getState().equals("已取消")) {
      Intent intent = new Intent(outerFragment.getActivity(), PaymentActivity.class);
      // The Order goes in as an extra under PaymentFragment's key, so Order must be Parcelable or
      // Serializable for putExtra to accept it.
      intent.putExtra(PaymentFragment.EXTRA_ORDER, order);
      outerFragment.startActivity(intent);
    }
  }

}
