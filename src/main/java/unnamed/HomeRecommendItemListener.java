/*
 * On an item tap in a grid, takes the Recommendation at that position from the adapter and asks
 * the visa home fragment to open its module.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.VisaHomeFragment;
import com.elvavan.oasis.model.Recommendation;

public class HomeRecommendItemListener implements AdapterView.OnItemClickListener {
	final VisaHomeFragment fragment;
	public HomeRecommendItemListener(VisaHomeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
		// The cast requires the grid's adapter to hold Recommendation items at every position.
		Recommendation rec = (Recommendation) p.getAdapter().getItem(pos);
		this.fragment.startActivity(rec.getModule());	
	}

}
