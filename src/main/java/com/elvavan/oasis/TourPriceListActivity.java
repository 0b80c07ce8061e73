/*
 * Hosts a TourPriceListFragment built from the TourDetailData intent extra stored under
 * EXTRA_TOUR.
 */
package com.elvavan.oasis;

import android.app.Fragment;

import com.elvavan.oasis.model.TourDetailData;

public class TourPriceListActivity extends LZSingleFragmentActivity{
	
	@Override
	protected Fragment createFragment(){
		return TourPriceListFragment.newInstance((TourDetailData)getIntent().getSerializableExtra(TourPriceListFragment.EXTRA_TOUR));
	}
}
