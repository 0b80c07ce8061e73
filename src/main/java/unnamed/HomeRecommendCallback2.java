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

/**
 * Fills both home grids from one response: list1 goes to the country grid, list2 to the recommend
 * grid.
 */
public class HomeRecommendCallback2 implements Callback<RecommendModel> {
	final VisaHomeFragment fragment;
	public HomeRecommendCallback2(VisaHomeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void success(RecommendModel m, Response r) {
		handleRecommend(m, r);
	}

	public void handleRecommend(RecommendModel m, Response r) {
		VisaHomeFragment.getProgressDialog(this.fragment).dismiss();
		// The total is only logged, not used.
		Log.d("RET","total:" + m.getTotal());
		if (m.getSuccess()) {
			if (m.getData() != null) {
				ArrayList<Recommendation> l1 = (ArrayList<Recommendation>) m.getData().getList1();
				ArrayList<Recommendation> l2 = (ArrayList<Recommendation>) m.getData().getList2();

				// A missing or empty list leaves that grid's previous adapter in place instead of
				// clearing it.
				if (l1 != null && l1.size() > 0) {
					GridImgsAdapter imgAdapter = new GridImgsAdapter(this.fragment.getActivity(), l1);
					VisaHomeFragment.getCountryGrid(this.fragment).setAdapter(imgAdapter);
				}

				if (l2 != null && l2.size() > 0) {
					GridImgsAdapter newsAdapter = new GridImgsAdapter(this.fragment.getActivity(), l2);
					VisaHomeFragment.getRecommendGrid(this.fragment).setAdapter(newsAdapter);
				}

			} else {
				// Shown only for success with null data; a false success just closes the dialog.
				Toast.makeText(this.fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void failure(RetrofitError r) {
		VisaHomeFragment.getProgressDialog(this.fragment).dismiss();
	}

}
