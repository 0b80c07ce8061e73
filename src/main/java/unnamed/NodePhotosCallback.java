/*
 * Fills the ticket detail screen's photo cycler from a node photos answer. Both outcomes dismiss
 * the progress dialog. A successful answer with at least one image refills the fragment's shared
 * URL list in place and hands that list to the cycler.
 */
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
	public void success(NodePhotosModel model, Response response) {
		TicketDetailFragment.getProgressDialog(fragment).dismiss();
		// The cycler wraps positions modulo the URL count, so it is never given an empty list.
		if (model.getSuccess() && model.getData() != null && model.getData().size() > 0) {
			ArrayList<String> urls = TicketDetailFragment.getPhotoUrls(fragment);
			// Clearing first means the cycler shows only this answer's photos, in answer order,
			// with none left over from an earlier load.
			urls.clear();
			for (Img img : model.getData()) {
				urls.add(img.getUrl());
			}
			fragment.cycleView.setImageResources(urls, TicketDetailFragment.getCycleListener(fragment));
		}
	}

	@Override
	public void failure(RetrofitError error) {
		TicketDetailFragment.getProgressDialog(fragment).dismiss();
	}
}
