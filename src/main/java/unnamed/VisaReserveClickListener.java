/*
 * Starts a reservation from the detail screen. With no visa loaded the tap does nothing. With no
 * stored user it opens login. Otherwise it opens the reserve activity, carrying the visa under
 * EXTRA_VISA.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.VisaDetailFragment;
import com.elvavan.oasis.VisaReserveFragment;
import com.elvavan.oasis.util.LocalStore;

public class VisaReserveClickListener implements View.OnClickListener {
	final VisaDetailFragment fragment;
	public VisaReserveClickListener(VisaDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if(VisaDetailFragment.getVisa(this.fragment)!=null){
			// The login check comes after the visa check, so a tap before the detail loads never
			// prompts a login.
			if(LocalStore.getUser(this.fragment.getActivity())==null){
				this.fragment.startLoginActivity();
			}else{
				Intent intent = new Intent(this.fragment.getActivity(), com.elvavan.oasis.VisaReserveActivity.class);
				intent.putExtra(VisaReserveFragment.EXTRA_VISA, VisaDetailFragment.getVisa(this.fragment));
				this.fragment.startActivity(intent);
			}
		}
	}

}
