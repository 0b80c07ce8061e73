/*
 * Retrofit callback that loads insurance plans into the reserve fragment, and each path dismisses
 * the progress dialog first. A failed response, or one without data, shows a toast and disables
 * the submit button. Otherwise each returned plan is appended to the fragment's plan list and the
 * summary is recomputed. A RetrofitError only dismisses the dialog and leaves the submit button as
 * it was.
 */
package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.InsuranceReserveFragment;
import com.elvavan.oasis.model.InsurancePlan;
import com.elvavan.oasis.model.InsurancePlanListModel;

import java.util.Iterator;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PlanListCallback implements Callback<InsurancePlanListModel> {
    final InsuranceReserveFragment fragment;

    public PlanListCallback(InsuranceReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(InsurancePlanListModel insurancePlanListModel, Response response) {
        handlePlanList(insurancePlanListModel, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        InsuranceReserveFragment.getProgressDialog(fragment).dismiss();
    }

    public void handlePlanList(final InsurancePlanListModel insurancePlanListModel, final Response response) {
        InsuranceReserveFragment.getProgressDialog(fragment).dismiss();

        if (!insurancePlanListModel.getSuccess() || insurancePlanListModel.getData() == null) {
            // Without prices the order cannot be submitted
            Toast.makeText(fragment.getActivity(), "获取价格失败，请返回再次预订", Toast.LENGTH_SHORT).show();
            InsuranceReserveFragment.getSubmitButton(fragment).setEnabled(false);
            return;
        } else {
            List<InsurancePlan> list = insurancePlanListModel.getData();
            final Iterator<InsurancePlan> iterator = list.iterator();
            while (iterator.hasNext()) {
                // The plan list is not cleared first, so plans are added after any already
                // present.
                InsuranceReserveFragment.getPlans(fragment).add(iterator.next());
            }

            InsuranceReserveFragment.updateSummary(fragment);
        }
    }
}
