package com.elvavan.oasis;

import android.app.Fragment;

public class TicketDetailActivity extends LZSingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // Needs a String stored under EXTRA_NODE_ID. Any other type fails the cast. A
        // missing extra passes null.
        return TicketDetailFragment.newInstance((String) getIntent().getSerializableExtra(TicketDetailFragment.EXTRA_NODE_ID));
    }

}
