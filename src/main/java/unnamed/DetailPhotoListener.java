package unnamed;

import android.view.View;

import com.elvavan.oasis.ImageCycleView.ImageCycleViewListener;
import com.elvavan.oasis.TicketDetailFragment;

/**
 * A tapped spot photo opens the spot's introduction, as the header button does.
 */
public class DetailPhotoListener implements ImageCycleViewListener {
	final TicketDetailFragment fragment;

	public DetailPhotoListener(TicketDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onImageClick(int position, View imageView) {
		new HeaderBookClickListener(fragment).onClick(imageView);
	}
}
