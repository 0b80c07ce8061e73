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
	public void success(NodeInfoModel m, Response r) {
		TicketDetailFragment.getProgressDialog(fragment).dismiss();
		if (m.getSuccess() && m.getData() != null) {
			TicketDetailFragment.setNode(fragment, m.getData());
			TicketDetailFragment.bindNodeInfo(fragment);
		}
	}

	@Override
	public void failure(RetrofitError e) {
		TicketDetailFragment.getProgressDialog(fragment).dismiss();
	}
}
