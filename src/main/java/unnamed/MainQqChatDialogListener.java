/*
 * For MainActivity, it takes the number at the chosen index in the serviceQQNumber array and opens
 * a chat for it through an mqqwpa URI in an ACTION_VIEW intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.elvavan.oasis.MainActivity;
import com.elvavan.oasis.R;

public class MainQqChatDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    public MainQqChatDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        // The dialog's entries and this array must share order, since which is used as the index
        // unchanged.
        final String qq = activity.getResources().getStringArray(R.array.serviceQQNumber)[which];
        // Without an app that handles the mqqwpa scheme the user is told so instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }
}
