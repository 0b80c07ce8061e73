/*
 * Checks the registration form in a fixed order: phone format, then a non-empty SMS code, then a
 * non-empty password, then a password of at least six characters. It shows a toast and stops at
 * the first failure, and calls submitRegistration only when every check passes.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.elvavan.oasis.RegisterActivity;
import com.elvavan.oasis.util.StringUtils;

public class RegisterSubmitClickListener implements View.OnClickListener {
  final RegisterActivity activity;

  public RegisterSubmitClickListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    String phone = RegisterActivity.getPhoneEdit(activity).getText().toString();
    if (StringUtils.isPhone(phone) == false) {
      Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
      return;
    }
    if (StringUtils.isEmpty(RegisterActivity.getSmsCodeEdit(activity).getText().toString())) {
      Toast.makeText(activity, "验证码不能为空", Toast.LENGTH_SHORT).show();
      return;
    }
    // The empty check comes before the length rule, so an empty password gets its own message.
    if (StringUtils.isEmpty(RegisterActivity.getPasswordEdit(activity).getText().toString())) {
      Toast.makeText(activity, "密码不能为空", Toast.LENGTH_SHORT).show();
      return;
    }
    String password = RegisterActivity.getPasswordEdit(activity).getText().toString();
    // Length is counted in characters; for example, abc12 has length 5 and is rejected, while
    // abc123 passes.
    if (password.length() < 6) {
      Toast.makeText(activity, "密码至少为6位", Toast.LENGTH_SHORT).show();
      return;
    }
    RegisterActivity.submitRegistration(activity);

  }

}
