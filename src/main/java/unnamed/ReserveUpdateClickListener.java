package unnamed;

import android.view.View;

import com.elvavan.oasis.VisaReserveFragment;

public class ReserveUpdateClickListener implements View.OnClickListener {
	final VisaReserveFragment fragment;
	public ReserveUpdateClickListener(VisaReserveFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.submitReservation();
	}
}
