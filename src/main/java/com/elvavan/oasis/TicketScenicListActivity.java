package com.elvavan.oasis;

import android.app.Fragment;

public class TicketScenicListActivity extends LZSingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		// The search puts the node's name under TourListFragment's key.
		return TicketScenicListFragment.newInstance(
				(String) getIntent().getSerializableExtra(TicketScenicListFragment.EXTRA_NODE_ID),
				(String) getIntent().getSerializableExtra(TourListFragment.EXTRA_NODE_NAME));
	}

}
