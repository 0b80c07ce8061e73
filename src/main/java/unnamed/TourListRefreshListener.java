package unnamed;

import android.widget.ListView;

import com.elvavan.oasis.TourListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the tour list down reloads page 1; TourListCallback completes the refresh. */
public class TourListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final TourListFragment fragment;

	public TourListRefreshListener(TourListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		TourListFragment.loadPage(fragment, 1);
	}
}
