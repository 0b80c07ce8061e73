/*
 * Opens a date picker for the insurance cover start date. The fragment's start calendar gives the
 * initial year, month and day, and the fragment's start date listener handles the chosen date.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import java.util.Calendar;

import com.elvavan.oasis.InsuranceReserveFragment;

public class ShowCoverStartPickerClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;

    public ShowCoverStartPickerClickListener(InsuranceReserveFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A new dialog is built on each tap, so it starts from the calendar's value at that moment.
     */
    @Override
    public void onClick(View view) {
        // The dialog opens on the current cover start date.
        new DatePickerDialog(
                fragment.getActivity(),
                fragment.startDateListener,
                fragment.startCalendar.get(Calendar.YEAR),
                fragment.startCalendar.get(Calendar.MONTH),
                fragment.startCalendar.get(Calendar.DAY_OF_MONTH))
                .show();
    }
}
