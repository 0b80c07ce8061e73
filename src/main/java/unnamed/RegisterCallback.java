/*
 * Retrofit callback for registration; every outcome closes the progress dialog. A success with
 * data saves the user through LocalStore, confirms with a toast, marks the registration result
 * true and finishes the activity. Otherwise the server's message is shown, and a network error
 * shows request_fails.
 */
package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.R;
import com.elvavan.oasis.RegisterActivity;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.model.UserLoginModel;
import com.elvavan.oasis.util.LocalStore;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterCallback implements Callback<UserLoginModel> {
  final RegisterActivity activity;

  public RegisterCallback(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void success(UserLoginModel model, Response response) {
    handleRegister(model, response);
  }

  public void handleRegister(UserLoginModel model, Response response) {
    RegisterActivity.getProgressDialog(activity).dismiss();
    if (model.getSuccess() && model.getData() != null) {
      User user = model.getData();
      LocalStore.saveUser(activity, user);
      Toast.makeText(activity, "注册成功！", Toast.LENGTH_LONG).show();
      // The result flag is set before finish, so it is in place when the activity closes.
      RegisterActivity.setRegisterResult(activity, true);
      activity.finish();
    } else {
      // The server's message is shown as it is, with no default text as a fallback.
      Toast.makeText(activity, model.getMsg(), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void failure(RetrofitError error) {
    RegisterActivity.getProgressDialog(activity).dismiss();
    Toast.makeText(activity, R.string.request_fails, Toast.LENGTH_SHORT).show();
  }

}
