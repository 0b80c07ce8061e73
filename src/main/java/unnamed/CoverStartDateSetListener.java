package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvavan.oasis.InsuranceReserveFragment;

/**
 * Applies the picked cover start date to the fragment's calendar and label. It pushes the end date
 * forward when needed, then refreshes the summary.
 */
public class CoverStartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final InsuranceReserveFragment fragment;

    public CoverStartDateSetListener(final InsuranceReserveFragment insuranceReserveFragment) {
        this.fragment = insuranceReserveFragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The month from the picker is zero-based, which is the same convention Calendar.set uses.
        fragment.startCalendar.set(year, month, day);
        InsuranceReserveFragment.getStartDateView(fragment).setText(fragment.dateFormat.format(fragment.startCalendar.getTime()));
        // Keep the end date from falling before the new start date
        if (fragment.endCalendar.before(fragment.startCalendar)) {
            // The end date is moved to the same day as the start, not to a later day.
            fragment.endCalendar.set(year, month, day);
            InsuranceReserveFragment.getEndDateView(fragment).setText(fragment.dateFormat.format(fragment.endCalendar.getTime()));
        }
        InsuranceReserveFragment.updateSummary(fragment);
    }
}
