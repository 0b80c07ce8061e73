package com.elvavan.oasis;

import android.app.Fragment;

public class TicketDetailActivity extends LZSingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // Needs a String stored under "oasisintent.Node_ID". Any other type fails the cast. A
        // missing extra passes null.
        return TicketDetailFragment.newInstance((String) getIntent().getSerializableExtra("oasisintent.Node_ID"));
    }

}
