/*
 * Negative-button handler of the logout confirmation dialog; it only dismisses the dialog, so the
 * stored login stays as it is.
 */
package unnamed;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
  final LogoutClickListener owner;

  LogoutCancelListener(LogoutClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();

  }
}
