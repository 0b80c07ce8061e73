/*
 * Checks the phone number, then disables the send button, shows the countdown text, requests the
 * SMS code, and starts a timer that enables the button again. An invalid number only shows a toast
 * and leaves the button unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.elvavan.oasis.RegisterActivity;
import com.elvavan.oasis.util.StringUtils;

public class SendCodeClickListener implements View.OnClickListener {
  final RegisterActivity activity;

  public SendCodeClickListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    String phone = RegisterActivity.getPhoneEdit(activity).getText().toString();
    if (StringUtils.isPhone(phone) == false) {
      Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
    } else {
      // Disabling first stops repeat taps from sending more codes while a countdown runs.
      activity.sendCodeButton.setEnabled(false);
      activity.sendCodeButton.setText(RegisterActivity.getCountdownSeconds(activity) + "秒后重新发送");
      RegisterActivity.sendCode(activity);
      // Seconds become milliseconds with one tick per second; for example, 60 seconds gives a
      // 60000 ms timer.
      new SendCodeCountDownTimer(this, RegisterActivity.getCountdownSeconds(activity) * 1000, 1000)
          .start();
    }
  }

}
