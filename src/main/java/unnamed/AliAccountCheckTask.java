/*
 * Runnable that asks the Alipay SDK whether an account exists and posts the boolean result to the
 * payment fragment's handler.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.elvavan.oasis.PaymentFragment;

public class AliAccountCheckTask implements Runnable {
  final PaymentFragment fragment;

  public AliAccountCheckTask(PaymentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    PayTask payTask = new PayTask(fragment.getActivity());
    // 调用查询接口，获取查询结果
    boolean isExist = payTask.checkAccountIfExist();
    Message msg = new Message();
    // The code 2 lets the receiving handler tell this check apart from a payment result, which
    // AliPayTask posts with code 1.
    msg.what = 2;
    msg.obj = isExist;
    PaymentFragment.getHandler(fragment).sendMessage(msg);
  }

}
