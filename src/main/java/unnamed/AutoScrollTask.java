/*
 * Advances the cycle view's pager by one page and, unless auto-scroll is stopped, posts the view's
 * auto-scroll runnable on its handler to run again after 3000 ms.
 */
package unnamed;

import com.elvavan.oasis.ImageCycleView;

public class AutoScrollTask implements Runnable {
	
	final ImageCycleView cycleView;
	
	public AutoScrollTask(ImageCycleView cycleView) {
		this.cycleView = cycleView;
	}
	
	public void run() {
		// While the indicators are null nothing moves and nothing is rescheduled, so the loop only
		// runs once indicators exist.
		if(ImageCycleView.getIndicators(cycleView) != null) {
			ImageCycleView.getViewPager(cycleView).setCurrentItem(ImageCycleView.getViewPager(cycleView).getCurrentItem() + 1);
			if(!ImageCycleView.isStopped(cycleView))
				ImageCycleView.getHandler(cycleView).postDelayed(ImageCycleView.getAutoScrollRunnable(cycleView), 3000);
		}
	}
}
