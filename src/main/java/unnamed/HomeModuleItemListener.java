package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.BaseFragment;
import com.elvavan.oasis.model.Recommendation;

public class HomeModuleItemListener implements AdapterView.OnItemClickListener {
	final BaseFragment fragment;
	// Any fragment that routes modules: the grids of the visa, ticket and tour homes.
	public HomeModuleItemListener(BaseFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
		// Same cast as the recommend listener; the adapter must hold Recommendation items or the
		// click throws.
		Recommendation rec = (Recommendation) p.getAdapter().getItem(pos);
		this.fragment.startActivity(rec.getModule());
	}

}
