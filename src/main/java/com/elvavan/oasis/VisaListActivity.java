package com.elvavan.oasis;

import android.app.Fragment;

import com.elvavan.oasis.model.Country;

public class VisaListActivity extends LZSingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		// Choose different method to create fragment based on if there is a Country data object in the intent
		return getIntent().getSerializableExtra("oasisintent.country") != null ?
				VisaListFragment.newInstance((Country) getIntent().getSerializableExtra("oasisintent.country")) :
				VisaListFragment.newInstance((String) getIntent().getSerializableExtra("oasisintent.countryID"));
	}
}
