/*
 * Shows the settings progress dialog, then schedules the fragment's clear-cache task on its
 * handler to run two seconds later.
 */
package unnamed;

import android.view.View;

import com.elvavan.oasis.SettingFragment;

public class ClearCacheClickListener implements View.OnClickListener {
  final SettingFragment fragment;

  public ClearCacheClickListener(SettingFragment settingFragment) {
    fragment = settingFragment;
  }

  @Override
  public void onClick(View v) {
    SettingFragment.getProgressDialog(fragment).show();
    // The delay is 2000 ms, and the dialog stays visible until the posted task runs.
    SettingFragment.getHandler(fragment).postDelayed(fragment.clearCacheTask, 2000L);

  }
}
