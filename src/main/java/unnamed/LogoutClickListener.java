/*
 * Asks for confirmation before logging out. The confirm button goes to LogoutConfirmListener and
 * the cancel button to LogoutCancelListener, and both receive this listener so they can reach the
 * settings fragment.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.elvavan.oasis.SettingFragment;

public class LogoutClickListener implements View.OnClickListener {
  final SettingFragment fragment;

  public LogoutClickListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
    builder.setMessage("确认退出登录吗？");
    // The title is blank, so only the question shows.
    builder.setTitle("");
    builder.setPositiveButton("确认", new LogoutConfirmListener(this));
    builder.setNegativeButton("取消", new LogoutCancelListener(this));
    AlertDialog dialog = builder.create();
    dialog.show();
  }
}
