/*
 * Starts the node search screen with the ticket product type passed as an extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.NodeSearchActivity;
import com.elvavan.oasis.NodeSearchFragment;
import com.elvavan.oasis.TicketHomeFragment;

/**
 * The ticket home's buy button: opens the destination search for tickets.
 */
public class HomeImageButtonListener implements View.OnClickListener {
	final TicketHomeFragment fragment;

	public HomeImageButtonListener(TicketHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), NodeSearchActivity.class);
		// Passes the type as the string form of ProductType.Ticket. HomeHeaderButtonListener
		// passes ProductType.Tour to the same screen, so this extra alone decides which kind of
		// search opens.
		intent.putExtra(NodeSearchFragment.EXTRA_TYPE, ProductType.Ticket.toString());
		fragment.startActivity(intent);
	}
}
