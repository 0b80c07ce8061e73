/*
 * On click, starts InsuranceHomeActivity with an explicit intent built from the home fragment's
 * activity; the intent carries no extras and the clicked view is not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elvavan.oasis.HomeFragment;
import com.elvavan.oasis.InsuranceHomeActivity;

public class InsuranceClickListener implements OnClickListener {
	
	final HomeFragment homeFragment;

	public InsuranceClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(homeFragment.getActivity(), InsuranceHomeActivity.class);
		homeFragment.startActivity(intent);
	}

}
