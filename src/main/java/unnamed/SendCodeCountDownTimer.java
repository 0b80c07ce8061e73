/*
 * Countdown for the resend button; it reaches the activity through its owning click listener.
 */
package unnamed;

import android.os.CountDownTimer;

class SendCodeCountDownTimer extends CountDownTimer {

  final SendCodeClickListener owner;

  SendCodeCountDownTimer(SendCodeClickListener owner, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.owner = owner;

  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Whole seconds left, rounded down; for example, 59400 ms shows 59.
    owner.activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒后重新发送");
  }

  @Override
  public void onFinish() {
    // Runs once the full time has passed and enables the button again.
    owner.activity.sendCodeButton.setEnabled(true);
    owner.activity.sendCodeButton.setText("重新发送");
  }

}
