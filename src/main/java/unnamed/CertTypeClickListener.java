/*
 * Opens a titled list dialog built from R.array.certificates. CertTypeItemListener handles the
 * pick and reads the same array to find the chosen label.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.elvavan.oasis.ProfileFragment;
import com.elvavan.oasis.R;

public class CertTypeClickListener implements View.OnClickListener {
  final ProfileFragment fragment;

  public CertTypeClickListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(fragment.getActivity());
    alertBuilder.setTitle("证件类型")
        .setItems(R.array.certificates, new CertTypeItemListener(this));
    alertBuilder.create().show();

  }

}
