/*
 * Hosts a VisaStuffFragment built from the type string and the Visa carried as intent extras.
 */
package com.elvavan.oasis;

import android.app.Fragment;

import com.elvavan.oasis.model.Visa;

public class VisaStuffActivity extends LZSingleFragmentActivity {
	
	@Override
	protected Fragment createFragment() {
		return VisaStuffFragment.newInstance((String)getIntent().getSerializableExtra(VisaStuffFragment.EXTRA_TYPE), (Visa)getIntent().getSerializableExtra(VisaStuffFragment.EXTRA_VISA));
	}
}
