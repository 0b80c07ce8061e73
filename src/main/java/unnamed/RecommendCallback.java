package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.R;
import com.elvavan.oasis.TicketHomeFragment;
import com.elvavan.oasis.adapter.GridImgsAdapter;
import com.elvavan.oasis.model.RecommendModel;
import com.elvavan.oasis.model.Recommendation;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fills the ticket home from the "ticket" recommendations: list1 the photo cycler, list2 the list
 * rows, list3 the category grid.
 */
public class RecommendCallback implements Callback<RecommendModel> {
	final TicketHomeFragment fragment;

	public RecommendCallback(TicketHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void success(RecommendModel model, Response response) {
		TicketHomeFragment.getProgressDialog(fragment).dismiss();
		if (!model.getSuccess()) {
			return;
		}
		if (model.getData() == null) {
			Toast.makeText(fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		TicketHomeFragment.setRecommendData(fragment, model.getData());
		List<Recommendation> banners = model.getData().getList1();
		ArrayList<Recommendation> rows = (ArrayList<Recommendation>) model.getData().getList2();
		ArrayList<Recommendation> categories = (ArrayList<Recommendation>) model.getData().getList3();

		if (banners != null && banners.size() > 0) {
			// One URL per banner, so a photo's index is its recommendation's index in list1.
			ArrayList<String> urls = TicketHomeFragment.getPhotoUrls(fragment);
			urls.clear();
			for (Recommendation rec : banners) {
				urls.add(rec.getImg().getUrl());
			}
			fragment.cycleView.setImageResources(urls, TicketHomeFragment.getCycleListener(fragment));
		}
		// The list shows its header (photos, buy button, grid) only once it has an adapter, so it gets
		// one even when list2 is empty.
		TicketHomeFragment.getListView(fragment).setAdapter(
				new GridImgsAdapter(fragment.getActivity(), rows));
		if (categories != null && categories.size() > 0) {
			TicketHomeFragment.getGridView(fragment).setAdapter(
					new GridImgsAdapter(fragment.getActivity(), categories));
		}
	}

	@Override
	public void failure(RetrofitError error) {
		TicketHomeFragment.getProgressDialog(fragment).dismiss();
		Toast.makeText(fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
	}
}
