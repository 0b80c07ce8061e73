package unnamed;

import com.elvavan.oasis.TicketDetailFragment;
import com.elvavan.oasis.model.Img;
import com.elvavan.oasis.model.NodePhotosModel;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NodePhotosCallback implements Callback<NodePhotosModel> {
	final TicketDetailFragment fragment;

	public NodePhotosCallback(TicketDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void success(NodePhotosModel m, Response r) {
		TicketDetailFragment.getProgressDialog(fragment).dismiss();
		// The cycler wraps positions modulo the URL count, so it is never given an empty list.
		if (m.getSuccess() && m.getData() != null && m.getData().size() > 0) {
			ArrayList<String> urls = TicketDetailFragment.getPhotoUrls(fragment);
			urls.clear();
			for (Img img : m.getData()) {
				urls.add(img.getUrl());
			}
			fragment.cycleView.setImageResources(urls, TicketDetailFragment.getCycleListener(fragment));
		}
	}

	@Override
	public void failure(RetrofitError e) {
		TicketDetailFragment.getProgressDialog(fragment).dismiss();
	}
}
