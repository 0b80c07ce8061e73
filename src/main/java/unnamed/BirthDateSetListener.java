/*
 * Date-picker callback that stores the chosen date in the profile fragment's calendar and shows it
 * on the birthday button as year-month-day.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvavan.oasis.ProfileFragment;

import java.util.Calendar;

public class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {

  final ProfileFragment fragment;

  public BirthDateSetListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDateSet(DatePicker picker, int year, int month, int day) {
    fragment.calendar.set(Calendar.YEAR, year);
    fragment.calendar.set(Calendar.MONTH, month);
    fragment.calendar.set(Calendar.DAY_OF_MONTH, day);
    // DatePicker months start at zero, so month+1 is shown, and month and day get a leading zero
    // below 10; for example, 2001, 2, 5 shows as 2001-03-05.
    ProfileFragment.getBirthdayButton(fragment).setText(
        year + "-" + ((month + 1 < 10) ? "0" : "") + (month + 1) + "-"
            + ((day < 10) ? "0" : "") + day);
  }

}
