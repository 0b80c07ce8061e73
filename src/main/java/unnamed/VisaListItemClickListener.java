/*
 * Opens a tapped visa's details by building a Module named visa with action detail and the visa's
 * id, then handing it to the list fragment's startActivity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.VisaListFragment;
import com.elvavan.oasis.model.Module;
import com.elvavan.oasis.model.Visa;

public class VisaListItemClickListener implements AdapterView.OnItemClickListener {
	final VisaListFragment fragment;
	public VisaListItemClickListener(VisaListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's item at the tapped position must be a Visa, or the cast fails.
		Visa visa = (Visa) parent.getAdapter().getItem(position);
		Module module = new Module();
		module.setName("visa");
		module.setAction("detail");
		module.setId(visa.getVisaID());
		this.fragment.startActivity(module);
	}

}
