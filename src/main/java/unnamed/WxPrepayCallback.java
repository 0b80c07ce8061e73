/*
 * Retrofit callback for the WeChat prepay request. With a success flag, it copies the server's
 * prepay fields into the fragment's shared payReq, registers the app with the WeChat API and sends
 * the request. A false flag and a network error both show the same retry toast.
 */
package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.PaymentFragment;
import com.elvavan.oasis.model.PrePayModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WxPrepayCallback implements Callback<PrePayModel> {
  final PaymentFragment fragment;

  public WxPrepayCallback(PaymentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void success(PrePayModel model, Response response) {
    handlePrepay(model, response);
  }

  @Override
  public void failure(RetrofitError error) {
    Toast.makeText(fragment.getActivity(), "获取微信支付信息失败,请再次尝试", Toast.LENGTH_SHORT).show();
  }

  public void handlePrepay(PrePayModel model, Response response) {
    if (model.getSuccess()) {
      // Every field, the signature included, is copied from the response unchanged, so the request
      // goes out exactly as the server built it.
      fragment.payReq.appId = model.getAppid();
      fragment.payReq.partnerId = model.getPartnerid();
      fragment.payReq.prepayId = model.getPrepayid();
      fragment.payReq.nonceStr = model.getNoncestr();
      fragment.payReq.timeStamp = model.getTimestamp();
      fragment.payReq.packageValue = model.getPackage();
      fragment.payReq.sign = model.getSign();
      // Registration runs just before each send, so it repeats on every payment.
      fragment.wxApi.registerApp("YOUR_WECHAT_APP_ID");
      fragment.wxApi.sendReq(fragment.payReq);
    } else {
      Toast.makeText(fragment.getActivity(), "获取微信支付信息失败,请再次尝试", Toast.LENGTH_SHORT).show();
    }
  }

}
