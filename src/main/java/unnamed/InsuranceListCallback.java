/*
 * Receives the insurance list response and shows it in the insurance home fragment's list view,
 * dismissing the fragment's progress dialog first on success and on failure. A successful response
 * with null data still installs an adapter, over an empty list, and adds a failure toast. An
 * unsuccessful response or a network failure leaves the list untouched.
 */
package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.InsuranceHomeFragment;
import com.elvavan.oasis.InsuranceHomeFragment.InsuranceAdapter;
import com.elvavan.oasis.R;
import com.elvavan.oasis.model.Insurance;
import com.elvavan.oasis.model.InsuranceListModel;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InsuranceListCallback implements Callback{

	final InsuranceHomeFragment fragment;
	
	public InsuranceListCallback(InsuranceHomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void success(Object object, Response response) {
		// Casts the response to your object
		InsuranceListModel model = (InsuranceListModel) object;
		handleInsuranceList(model, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		InsuranceHomeFragment.getProgressDialog(fragment).dismiss();
	}

	public void handleInsuranceList(InsuranceListModel model, Response response) {
		InsuranceHomeFragment.getProgressDialog(fragment).dismiss();
		if (model.getSuccess()) {
			ArrayList<Insurance> list;
			if (model.getData() != null) {
				// Assumes the data is an ArrayList; another List type makes this cast throw.
				list = (ArrayList<Insurance>) model.getData();
			} else {
				list = new ArrayList<Insurance>();
				Toast.makeText(fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT)
						.show();
			}
			// InsuranceAdapter is an inner class, so it is created through the fragment instance.
			InsuranceAdapter adapter = fragment.new InsuranceAdapter(fragment.getActivity(),
					R.layout.list_item_insurance, list);
			InsuranceHomeFragment.getListView(fragment).setAdapter(adapter);
		}
	}

}
