/*
 * Appends plans from the plan list response to the detail fragment's shared plan list and
 * refreshes its adapter. The progress dialog is dismissed on every outcome. A response without
 * success or without data shows a failure toast, while a network failure only dismisses the
 * dialog.
 */
package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.InsuranceDetailFragment;
import com.elvavan.oasis.R;
import com.elvavan.oasis.model.InsurancePlan;
import com.elvavan.oasis.model.InsurancePlanListModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InsurancePlanCallback implements Callback{

	final InsuranceDetailFragment fragment;
	
	public InsurancePlanCallback(InsuranceDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void success(Object object, Response response) {
		// Casts the response to your object
		InsurancePlanListModel model = (InsurancePlanListModel) object;
		handlePlanList(model, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		InsuranceDetailFragment.getProgressDialog(fragment).dismiss();
	}

	public void handlePlanList(InsurancePlanListModel model, Response response) {
		InsuranceDetailFragment.getProgressDialog(fragment).dismiss();
		if (model.getSuccess()) {
			if (model.getData() != null) {
				// Plans are added rather than replaced, so a second response puts its plans after
				// the existing ones.
				for(InsurancePlan plan : model.getData()){
					InsuranceDetailFragment.getPlans(fragment).add(plan);
				}
				// The adapter must be told after the shared list changes, or the list view keeps
				// showing the old rows.
				InsuranceDetailFragment.getPlanAdapter(fragment).notifyDataSetChanged();
			} else {
				Toast.makeText(fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
		}
	}

}
