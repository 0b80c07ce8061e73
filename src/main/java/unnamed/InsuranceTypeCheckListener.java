/*
 * Works as a tab switch over the detail fragment's three sections, showing the info, rights or
 * clause layout that matches the checked radio button.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.elvavan.oasis.InsuranceDetailFragment;
import com.elvavan.oasis.R;

public class InsuranceTypeCheckListener implements OnCheckedChangeListener {

	final InsuranceDetailFragment fragment;
	
	public InsuranceTypeCheckListener(InsuranceDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// All three layouts are hidden first so that only the checked tab's layout is visible
		// afterwards; an unknown id leaves all three hidden.
		InsuranceDetailFragment.getInfoLayout(fragment).setVisibility(View.GONE);
		InsuranceDetailFragment.getRightLayout(fragment).setVisibility(View.GONE);
		InsuranceDetailFragment.getClauseLayout(fragment).setVisibility(View.GONE);
		switch(checkedId) {
		case R.id.info_button:
			InsuranceDetailFragment.getInfoLayout(fragment).setVisibility(View.VISIBLE);
			break;
		case R.id.right_button:
			InsuranceDetailFragment.getRightLayout(fragment).setVisibility(View.VISIBLE);
			break;
		case R.id.clause_button:
			InsuranceDetailFragment.getClauseLayout(fragment).setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

}
