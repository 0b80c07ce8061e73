/*
 * Handles a tap on a plan row. With no stored user it sends the user to log in; otherwise it opens
 * the reservation screen carrying the tapped plan and the fragment's insurance as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elvavan.oasis.InsuranceDetailFragment;
import com.elvavan.oasis.InsuranceReserveActivity;
import com.elvavan.oasis.InsuranceReserveFragment;
import com.elvavan.oasis.model.InsurancePlan;
import com.elvavan.oasis.util.LocalStore;

public class InsurancePlanItemClickListener implements OnItemClickListener {
	
	final InsuranceDetailFragment fragment;
	
	public InsurancePlanItemClickListener(InsuranceDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The login check comes first, so no plan is read and no reservation opens until a user is
		// saved locally; after logging in the row has to be tapped again.
		if (LocalStore.getUser(fragment.getActivity()) == null) {
			fragment.startLoginActivity();
			
		} else {
			InsurancePlan ip = (InsurancePlan) parent.getAdapter().getItem(pos);
			Intent intent = new Intent(fragment.getActivity(), InsuranceReserveActivity.class);
			intent.putExtra(InsuranceReserveFragment.EXTRA_PLAN, ip);
			// The reservation screen receives the insurance next to the plan, both under the
			// reservation fragment's keys.
			intent.putExtra(InsuranceReserveFragment.EXTRA_INSURANCE, InsuranceDetailFragment.getInsurance(fragment));
			fragment.startActivity(intent);
		}
	}

}
