package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.TourHomeFragment;
import com.elvavan.oasis.model.Recommendation;

/**
 * Row taps on the tour home list. The list's adapter wraps the header, so the header position gives no
 * Recommendation and is ignored.
 */
public class HomeListItemClickListener implements AdapterView.OnItemClickListener {
	final TourHomeFragment fragment;

	public HomeListItemClickListener(TourHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
		Object item = p.getAdapter().getItem(pos);
		if (item instanceof Recommendation) {
			fragment.startActivity(((Recommendation) item).getModule());
		}
	}
}
