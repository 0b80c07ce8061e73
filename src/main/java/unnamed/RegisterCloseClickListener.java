/*
 * Close button of the registration screen; it finishes RegisterActivity without setting a
 * registration result.
 */
package unnamed;

import android.view.View;

import com.elvavan.oasis.RegisterActivity;

public class RegisterCloseClickListener implements View.OnClickListener {
  final RegisterActivity activity;

  public RegisterCloseClickListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }

}
