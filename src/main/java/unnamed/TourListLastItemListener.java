package unnamed;

import com.elvavan.oasis.TourListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Loads the next page when the last row shows, while TourListCallback keeps the loading footer attached
 * (the list's own footer plus that one).
 */
public class TourListLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final TourListFragment fragment;

	public TourListLastItemListener(TourListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLastItemVisible() {
		if (TourListFragment.getRefreshListView(fragment).getRefreshableView().getFooterViewsCount() > 1) {
			TourListFragment.loadPage(fragment, TourListFragment.getPage(fragment) + 1);
		}
	}
}
