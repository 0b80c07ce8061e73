/*
 * On click, starts TicketHomeActivity with an explicit intent built from the home fragment's
 * activity; the intent carries no extras and the clicked view is ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elvavan.oasis.HomeFragment;
import com.elvavan.oasis.TicketHomeActivity;

public class TicketClickListener implements OnClickListener {
	final HomeFragment homeFragment;
	
	public TicketClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(homeFragment.getActivity(), TicketHomeActivity.class);
		homeFragment.startActivity(intent);
	}

}
