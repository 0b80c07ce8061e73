/*
 * Runnable that runs an Alipay payment for the given order string and posts the SDK's raw result
 * string to the payment fragment's handler.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.elvavan.oasis.PaymentFragment;

public class AliPayTask implements Runnable {
  final PaymentFragment fragment;
  /**
   * The order string is passed to PayTask.pay as it is; the message uses code 1 so the handler can
   * tell it from the account check.
   */
  private final String payInfo;

  public AliPayTask(PaymentFragment fragment, String payInfo) {
    this.fragment = fragment;
    this.payInfo = payInfo;
  }

  @Override
  public void run() {
    String result = new PayTask(fragment.getActivity()).pay(payInfo); // 构造PayTask 对象
    Message msg = new Message();
    msg.what = 1;
    msg.obj = result;
    PaymentFragment.getHandler(fragment).sendMessage(msg);
  }

}
