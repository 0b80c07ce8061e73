/*
 * Opens the detail screen for a tapped insurance row: the clicked item is read from the list's own
 * adapter and passed to InsuranceDetailActivity as an extra under InsuranceDetailFragment's key.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elvavan.oasis.InsuranceDetailActivity;
import com.elvavan.oasis.InsuranceDetailFragment;
import com.elvavan.oasis.InsuranceHomeFragment;
import com.elvavan.oasis.model.Insurance;

public class InsuranceItemClickListener implements OnItemClickListener {

	final InsuranceHomeFragment fragment;
	
	public InsuranceItemClickListener(InsuranceHomeFragment fragment) {
		this.fragment = fragment;
	}
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Relies on the list's adapter holding Insurance objects; any other item type fails this
		// cast. For putExtra to accept it, Insurance must be Serializable or Parcelable.
		Insurance insurance = (Insurance) parent.getAdapter().getItem(pos);
		Intent intent = new Intent(fragment.getActivity(), InsuranceDetailActivity.class);
		intent.putExtra(InsuranceDetailFragment.EXTRA_INSURANCE, insurance);
		fragment.startActivity(intent);
	}

}
