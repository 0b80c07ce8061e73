/*
 * Hosts a TourReserveFragment built from two intent extras, the tour detail and the chosen
 * TourPrice, read under the keys that fragment defines.
 */
package com.elvavan.oasis;

import android.app.Fragment;

import com.elvavan.oasis.model.TourDetailData;
import com.elvavan.oasis.model.TourPrice;

public class TourReserveActivity extends LZSingleFragmentActivity{
	
	@Override
	protected Fragment createFragment(){
		return TourReserveFragment.newInstance((TourDetailData)getIntent().getSerializableExtra(TourReserveFragment.EXTRA_TOUR), 
				(TourPrice)getIntent().getSerializableExtra(TourReserveFragment.EXTRA_TOUR_PRICE));
	}
}
