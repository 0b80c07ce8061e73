package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.elvavan.oasis.InsuranceReserveFragment;

public class ShowCheckInPickerClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;

    public ShowCheckInPickerClickListener(InsuranceReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The dialog therefore opens
        // on the current check-in date.
        new DatePickerDialog(
                fragment.getActivity(),
                fragment.checkInDateListener,
                fragment.checkInCalendar.get(1),
                fragment.checkInCalendar.get(2),
                fragment.checkInCalendar.get(5))
                .show();
    }
}
