/*
 * Opens the visa download page in a WebViewFragment, passing the visa ID from the intent as a
 * query parameter.
 */
package com.elvavan.oasis;

import android.app.Fragment;

public class VisaDownloadActivity extends LZSingleFragmentActivity {
	public static final String EXTRA_ID = "oasisintent.visa_id";
	
	@Override
	protected Fragment createFragment() {
		String id = getIntent().getStringExtra(EXTRA_ID);
		// If the extra is missing, getStringExtra returns null and string concatenation ends the
		// path in id=null.
		return WebViewFragment.newInstance("/app/visa/download?id=" + id);
	}

}
