package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvavan.oasis.InsuranceReserveFragment;

/**
 * Stores the picked cover end date, shows it and refreshes the summary. The month is zero-based,
 * as Calendar.set expects.
 */
public class CoverEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final InsuranceReserveFragment fragment;

    public CoverEndDateSetListener(InsuranceReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, final int year, final int month, final int date) {
        fragment.endCalendar.set(year, month, date);
        InsuranceReserveFragment.getEndDateView(fragment).setText(fragment.dateFormat.format(fragment.endCalendar.getTime()));
        InsuranceReserveFragment.updateSummary(fragment);
    }
}
