/*
 * Stores the fetched visa list on the list fragment and applies the initial region filter. The
 * progress dialog is dismissed in both outcomes. A successful response without data shows a toast,
 * while a false success flag or a failed request ends silently.
 */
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
	public void success(VisaListModel model, Response response) {
		handleVisaList(model, response);
	}

	@Override
	public void failure(RetrofitError error) {
		this.fragment.getProgressDialog().dismiss();
	}

	public void handleVisaList(VisaListModel model, Response response) {
		this.fragment.getProgressDialog().dismiss();
		if (model.getSuccess()) {
			if (model.getData() != null) {
				this.fragment.setAllVisas(model.getData());

				// Filters with the all-regions label right after storing, so every visa is listed
				// until the region picker selects another region.
				this.fragment.filterVisas("全部领区");
			} else {
				Toast.makeText(this.fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
