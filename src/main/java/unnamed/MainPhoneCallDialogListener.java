/*
 * For MainActivity, it calls the number at the chosen entry's index in the servicePhoneNumber
 * array. It starts an ACTION_CALL intent with a tel URI.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elvavan.oasis.MainActivity;
import com.elvavan.oasis.R;

public class MainPhoneCallDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    public MainPhoneCallDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        // which indexes the array directly, so the dialog's entries must follow this array's
        // order.
        final String tel = activity.getResources().getStringArray(R.array.servicePhoneNumber)[which];
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + tel)));
    }
}
