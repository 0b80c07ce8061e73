/*
 * Opens RegisterActivity from the login screen with startActivityForResult and request code 101.
 * The result returns to the login activity's onActivityResult under that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.LoginActivity;
import com.elvavan.oasis.RegisterActivity;

public class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivityForResult(intent, 101);
    }
}
