package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvavan.oasis.InsuranceReserveFragment;

/**
 * Stores the picked contact birthday, updates its label and refreshes the summary. The month is
 * zero-based.
 */
public class ContactBirthdaySetListener implements DatePickerDialog.OnDateSetListener {
    final InsuranceReserveFragment fragment;

    public ContactBirthdaySetListener(InsuranceReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, final int year, final int month, final int day) {
        fragment.birthdayCalendar.set(year, month, day);
        InsuranceReserveFragment.getBirthdayView(fragment).setText(fragment.dateFormat.format(fragment.birthdayCalendar.getTime()));
        InsuranceReserveFragment.updateSummary(fragment);
    }
}
