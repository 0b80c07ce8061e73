/*
 * Stores the date picked in a date dialog into the reservation fragment's start calendar; the
 * month is zero-based as Calendar expects, and the time-of-day fields stay as they were.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvavan.oasis.InsuranceReserve2Fragment;

public class ReserveDateSetListener implements DatePickerDialog.OnDateSetListener {

	final InsuranceReserve2Fragment fragment;

	public ReserveDateSetListener(InsuranceReserve2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		fragment.startCalendar.set(year, monthOfYear, dayOfMonth);
	}
}
