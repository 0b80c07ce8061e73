/*
 * Pauses the cycle view's auto-scroll on any touch action other than ACTION_UP and resumes it on
 * ACTION_UP.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.elvavan.oasis.ImageCycleView;

public class CycleTouchListener implements OnTouchListener {
	
	final ImageCycleView cycleView;
	
	public CycleTouchListener(ImageCycleView cycleView) {
		this.cycleView = cycleView;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_UP:
			ImageCycleView.startAutoScroll(cycleView);
			break;
		default:
			ImageCycleView.stopAutoScroll(cycleView);
			break;
		}
		// Returns false so the touch is not consumed and the pager still handles the swipe itself.
		return false;
	}
}
