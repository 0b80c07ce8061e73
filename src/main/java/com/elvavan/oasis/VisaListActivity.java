package com.elvavan.oasis;

import android.app.Fragment;

import com.elvavan.oasis.model.Country;

public class VisaListActivity extends LZSingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		// Choose different method to create fragment based on if there is a Country data object in the intent
		return getIntent().getSerializableExtra(VisaListFragment.EXTRA_COUNTRY) != null ?
				VisaListFragment.newInstance((Country) getIntent().getSerializableExtra(VisaListFragment.EXTRA_COUNTRY)) :
				VisaListFragment.newInstance((String) getIntent().getSerializableExtra(VisaListFragment.EXTRA_COUNTRY_ID));
	}
}
