package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.VisaListFragment;
import com.elvavan.oasis.model.Visa;
import com.elvavan.oasis.model.VisaListModel;

import java.util.ArrayList;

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
		VisaListFragment.getProgressDialog(this.fragment).dismiss();
	}

	public void handleVisaList(VisaListModel m, Response r) {
		VisaListFragment.getProgressDialog(this.fragment).dismiss();
		if (m.getSuccess()) {
			if (m.getData() != null) {
				VisaListFragment.setAllVisas(this.fragment, (ArrayList<Visa>) m.getData());

				// Each successful load reapplies the all-regions value as the filter, whatever
				// region was picked before.
				VisaListFragment.filterVisas(this.fragment, "全部领区");
			} else {
				// Success with null data shows this toast; a false success only closes the dialog.
				Toast.makeText(this.fragment.getActivity(), 2131165321, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
