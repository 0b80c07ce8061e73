/*
 * Hosts a newly created VisaHomeFragment as this activity's single fragment.
 */
package com.elvavan.oasis;

import android.app.Fragment;

public class VisaHomeActivity extends LZSingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return new VisaHomeFragment();
	}
}
