package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.elvavan.oasis.InsuranceReserveFragment;

public class ShowExtraDatePickerClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;

    public ShowExtraDatePickerClickListener(InsuranceReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The dialog opens on the current
        // extra date.
        new DatePickerDialog(fragment.getActivity(),
                fragment.extraDateListener,
                fragment.extraDateCalendar.get(1),
                fragment.extraDateCalendar.get(2),
                fragment.extraDateCalendar.get(5))
                .show();
    }
}
