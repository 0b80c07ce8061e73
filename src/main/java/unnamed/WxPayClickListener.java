/*
 * Click listener that starts WeChat Pay by calling the static PaymentFragment.wxPay with the
 * fragment.
 */
package unnamed;

import android.view.View;

import com.elvavan.oasis.PaymentFragment;

public class WxPayClickListener implements View.OnClickListener {
  final PaymentFragment fragment;

  public WxPayClickListener(PaymentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    PaymentFragment.wxPay(fragment);

  }

}
