/*
 * Opens a date picker for the insurance cover end date. It starts on the fragment's end calendar
 * and reports the chosen date to the fragment's end date listener.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import java.util.Calendar;

import com.elvavan.oasis.InsuranceReserveFragment;

public class ShowCoverEndPickerClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;

    public ShowCoverEndPickerClickListener(InsuranceReserveFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed without
     * adjustment.
     */
    @Override
    public void onClick(View view) {
        // The dialog opens on the current cover end date.
        new DatePickerDialog(fragment.getActivity(),
                fragment.endDateListener,
                fragment.endCalendar.get(Calendar.YEAR),
                fragment.endCalendar.get(Calendar.MONTH),
                fragment.endCalendar.get(Calendar.DAY_OF_MONTH))
                .show();
    }
}
