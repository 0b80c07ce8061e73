/*
 * Click listener for the profile save button; it passes the fragment to
 * ProfileFragment.submitProfile.
 */
package unnamed;

import android.view.View;

import com.elvavan.oasis.ProfileFragment;

public class ProfileSaveClickListener implements View.OnClickListener {
  final ProfileFragment fragment;

  public ProfileSaveClickListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    ProfileFragment.submitProfile(fragment);
  }

}
