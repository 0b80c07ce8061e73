package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.TicketDetailFragment;
import com.elvavan.oasis.TicketReserveActivity;
import com.elvavan.oasis.TicketReserveFragment;
import com.elvavan.oasis.util.LocalStore;

/**
 * A section header row expands or collapses its section; a ticket row opens the booking form, or
 * login first when nobody is logged in.
 */
public class TicketItemClickListener implements AdapterView.OnItemClickListener {
	final TicketDetailFragment fragment;

	public TicketItemClickListener(TicketDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's header view (photos, name, address) takes position 0.
		int i = position - 1;
		if (i < 0) {
			return;
		}
		boolean adultExpanded = TicketDetailFragment.getAdultExpanded(fragment);
		int visibleAdult = adultExpanded ? TicketDetailFragment.getAdultTickets(fragment).size() : 0;
		if (i == 0) {
			TicketDetailFragment.setAdultExpanded(fragment, !adultExpanded);
			TicketDetailFragment.rebuildItems(fragment);
		} else if (i == visibleAdult + 1) {
			TicketDetailFragment.setChildExpanded(fragment,
					!TicketDetailFragment.getChildExpanded(fragment));
			TicketDetailFragment.rebuildItems(fragment);
		} else if (LocalStore.getUser(fragment.getActivity()) == null) {
			fragment.startLoginActivity();
		} else {
			Intent intent = new Intent(fragment.getActivity(), TicketReserveActivity.class);
			intent.putExtra(TicketReserveFragment.EXTRA_TICKET, TicketDetailFragment.getItems(fragment).get(i));
			fragment.startActivity(intent);
		}
	}
}
