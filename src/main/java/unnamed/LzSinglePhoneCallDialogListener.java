/*
 * For LZSingleFragmentActivity, it calls the number at the chosen entry's index in the
 * servicePhoneNumber array. It does this by starting an ACTION_CALL intent with a tel URI.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elvavan.oasis.LZSingleFragmentActivity;
import com.elvavan.oasis.R;

public class LzSinglePhoneCallDialogListener implements DialogInterface.OnClickListener {
    final LZSingleFragmentActivity activity;

    public LzSinglePhoneCallDialogListener(LZSingleFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        // The chosen entry's index is used directly on the array, so the dialog must list numbers
        // in the same order.
        final String tel = activity.getResources().getStringArray(R.array.servicePhoneNumber)[which];
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + tel)));
    }
}
