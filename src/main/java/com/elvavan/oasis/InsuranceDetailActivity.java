package com.elvavan.oasis;

import android.app.Fragment;

import com.elvavan.oasis.model.Insurance;

public class InsuranceDetailActivity extends LZSingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		// The list puts the insurance under the literal "oasisintent.insurance", EXTRA_INSURANCE's value.
		return InsuranceDetailFragment.newInstance(
				(Insurance) getIntent().getSerializableExtra(InsuranceDetailFragment.EXTRA_INSURANCE));
	}
}
