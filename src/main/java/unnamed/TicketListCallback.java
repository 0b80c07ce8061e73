/*
 * Loads the ticket lists for the ticket detail screen. Either outcome dismisses the progress
 * dialog. A successful answer with data stores the adult and child lists, each defaulting to
 * empty, and then rebuilds the combined row list from them.
 */
package unnamed;

import com.elvavan.oasis.TicketDetailFragment;
import com.elvavan.oasis.model.Ticket;
import com.elvavan.oasis.model.TicketListModel;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Adult tickets fill the first section, child tickets the second.
 */
public class TicketListCallback implements Callback<TicketListModel> {
	final TicketDetailFragment fragment;

	public TicketListCallback(TicketDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void success(TicketListModel model, Response response) {
		TicketDetailFragment.getProgressDialog(fragment).dismiss();
		if (model.getSuccess() && model.getData() != null) {
			TicketDetailFragment.setAdultTickets(fragment, orEmpty(model.getData().getTicketsAdult()));
			TicketDetailFragment.setChildTickets(fragment, orEmpty(model.getData().getTicketsChild()));
			// The rows are rebuilt only after both lists are set, so they never mix new adult
			// tickets with old child ones.
			TicketDetailFragment.rebuildItems(fragment);
		}
	}

	// rebuildItems iterates both lists, so a missing one becomes empty.
	private static List<Ticket> orEmpty(List<Ticket> tickets) {
		return tickets == null ? new ArrayList<Ticket>() : tickets;
	}

	@Override
	public void failure(RetrofitError error) {
		TicketDetailFragment.getProgressDialog(fragment).dismiss();
	}
}
