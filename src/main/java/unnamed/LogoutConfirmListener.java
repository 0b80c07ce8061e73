/*
 * Confirm-button handler of the logout dialog: it closes the dialog, clears the stored login
 * through LocalStore, and then lets the settings fragment react.
 */
package unnamed;

import android.content.DialogInterface;

import com.elvavan.oasis.SettingFragment;
import com.elvavan.oasis.util.LocalStore;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
  final LogoutClickListener owner;

  LogoutConfirmListener(LogoutClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    LocalStore.logout(owner.fragment.getActivity());
    // Runs after LocalStore.logout, so the fragment is told only once storage has been cleared.
    SettingFragment.onLoggedOut(owner.fragment);

  }
}
