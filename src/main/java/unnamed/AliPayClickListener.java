/*
 * Click listener that starts an Alipay payment by calling the fragment's aliPay method on every
 * tap.
 */
package unnamed;

import android.view.View;

import com.elvavan.oasis.PaymentFragment;

public class AliPayClickListener implements View.OnClickListener {
  final PaymentFragment fragment;

  public AliPayClickListener(PaymentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.aliPay();
  }

}
