/*
 * Handles the node info answer for the ticket detail screen. Success and failure both dismiss its
 * progress dialog, and only an answer flagged successful that carries data stores that node and
 * redraws it.
 */
package unnamed;

import com.elvavan.oasis.TicketDetailFragment;
import com.elvavan.oasis.model.NodeInfoModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NodeInfoCallback implements Callback<NodeInfoModel> {
	final TicketDetailFragment fragment;

	public NodeInfoCallback(TicketDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void success(NodeInfoModel model, Response response) {
		TicketDetailFragment.getProgressDialog(fragment).dismiss();
		if (model.getSuccess() && model.getData() != null) {
			// The node is stored before binding because the bind step is given only the fragment.
			TicketDetailFragment.setNode(fragment, model.getData());
			TicketDetailFragment.bindNodeInfo(fragment);
		}
	}

	@Override
	public void failure(RetrofitError error) {
		TicketDetailFragment.getProgressDialog(fragment).dismiss();
	}
}
