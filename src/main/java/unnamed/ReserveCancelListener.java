/*
 * Negative-button handler for the reservation text-input dialog: it cancels the dialog and changes
 * no form value; the outer listener is stored but never read.
 */
package unnamed;

import android.content.DialogInterface;

class ReserveCancelListener implements DialogInterface.OnClickListener {
	    	
	    final ReserveItemClickListener outer;
	    
	    ReserveCancelListener(ReserveItemClickListener outer) {
	    	this.outer = outer;
	    }
	    
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
	        dialog.cancel();
	    }
}
