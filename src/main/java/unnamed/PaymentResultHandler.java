/*
 * Handler that turns payment-screen messages into toasts. Code 1 carries the raw Alipay result
 * string, and code 2 carries the account-exists flag. For payments, status 9000 shows a success
 * notice and finishes the activity, 8000 shows a pending notice, and any other status shows a
 * failure. Messages with other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.pay.PayResult;
import com.elvavan.oasis.PaymentFragment;

public class PaymentResultHandler extends Handler {
  final PaymentFragment fragment;

  public PaymentResultHandler(PaymentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1: {
        PayResult payResult = new PayResult((String) msg.obj);
        // The return value of getResult is discarded; only the status code decides the branches
        // below.
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
          Toast.makeText(fragment.getActivity(), "恭喜您购买成功，请到“我的订单”中查看您的订单。预订签证用户请将护照邮寄到：\n"
              + "示例市示例区示例路1号示例大厦1楼\n收件人：示例旅行社\n电话：000-12345678", Toast.LENGTH_SHORT).show();
          // Finishing the host activity closes the payment screen only after a success; pending
          // and failed payments leave it open.
          fragment.getActivity().finish();
        } else {
          // "8000"代表支付结果还在等待确认
          if (TextUtils.equals(resultStatus, "8000")) {
            Toast.makeText(fragment.getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();
          } else {
            // 其他值判断为支付失败
            Toast.makeText(fragment.getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
          }
        }
        break;
      }
      case 2: {
        // msg.obj is the Boolean posted with code 2, so the toast ends in true or false.
        Toast.makeText(fragment.getActivity(), "校验结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
        break;
      }
      default:
        break;
    }
  }
}
