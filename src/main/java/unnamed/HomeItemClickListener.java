package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.TicketHomeFragment;
import com.elvavan.oasis.model.Recommendation;

/**
 * Opens the module of a tapped ticket home row. The list's header (photos, grid) has no item, so a
 * tap on it does nothing.
 */
public class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final TicketHomeFragment fragment;

	public HomeItemClickListener(TicketHomeFragment fragment) {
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
