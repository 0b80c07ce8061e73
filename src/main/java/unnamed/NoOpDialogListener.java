/*
 * Dialog button listener whose onClick does nothing, so the button only closes the dialog through
 * AlertDialog's default behavior.
 */
package unnamed;

import android.content.DialogInterface;

import com.elvavan.oasis.PaymentFragment;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
  final PaymentFragment fragment;

  public NoOpDialogListener(PaymentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }

}
