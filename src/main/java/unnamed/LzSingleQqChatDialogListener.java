/*
 * For LZSingleFragmentActivity, it opens a chat with the number at the chosen entry's index in the
 * serviceQQNumber array. It does this through an mqqwpa URI in an ACTION_VIEW intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.elvavan.oasis.LZSingleFragmentActivity;
import com.elvavan.oasis.R;

public class LzSingleQqChatDialogListener implements DialogInterface.OnClickListener {
    final LZSingleFragmentActivity activity;

    public LzSingleQqChatDialogListener(LZSingleFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        // The chosen index is applied to the array as is, so the dialog's entries must share its
        // order and length.
        final String qq = activity.getResources().getStringArray(R.array.serviceQQNumber)[which];
        // Without an app that handles the mqqwpa scheme the user is told so instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }
}
