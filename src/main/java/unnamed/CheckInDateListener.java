package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvavan.oasis.InsuranceReserveFragment;

/**
 * Applies the picked check-in date to the fragment's calendar and label. It pushes check-out
 * forward when needed, then refreshes the summary.
 */
public class CheckInDateListener implements DatePickerDialog.OnDateSetListener {
    final InsuranceReserveFragment fragment;

    public CheckInDateListener(final InsuranceReserveFragment insuranceReserveFragment) {
        this.fragment = insuranceReserveFragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The month from the picker is zero-based, which is the same convention Calendar.set uses.
        fragment.startCalendar.set(year, month, day);
        InsuranceReserveFragment.getStartDateView(fragment).setText(fragment.dateFormat.format(fragment.startCalendar.getTime()));
        // Keep the check-out date from falling before the new check-in date
        if (fragment.endCalendar.before(fragment.startCalendar)) {
            // Check-out is moved to the same day as check-in, not to a later day.
            fragment.endCalendar.set(year, month, day);
            InsuranceReserveFragment.getEndDateView(fragment).setText(fragment.dateFormat.format(fragment.endCalendar.getTime()));
        }
        InsuranceReserveFragment.updateSummary(fragment);
    }
}
