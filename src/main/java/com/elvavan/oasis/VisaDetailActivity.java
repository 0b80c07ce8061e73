/*
 * Builds the visa detail screen from the visa ID passed in the intent, read with the fragment's
 * own extra key.
 */
package com.elvavan.oasis;

import android.app.Fragment;

public class VisaDetailActivity extends LZSingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		String visaID = (String) getIntent().getSerializableExtra(VisaDetailFragment.EXTRA_VISA_ID);
		return VisaDetailFragment.newInstance(visaID);
	}
}
