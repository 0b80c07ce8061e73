/*
 * Hosts InsuranceDetailFragment for the Insurance that arrives serialized in the intent under
 * EXTRA_INSURANCE.
 */
package com.elvavan.oasis;

import android.app.Fragment;

import com.elvavan.oasis.model.Insurance;

public class InsuranceDetailActivity extends LZSingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return InsuranceDetailFragment.newInstance(
				(Insurance) getIntent().getSerializableExtra(InsuranceDetailFragment.EXTRA_INSURANCE));
	}
}
