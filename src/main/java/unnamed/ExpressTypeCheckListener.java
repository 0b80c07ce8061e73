/*
 * Maps the checked express-delivery radio button to the matching ExpressType on the reserve
 * fragment, then recomputes the total.
 */
package unnamed;

import android.widget.RadioGroup;

import com.elvavan.oasis.R;
import com.elvavan.oasis.VisaReserveFragment;
import com.elvavan.oasis.VisaReserveFragment.ExpressType;

public class ExpressTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
	final VisaReserveFragment fragment;
	public ExpressTypeCheckListener(VisaReserveFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
		switch (id) {
		case R.id.visareserve_expres_swsf:
			this.fragment.setExpressType(ExpressType.swsf);
			break;
		case R.id.visareserve_expres_tcsf:
			this.fragment.setExpressType(ExpressType.tcsf);
			break;
		case R.id.visareserve_expres_zq:
			this.fragment.setExpressType(ExpressType.zq);
			break;
		}
		// Runs even for an id the switch does not match, so the total is then recomputed from
		// whatever express type was already set.
		this.fragment.recalcTotal();
	}
}
