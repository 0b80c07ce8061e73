/*
 * Opens the right editor for a tapped reservation form row and leaves the write-back to small
 * listener classes that it creates with the row position. Free-text fields get an input dialog,
 * Birthday a date picker, and ID type and gender a list dialog built from string arrays. Those
 * listeners reach the fragment's items, calendars and adapter through this object's fragment
 * field.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;

import com.elvavan.oasis.InsuranceReserve2Fragment;
import com.elvavan.oasis.R;

import java.util.Calendar;

public class ReserveItemClickListener implements OnItemClickListener {
	 	
    final InsuranceReserve2Fragment fragment;
	
    public ReserveItemClickListener(InsuranceReserve2Fragment fragment) {
		this.fragment = fragment;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
		// The row kind comes from pos % 8, matching ReserveFormField's order, so position 9
		// behaves like Gender (1). The full pos still selects the item, so items must hold an
		// entry at pos.
		switch(pos % 8) {
		case 0: case 2: case 3: case 4: case 7:
			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
			// The dialog title is the field's Chinese label from ReserveFormField.toString.
			builder.setTitle(fragment.items.get(pos).field.toString());
			final EditText input = new EditText(fragment.getActivity());
			input.setInputType(InputType.TYPE_CLASS_TEXT);
			builder.setView(input);
			builder.setPositiveButton("确定", new ReserveInputConfirmListener(this,input,pos));
		    builder.setNegativeButton("取消", new ReserveCancelListener(this));
		    builder.show();
			break;
			
		case 5:
			// The picker opens on the fragment's start calendar date, while the chosen date is
			// written to the end calendar through ReserveItemDateListener.
			DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getActivity(),
					new ReserveItemDateListener(this,pos), fragment.startCalendar.get(Calendar.YEAR), fragment.startCalendar.get(Calendar.MONTH), fragment.startCalendar.get(Calendar.DAY_OF_MONTH));
			datePickerDialog.show();
			break;
			
			
		case 6:
			 AlertDialog.Builder idTypeBuilder = new AlertDialog.Builder(fragment.getActivity());
			    idTypeBuilder.setTitle("证件类型")
			    .setItems(R.array.idtype_array, new ReserveIdTypeListener(this,pos));
			    idTypeBuilder.create().show();
			break;
			
		// The gender case comes last without a break; nothing follows it, so it cannot fall
		// through.
		case 1:
			 AlertDialog.Builder genderBuilder = new AlertDialog.Builder(fragment.getActivity());
			    genderBuilder.setTitle("性别")
			    .setItems(R.array.gender_array, new ReserveGenderListener(this,pos));
			    genderBuilder.create().show();
		}
		
	}

}
