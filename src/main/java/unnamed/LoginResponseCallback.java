/*
 * Retrofit callback for the login request, and every outcome first dismisses the activity's
 * progress dialog. A successful login saves the user to the local store, shows a toast, marks
 * login success on the activity and finishes it. A rejected login or a RetrofitError only shows a
 * toast and leaves the screen open.
 */
package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.LoginActivity;
import com.elvavan.oasis.R;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.model.UserLoginModel;
import com.elvavan.oasis.util.LocalStore;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginResponseCallback implements Callback<UserLoginModel> {
    final LoginActivity activity;

    public LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(UserLoginModel userloginModel, Response response) {
        handleLoginResponse(userloginModel, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        LoginActivity.getProgressDialog(activity).dismiss();
        Toast.makeText(activity, R.string.request_fail, Toast.LENGTH_SHORT).show();
    }

    public void handleLoginResponse(UserLoginModel userloginModel, Response response) {
        LoginActivity.getProgressDialog(activity).dismiss();
        // Both the success flag and a non-null user are required. A response with success true but
        // no data counts as a failed login.
        if (userloginModel.getSuccess() && userloginModel.getData() != null) {
            final User user = userloginModel.getData();
            LocalStore.saveUser(activity, user);
            Toast.makeText(activity, "登录成功！", Toast.LENGTH_LONG).show();
            LoginActivity.setLoginSuccess(activity, true);
            activity.finish();

        } else {
            Toast.makeText(activity, R.string.login_fails, Toast.LENGTH_LONG).show();
        }
    }
}
