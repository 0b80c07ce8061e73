/*
 * Handles the home screen's recommendation request. On success it stores the returned data on the
 * fragment and fills up to four views from its four lists; on failure it shows a dialog. The first
 * list supplies banner image URLs for the image cycle view, the second feeds a list adapter, and
 * the third and fourth feed grid adapters. Each view changes only when its list is non-null and
 * non-empty, so an empty list leaves the earlier content in place.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.elvavan.oasis.HomeFragment;
import com.elvavan.oasis.HomeFragment.HotAdapter;
import com.elvavan.oasis.R;
import com.elvavan.oasis.adapter.GridImgsAdapter;
import com.elvavan.oasis.model.RecommendModel;
import com.elvavan.oasis.model.Recommendation;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeRecommendCallback implements Callback {
	final HomeFragment homeFragment;

	public HomeRecommendCallback(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void success(Object object, Response response) {
		// Casts the response to your object
		RecommendModel model = (RecommendModel) object;
		handleRecommendations(model, response);
	}

	public void handleRecommendations(RecommendModel model, Response response) {
		// When the model reports no success nothing is shown; the toast below only covers a
		// successful response that has no data.
		if (model.getSuccess()) {
			if (model.getData() != null) {
				HomeFragment.setRecommendData(homeFragment,model.getData());
				List<Recommendation> banners = model.getData().getList1();
				List<Recommendation> hotItems = model.getData().getList2();
				// These casts assume the model returns ArrayList instances; any other List type
				// throws ClassCastException here.
				ArrayList<Recommendation> firstGridItems = (ArrayList<Recommendation>) model
						.getData().getList3();
				ArrayList<Recommendation> secondGridItems = (ArrayList<Recommendation>) model
						.getData().getList4();

				if (banners != null && banners.size() > 0) {
					// The fragment's URL list is cleared and refilled in place with each banner's
					// image URL, then handed to the cycle view.
					HomeFragment.getImageUrls(homeFragment).clear();
					for (Recommendation banner : banners) {
						HomeFragment.getImageUrls(homeFragment).add(banner.getImg().getUrl());
					}

					homeFragment.imageCycleView
					.setImageResources(HomeFragment.getImageUrls(homeFragment),HomeFragment. getImageCycleListener(homeFragment));
				}

				if (hotItems != null && hotItems.size() > 0) {
					// HotAdapter is an inner class of HomeFragment, so it is created through the
					// fragment instance.
					HotAdapter adapter = homeFragment.new HotAdapter(homeFragment.getActivity(),
							R.layout.list_item_hot, hotItems);
					HomeFragment.getListView(homeFragment).setAdapter(adapter);
				}

				if (firstGridItems != null && firstGridItems.size() > 0) {
					GridImgsAdapter adapter1 = new GridImgsAdapter(homeFragment.getActivity(),
							firstGridItems);
					HomeFragment.getFirstGridView(homeFragment).setAdapter(adapter1);
				}

				if (secondGridItems != null && secondGridItems.size() > 0) {
					GridImgsAdapter adapter2 = new GridImgsAdapter(homeFragment.getActivity(),
							secondGridItems);
					HomeFragment.getSecondGridView(homeFragment).setAdapter(adapter2);
				}

			} else {
				Toast.makeText(homeFragment.getActivity(),
						R.string.request_fail, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		// Network or conversion errors produce a dialog that carries only the failure title and no
		// buttons.
		AlertDialog.Builder builder = new AlertDialog.Builder(homeFragment.getActivity());
		builder.setTitle(R.string.request_fail);
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
}
