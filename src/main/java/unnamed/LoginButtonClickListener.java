/*
 * Starts the login by calling LoginActivity.login for the held activity. The clicked view is not
 * used.
 */
package unnamed;

import android.view.View;

import com.elvavan.oasis.LoginActivity;

public class LoginButtonClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity.login(activity);
    }
}
