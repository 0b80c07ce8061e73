package unnamed;

import android.view.View;

import com.elvavan.oasis.ImageCycleView;
import com.elvavan.oasis.TourHomeFragment;

/**
 * Banner taps on the tour home: the position indexes list1 of the recommendations, whose URLs the banner shows.
 */
public class HomeCycleListener implements ImageCycleView.ImageCycleViewListener {
	final TourHomeFragment fragment;

	public HomeCycleListener(TourHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onImageClick(int position, View imageView) {
		fragment.startActivity(TourHomeFragment.getRecommendData(fragment).getList1().get(position).getModule());
	}
}
