package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.R;
import com.elvavan.oasis.TourHomeFragment;
import com.elvavan.oasis.adapter.GridImgsAdapter;
import com.elvavan.oasis.model.RecommendData;
import com.elvavan.oasis.model.RecommendModel;
import com.elvavan.oasis.model.Recommendation;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fills the tour home from one type's recommendations: list1 the banner, list2 the list, list3 the grid.
 */
public class TourRecommendCallback implements Callback<RecommendModel> {
	final TourHomeFragment fragment;

	public TourRecommendCallback(TourHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void success(RecommendModel model, Response response) {
		TourHomeFragment.getProgressDialog(fragment).dismiss();
		if (!model.getSuccess()) {
			return;
		}
		RecommendData data = model.getData();
		if (data == null) {
			Toast.makeText(fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		TourHomeFragment.setRecommendData(fragment, data);
		ArrayList<String> urls = TourHomeFragment.getImageUrls(fragment);
		urls.clear();
		for (Recommendation rec : data.getList1()) {
			urls.add(rec.getImg().getUrl());
		}
		if (urls.size() > 0) {
			fragment.bannerView.setImageResources(urls, TourHomeFragment.getImageCycleListener(fragment));
		}
		// The list shows its header (banner, button, grid) only once it has an adapter, so it gets one even
		// when list2 is empty.
		TourHomeFragment.getListView(fragment).setAdapter(
				new GridImgsAdapter(fragment.getActivity(), (ArrayList<Recommendation>) data.getList2()));
		TourHomeFragment.getGridView(fragment).setAdapter(
				new GridImgsAdapter(fragment.getActivity(), (ArrayList<Recommendation>) data.getList3()));
	}

	@Override
	public void failure(RetrofitError error) {
		TourHomeFragment.getProgressDialog(fragment).dismiss();
	}
}
