/*
 * Confirm-button handler for the reservation text-input dialog: the EditText's current text
 * becomes the value of the form item at the stored position and the form adapter is refreshed.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.elvavan.oasis.InsuranceReserve2Fragment;

class ReserveInputConfirmListener implements DialogInterface.OnClickListener {
	    	
	    final ReserveItemClickListener outer;
	
		private final EditText input;
	    private final int position;
	 	
	    ReserveInputConfirmListener(ReserveItemClickListener outer,EditText input,int position) {
	    	this.outer = outer;
	        this.input = input;
	        this.position = position;
	    }
	    
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
	    	// The text is read when the button is pressed, so it reflects what was typed; an empty
	    	// field stores an empty string.
	    	String value = input.getText().toString();
	    	outer.fragment.items.get(position).value = value;
	    	InsuranceReserve2Fragment.getAdapter(outer.fragment).notifyDataSetChanged();
	    }
}
