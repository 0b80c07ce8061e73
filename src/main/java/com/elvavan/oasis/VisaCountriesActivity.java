/*
 * Hosts a newly created VisaCountriesFragment as this activity's single fragment.
 */
package com.elvavan.oasis;

import android.app.Fragment;

public class VisaCountriesActivity extends LZSingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return new VisaCountriesFragment();
	}
}
