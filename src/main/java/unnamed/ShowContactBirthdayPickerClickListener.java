/*
 * Opens a date picker for the contact birthday on the insurance booking screen. The fragment's
 * birthday calendar supplies the starting day, and the fragment's birthday listener receives the
 * pick. This class keeps no state beyond the fragment.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import java.util.Calendar;

import com.elvavan.oasis.InsuranceReserveFragment;

public class ShowContactBirthdayPickerClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;

    public ShowContactBirthdayPickerClickListener(InsuranceReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The dialog opens on the current contact birthday.
        new DatePickerDialog(fragment.getActivity(),
                fragment.birthdayListener,
                fragment.birthdayCalendar.get(Calendar.YEAR),
                fragment.birthdayCalendar.get(Calendar.MONTH),
                fragment.birthdayCalendar.get(Calendar.DAY_OF_MONTH))
                .show();
    }
}
