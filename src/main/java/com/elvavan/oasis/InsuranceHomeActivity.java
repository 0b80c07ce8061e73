/*
 * Hosts a fresh InsuranceHomeFragment as its single fragment.
 */
package com.elvavan.oasis;

import android.app.Fragment;

public class InsuranceHomeActivity extends LZSingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return new InsuranceHomeFragment();
	}
}
