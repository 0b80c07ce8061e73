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
	public void success(VisaDetailModel m, Response r) {
		handleVisaDetail(m, r);
	}

	@Override
	public void failure(RetrofitError r) {
		// On failure only the dialog closes; the fragment keeps its previous visa and country.
		VisaDetailFragment.getProgressDialog(this.fragment).dismiss();
	}

	public void handleVisaDetail(VisaDetailModel m, Response r) {
		VisaDetailFragment.getProgressDialog(this.fragment).dismiss();
		// Visa and country are both replaced before a single refresh.
		if (m.getSuccess() && m.getData() != null) {
			VisaDetailFragment.setVisa(this.fragment, m.getData().getVisa());
			VisaDetailFragment.setCountry(this.fragment, m.getData().getCountry());
			VisaDetailFragment.refreshDetails(this.fragment);
		}
	}
}
