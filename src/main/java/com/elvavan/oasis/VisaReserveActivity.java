/*
 * Hosts a VisaReserveFragment for the Visa passed in the launching intent's extra.
 */
package com.elvavan.oasis;

import android.app.Fragment;

import com.elvavan.oasis.model.Visa;

public class VisaReserveActivity extends LZSingleFragmentActivity {
	
	@Override
	protected Fragment createFragment() {
		return VisaReserveFragment.newInstance((Visa)getIntent().getSerializableExtra(VisaReserveFragment.EXTRA_VISA));
	}

}
