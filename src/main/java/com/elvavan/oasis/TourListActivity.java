/*
 * Hosts one TourListFragment built from the node id and node name passed as intent extras under
 * that fragment's keys.
 */
package com.elvavan.oasis;

import android.app.Fragment;

public class TourListActivity extends LZSingleFragmentActivity{
	@Override
	protected Fragment createFragment(){
		return TourListFragment.newInstance((String)getIntent().getSerializableExtra(TourListFragment.EXTRA_NODE_ID), 
				(String)getIntent().getSerializableExtra(TourListFragment.EXTRA_NODE_NAME));
	}
}
