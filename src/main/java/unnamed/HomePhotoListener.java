package unnamed;

import android.view.View;

import com.elvavan.oasis.ImageCycleView.ImageCycleViewListener;
import com.elvavan.oasis.TicketHomeFragment;

/**
 * Opens the module of the tapped ticket home photo; photo i shows recommendation i of list1.
 */
public class HomePhotoListener implements ImageCycleViewListener {
	final TicketHomeFragment fragment;

	public HomePhotoListener(TicketHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onImageClick(int position, View imageView) {
		fragment.startActivity(TicketHomeFragment.getRecommendData(fragment).getList1().get(position).getModule());
	}
}
