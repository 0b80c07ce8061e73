package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.BaseFragment;
import com.elvavan.oasis.model.Recommendation;

/**
 * Opens the module of a tapped row on the ticket and tour homes. The list's header (banner, grid) has
 * no item, so a tap on it does nothing.
 */
public class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final BaseFragment fragment;

	public HomeItemClickListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
		Recommendation rec = (Recommendation) p.getAdapter().getItem(pos);
		if (rec != null) {
			fragment.startActivity(rec.getModule());
		}
	}
}
