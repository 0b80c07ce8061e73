package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvavan.oasis.InsuranceReserveFragment;

/**
 * Stores the picked check-out date, shows it and refreshes the summary. The month is zero-based,
 * as Calendar.set expects.
 */
public class CheckOutDateSetListener implements DatePickerDialog.OnDateSetListener {
    final InsuranceReserveFragment fragment;

    public CheckOutDateSetListener(InsuranceReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, final int year, final int month, final int date) {
        fragment.endCalendar.set(year, month, date);
        InsuranceReserveFragment.getEndDateView(fragment).setText(fragment.dateFormat.format(fragment.endCalendar.getTime()));
        InsuranceReserveFragment.updateSummary(fragment);
    }
}
