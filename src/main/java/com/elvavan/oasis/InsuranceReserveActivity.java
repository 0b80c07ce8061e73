/*
 * Hosts a single InsuranceReserveFragment, built from the insurance and plan that the launching
 * intent carries under that fragment's extra keys.
 */
package com.elvavan.oasis;

import android.app.Fragment;

import com.elvavan.oasis.model.Insurance;
import com.elvavan.oasis.model.InsurancePlan;

public class InsuranceReserveActivity extends LZSingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		
		return InsuranceReserveFragment.newInstance(
							(Insurance) getIntent().getSerializableExtra(InsuranceReserveFragment.EXTRA_INSURANCE),
							(InsurancePlan) getIntent().getSerializableExtra(InsuranceReserveFragment.EXTRA_PLAN));
	}

}
