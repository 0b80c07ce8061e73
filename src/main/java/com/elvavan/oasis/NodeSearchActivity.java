package com.elvavan.oasis;

import android.app.Fragment;

/**
 * Hosts the destination search; the intent carries the search type ("ticket" or "tour") under
 * NodeSearchFragment.EXTRA_TYPE.
 */
public class NodeSearchActivity extends LZSingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return NodeSearchFragment.newInstance((String) getIntent().getSerializableExtra(NodeSearchFragment.EXTRA_TYPE));
	}

}
