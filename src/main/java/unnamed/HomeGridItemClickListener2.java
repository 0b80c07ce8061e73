package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.TourHomeFragment;
import com.elvavan.oasis.model.Recommendation;

/** Grid taps on the tour home open the recommendation's module. */
public class HomeGridItemClickListener2 implements AdapterView.OnItemClickListener {
	final TourHomeFragment fragment;

	public HomeGridItemClickListener2(TourHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
		Recommendation rec = (Recommendation) p.getAdapter().getItem(pos);
		fragment.startActivity(rec.getModule());
	}
}
