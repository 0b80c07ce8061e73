/*
 * Handles a pick in the certificate-type dialog by writing the chosen label onto the profile
 * fragment's ID-type button.
 */
package unnamed;

import android.content.DialogInterface;

import com.elvavan.oasis.ProfileFragment;
import com.elvavan.oasis.R;

class CertTypeItemListener implements DialogInterface.OnClickListener {
  final CertTypeClickListener owner;

  CertTypeItemListener(CertTypeClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // which is an index into the array the dialog was built from, so both places must keep using
    // the same resource.
    String[] certs = owner.fragment.getResources().getStringArray(R.array.certificates);
    String cert = certs[which];
    ProfileFragment.getIdTypeButton(owner.fragment).setText(cert);
  }

}
