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
		case R.id.radioFast:
			VisaReserveFragment.setExpressType(this.fragment, ExpressType.swsf);
			break;
		case R.id.radioNormal:
			VisaReserveFragment.setExpressType(this.fragment, ExpressType.tcsf);
			break;
		case R.id.radioSlow:
			VisaReserveFragment.setExpressType(this.fragment, ExpressType.zq);
			break;
		}
		// Runs for any id, even one matching no case, which keeps the previous express type.
		VisaReserveFragment.recalcTotal(this.fragment);
	}
}
