package com.elvavan.oasis;

import android.app.Fragment;

/**
 * Tour line detail, opened by the module route tour/detail with the line id in EXTRA_TOUR_ID.
 */
public class TourDetailActivity extends LZSingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return TourDetailFragment.newInstance((String) getIntent().getSerializableExtra(TourDetailFragment.EXTRA_TOUR_ID));
	}
}
