/*
 * Maps each delivery radio button to an ExpressType on the ticket booking fragment and then
 * recomputes the total.
 */
package unnamed;

import android.widget.RadioGroup;

import com.elvavan.oasis.R;
import com.elvavan.oasis.TicketReserveFragment;
import com.elvavan.oasis.TicketReserveFragment.ExpressType;

/**
 * Keeps the delivery type that submission sends in step with the checked button, which the total
 * reads.
 */
public class ExpressCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final TicketReserveFragment fragment;

	public ExpressCheckedListener(TicketReserveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
		// A checked id that matches none of the three cases leaves the previous ExpressType in
		// place, yet the total is still recomputed.
		switch (id) {
		case R.id.sf_express:
			TicketReserveFragment.setExpressType(fragment, ExpressType.swsf);
			break;
		case R.id.ct_express:
			TicketReserveFragment.setExpressType(fragment, ExpressType.tcsf);
			break;
		case R.id.self_pickup:
			TicketReserveFragment.setExpressType(fragment, ExpressType.zq);
			break;
		}
		// Placed after the switch so the total is computed with the type just set.
		TicketReserveFragment.updateTotalPrice(fragment);
	}
}
