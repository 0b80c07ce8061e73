/*
 * Retrofit callback for the SMS code request; every outcome closes the registration progress
 * dialog. Success shows a confirmation toast. A false flag shows the server's message, or a
 * default text when that message is null or empty. A network error shows request_fails.
 */
package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.R;
import com.elvavan.oasis.RegisterActivity;
import com.elvavan.oasis.model.CodeSendModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SendCodeCallback implements Callback<CodeSendModel> {
  final RegisterActivity activity;

  public SendCodeCallback(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void success(CodeSendModel model, Response response) {
    handleCodeSent(model, response);
  }

  @Override
  public void failure(RetrofitError error) {
    RegisterActivity.getProgressDialog(activity).dismiss();
    Toast.makeText(activity, R.string.request_fails, Toast.LENGTH_SHORT).show();
  }

  public void handleCodeSent(CodeSendModel model, Response response) {
    RegisterActivity.getProgressDialog(activity).dismiss();
    // Only the success flag is checked here; there is no data field to test.
    if (model.getSuccess()) {
      Toast.makeText(activity, "短信验证码发送成功！", Toast.LENGTH_SHORT).show();
    } else {
      String msg = "短信发送失败，请再次尝试";
      // For example, a null message shows 短信发送失败，请再次尝试.
      if (model.getMsg() != null && model.getMsg().isEmpty() == false) msg = model.getMsg();
      Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
  }

}
