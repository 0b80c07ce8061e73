/*
 * Hosts a new TicketHomeFragment as the activity's only fragment.
 */
package com.elvavan.oasis;

import android.app.Fragment;

public class TicketHomeActivity extends LZSingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return new TicketHomeFragment();
	}

}
