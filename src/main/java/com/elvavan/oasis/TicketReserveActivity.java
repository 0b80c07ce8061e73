/*
 * Opens the reservation screen for the Ticket carried in the starting intent under
 * TicketReserveFragment.EXTRA_TICKET.
 */
package com.elvavan.oasis;

import android.app.Fragment;

import com.elvavan.oasis.model.Ticket;

public class TicketReserveActivity extends LZSingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
    	return TicketReserveFragment.newInstance((Ticket) getIntent().getSerializableExtra(TicketReserveFragment.EXTRA_TICKET));
	}
   
}
