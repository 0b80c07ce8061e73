/*
 * Shows a web view fragment that loads one fixed relative page path.
 */
package com.elvavan.oasis;

import android.app.Fragment;

public class TermActivity extends LZSingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return WebViewFragment.newInstance("/app/page?id=201");
    }

}
