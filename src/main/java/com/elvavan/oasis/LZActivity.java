package com.elvavan.oasis;

import android.app.Activity;

/** Base of a plain screen; its phone and QQ dialog listeners (LzPhoneCallDialogListener, LzQqChatDialogListener) take it. */
public abstract class LZActivity extends Activity {
}
