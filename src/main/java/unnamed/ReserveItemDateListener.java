/*
 * Applies the date chosen for a reservation form row: it sets the fragment's end calendar, formats
 * that calendar with the fragment's date format into the item's value, and refreshes the form
 * adapter.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvavan.oasis.InsuranceReserve2Fragment;

class ReserveItemDateListener implements DatePickerDialog.OnDateSetListener {
	    	
	    final ReserveItemClickListener outer;
	    private final int position;
	    ReserveItemDateListener(ReserveItemClickListener outer, int position) {
	    	this.outer = outer;
	        this.position = position;
	    }

	    @Override
	    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	        // The calendar is set before formatting because the value is read back from it; other
	        // calendar fields such as the time stay as they were.
	        outer.fragment.endCalendar.set(year, monthOfYear, dayOfMonth);
	        outer.fragment.items.get(position).value = outer.fragment.dateFormat.format(outer.fragment.endCalendar
					.getTime());
	    	InsuranceReserve2Fragment.getAdapter(outer.fragment).notifyDataSetChanged();
	    }
}
