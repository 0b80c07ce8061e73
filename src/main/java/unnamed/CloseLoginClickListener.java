package unnamed;

import android.view.View;

import com.elvavan.oasis.LoginActivity;

public class CloseLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public CloseLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes the login screen. No login state is set here.
        activity.finish();
    }
}
