/*
 * Delayed step of clearing the cache: it closes the progress dialog, clears local storage through
 * LocalStore and sets the size label to (0M).
 */
package unnamed;

import com.elvavan.oasis.SettingFragment;
import com.elvavan.oasis.util.LocalStore;

public class ClearCacheTask implements Runnable {
  final SettingFragment fragment;

  public ClearCacheTask(SettingFragment settingFragment) {
    fragment = settingFragment;
  }

  @Override
  public void run() {
    SettingFragment.getProgressDialog(fragment).dismiss();
    LocalStore.clearCache(fragment.getActivity());
    // The label is set to zero directly; the size is not measured again.
    SettingFragment.getCacheSizeText(fragment).setText("(0M)");
  }
}
