/*
 * Keeps the page indicators in step with the pager and restarts auto-scrolling once a drag or
 * scroll settles.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.elvavan.oasis.ImageCycleView;
import com.elvavan.oasis.R;

public final class CyclePageChangeListener implements OnPageChangeListener {
	
	final ImageCycleView cycleView;
	
	private CyclePageChangeListener(ImageCycleView cycleView) {
		this.cycleView = cycleView;
	}

	// the second parameter is ignored
	public CyclePageChangeListener(ImageCycleView cycleView, CyclePageChangeListener listener) {
		this(cycleView);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Only the idle state restarts auto-scroll; the dragging and settling states leave it as
		// it is.
		if(state == ViewPager.SCROLL_STATE_IDLE)
			ImageCycleView.startAutoScroll(cycleView);
	}

	@Override
	public void onPageScrolled(int position, float offset, int currentPosition) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Maps the unbounded pager position onto an indicator index; for example, position 10 with
		// 4 indicators selects indicator 2. The selected indicator gets the action drawable and
		// all others the normal one.
		position = position % ImageCycleView.getIndicators(cycleView).length;
		ImageCycleView.getIndicators(cycleView)[position].setBackgroundResource(R.drawable.circle_action_item);
		for(int i=0;i<ImageCycleView.getIndicators(cycleView).length;i++){
			if(position != i) {
				ImageCycleView.getIndicators(cycleView)[i].setBackgroundResource(R.drawable.circle_normal_item);
			}
		}
	}
}
