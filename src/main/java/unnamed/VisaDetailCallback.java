/*
 * Handles the visa-detail response. The progress dialog is dismissed in both outcomes. On success
 * with data, the payload's visa and country are stored on the detail fragment before
 * refreshDetails redraws it.
 */
package unnamed;

import com.elvavan.oasis.VisaDetailFragment;
import com.elvavan.oasis.model.VisaDetailModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VisaDetailCallback implements Callback<VisaDetailModel> {
	final VisaDetailFragment fragment;
	public VisaDetailCallback(VisaDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void success(VisaDetailModel model, Response response) {
		handleVisaDetail(model, response);
	}

	@Override
	public void failure(RetrofitError error) {
		VisaDetailFragment.getProgressDialog(this.fragment).dismiss();
	}

	public void handleVisaDetail(VisaDetailModel model, Response response) {
		VisaDetailFragment.getProgressDialog(this.fragment).dismiss();
		if (model.getSuccess() && model.getData() != null) {
			VisaDetailFragment.setVisa(this.fragment, model.getData().getVisa());
			VisaDetailFragment.setCountry(this.fragment, model.getData().getCountry());
			// Runs after both setters so the refresh sees the new visa and country. A failed or
			// empty response keeps the previous values and shows no error.
			VisaDetailFragment.refreshDetails(this.fragment);
		}
	}
}
