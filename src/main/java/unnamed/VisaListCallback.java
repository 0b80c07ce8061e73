package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.VisaListFragment;
import com.elvavan.oasis.R;
import com.elvavan.oasis.model.VisaListModel;


import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VisaListCallback implements Callback<VisaListModel> {
	final VisaListFragment fragment;
	public VisaListCallback(VisaListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void success(VisaListModel m, Response r) {
		handleVisaList(m, r);
	}

	@Override
	public void failure(RetrofitError r) {
		this.fragment.getProgressDialog().dismiss();
	}

	public void handleVisaList(VisaListModel m, Response r) {
		this.fragment.getProgressDialog().dismiss();
		if (m.getSuccess()) {
			if (m.getData() != null) {
				this.fragment.setAllVisas(m.getData());

				// Each successful load reapplies the all-regions value as the filter, whatever
				// region was picked before.
				this.fragment.filterVisas("全部领区");
			} else {
				// Success with null data shows this toast; a false success only closes the dialog.
				Toast.makeText(this.fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
