package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.elvavan.oasis.InsuranceReserveFragment;

public class ShowCheckOutPickerClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;

    public ShowCheckOutPickerClickListener(InsuranceReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The dialog opens on the current
        // check-out date.
        new DatePickerDialog(fragment.getActivity(),
                fragment.checkOutDateListener,
                fragment.checkOutCalendar.get(1),
                fragment.checkOutCalendar.get(2),
                fragment.checkOutCalendar.get(5))
                .show();
    }
}
