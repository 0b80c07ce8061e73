/*
 * Fills the visa home fragment's two grids from the recommendation response. The first list goes
 * to the country grid and the second to the recommend grid. Each list is wrapped in its own
 * GridImgsAdapter and set only when it is non-null and non-empty, so an empty list keeps whatever
 * adapter that grid already had. The progress dialog is dismissed on every outcome, and only a
 * successful response without data shows a toast.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.elvavan.oasis.R;
import com.elvavan.oasis.VisaHomeFragment;
import com.elvavan.oasis.adapter.GridImgsAdapter;
import com.elvavan.oasis.model.RecommendModel;
import com.elvavan.oasis.model.Recommendation;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VisaHomeRecommendCallback implements Callback<RecommendModel> {
	final VisaHomeFragment fragment;
	public VisaHomeRecommendCallback(VisaHomeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void success(RecommendModel model, Response response) {
		handleRecommend(model, response);
	}

	public void handleRecommend(RecommendModel model, Response response) {
		VisaHomeFragment.getProgressDialog(this.fragment).dismiss();
		// Logs the reported total under the RET tag before success is checked.
		Log.d("RET","total:" + model.getTotal());
		// A false success flag ends silently here, with no toast, unlike missing data.
		if (model.getSuccess()) {
			if (model.getData() != null) {
				// The casts require the model to return ArrayList instances; any other List type
				// throws ClassCastException at this point.
				ArrayList<Recommendation> countryItems = (ArrayList<Recommendation>) model.getData().getList1();
				ArrayList<Recommendation> recommendItems = (ArrayList<Recommendation>) model.getData().getList2();

				if (countryItems != null && countryItems.size() > 0) {
					GridImgsAdapter imgAdapter = new GridImgsAdapter(this.fragment.getActivity(), countryItems);
					VisaHomeFragment.getCountryGrid(this.fragment).setAdapter(imgAdapter);
				}

				if (recommendItems != null && recommendItems.size() > 0) {
					GridImgsAdapter newsAdapter = new GridImgsAdapter(this.fragment.getActivity(), recommendItems);
					VisaHomeFragment.getRecommendGrid(this.fragment).setAdapter(newsAdapter);
				}

			} else {
				Toast.makeText(this.fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void failure(RetrofitError error) {
		VisaHomeFragment.getProgressDialog(this.fragment).dismiss();
	}

}
