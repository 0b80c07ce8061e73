package unnamed;

import android.app.Activity;
import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    final Activity activity;

    // Any screen that a plain close button ends: the login screen and the ticket booking form.
    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes the screen. No login state is set here.
        activity.finish();
    }
}
