/*
 * Forwards a click to the static submit method of InsuranceReserve2Fragment for the fragment given
 * at construction; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.elvavan.oasis.InsuranceReserve2Fragment;

public class ReserveSubmitClickListener implements OnClickListener {
	
	final InsuranceReserve2Fragment fragment;

	public ReserveSubmitClickListener(InsuranceReserve2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		InsuranceReserve2Fragment.submit(fragment);
	}

}
