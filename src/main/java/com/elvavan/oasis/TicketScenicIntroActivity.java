package com.elvavan.oasis;

import android.app.Fragment;

import com.elvavan.oasis.model.Node;

public class TicketScenicIntroActivity extends LZSingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		// The node is read under EXTRA_NODE, so the sender must use that
		// same key.
		return TicketScenicIntroFragment.newInstance((Node)getIntent().getSerializableExtra(TicketScenicIntroFragment.EXTRA_NODE));
	}
	
}
