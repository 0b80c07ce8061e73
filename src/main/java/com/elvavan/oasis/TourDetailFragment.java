/*
 * Fetches one tour line by the id passed in the fragment arguments, fills the view with it, then
 * lets the user go on to booking. onCreate reads the id and builds the progress dialog,
 * onCreateView binds the views, and onViewCreated shows the dialog and starts getTourDetail. The
 * callback dismisses the dialog in both branches and, on success, hands the data to showTour,
 * which stores it in tourDetail and enables the reserve button. reserve reads that stored
 * tourDetail and passes it on to the price list screen.
 */
package com.elvavan.oasis;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.TourDetailData;
import com.elvavan.oasis.model.TourDetailModel;
import com.elvavan.oasis.util.LocalStore;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Shows one tour line from getTourDetail. Its reserve button opens the line's departure dates, after login
 * when nobody is logged in, since the booking form needs a stored user.
 */
public class TourDetailFragment extends BaseFragment {

	/**
	 * Key under which the tour id travels, used both for the activity's intent extra and for this
	 * fragment's arguments bundle.
	 */
	public static final String EXTRA_TOUR_ID = "oasisintent.tourID";

	private String tourId;
	/**
	 * Null until the detail request succeeds; only showTour sets it.
	 */
	private TourDetailData tourDetail;
	private ProgressDialog progressDialog;
	private ImageView imageView;
	private TextView titleView;
	private TextView infoView;
	private TextView priceView;
	private TextView featureView;
	private Button reserveButton;

	/**
	 * The id goes into the arguments rather than a field so that it survives the system recreating
	 * the fragment.
	 */
	public static TourDetailFragment newInstance(String tourId) {
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_TOUR_ID, tourId);
		TourDetailFragment fragment = new TourDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tourId = (String) getArguments().getSerializable(EXTRA_TOUR_ID);
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_tour_detail, parent, false);
		getActivity().setTitle(R.string.tour_detail_title);
		imageView = (ImageView) v.findViewById(R.id.tour_detail_img);
		titleView = (TextView) v.findViewById(R.id.tour_detail_title);
		infoView = (TextView) v.findViewById(R.id.tour_detail_info);
		priceView = (TextView) v.findViewById(R.id.tour_detail_price);
		featureView = (TextView) v.findViewById(R.id.tour_detail_feature);
		reserveButton = (Button) v.findViewById(R.id.tour_detail_reserve);
		reserveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				reserve();
			}
		});
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The dialog was built in onCreate, so it exists here; each callback branch dismisses it.
		progressDialog.show();
		LZApiUtil.getInstance().getApi().getTourDetail(tourId, new Callback<TourDetailModel>() {
			@Override
			public void success(TourDetailModel model, Response response) {
				progressDialog.dismiss();
				// A response is used only when success is true and data is present; otherwise the
				// server's msg is shown, or the generic request_fail text when msg is null or
				// empty.
				if (model.getSuccess() && model.getData() != null) {
					showTour(model.getData());
				} else {
					Toast.makeText(getActivity(), model.getMsg() == null || model.getMsg().isEmpty()
							? getString(R.string.request_fail) : model.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				progressDialog.dismiss();
				Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void showTour(TourDetailData tour) {
		tourDetail = tour;
		// A missing image object gives an empty URL instead of a null dereference.
		ImageLoader.getInstance().displayImage(tour.getImg() == null ? "" : tour.getImg().getUrl(), imageView);
		titleView.setText(tour.getTitle());
		infoView.setText(getString(R.string.tour_start_city) + "：" + tour.getStartCity() + "　"
				+ getString(R.string.tour_play_days) + "：" + tour.getPlayDays());
		// The pattern #.# keeps at most one decimal and drops a trailing zero, so 1280.0 shows as
		// ￥1280起 and 99.5 as ￥99.5起.
		priceView.setText("￥" + new DecimalFormat("#.#").format(tour.getPrice()) + "起");
		featureView.setText(tour.getFeature());
		// The button is enabled only after tourDetail is assigned above, so reserve has data to
		// pass on.
		reserveButton.setEnabled(true);
	}

	private void reserve() {
		// Without a stored user, the login screen opens and the price list does not.
		if (LocalStore.getUser(getActivity()) == null) {
			startLoginActivity();
			return;
		}
		Intent intent = new Intent(getActivity(), TourPriceListActivity.class);
		intent.putExtra(TourPriceListFragment.EXTRA_TOUR, tourDetail);
		startActivity(intent);
	}
}
