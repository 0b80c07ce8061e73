/*
 * Click listener that hands date selection to the profile fragment's chooseDate method.
 */
package unnamed;

import android.view.View;

import com.elvavan.oasis.ProfileFragment;

public class DateClickListener implements View.OnClickListener {
  final ProfileFragment fragment;

  public DateClickListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.chooseDate();
  }

}
