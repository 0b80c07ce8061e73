/*
 * Copies the ID type picked from the idtype_array list dialog into the form item at the remembered
 * position, then notifies the fragment's adapter to redraw.
 */
package unnamed;

import android.content.DialogInterface;

import com.elvavan.oasis.InsuranceReserve2Fragment;
import com.elvavan.oasis.R;

class ReserveIdTypeListener implements DialogInterface.OnClickListener {
	    	
    final ReserveItemClickListener outer;
	private final int position;
	
    ReserveIdTypeListener(ReserveItemClickListener outer, int position) {
    	this.outer = outer;
        this.position = position;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	String[] idTypes = outer.fragment.getResources().getStringArray(R.array.idtype_array);
    	// The dialog lists this same array, so which indexes it directly; for example, tapping the
    	// second entry stores idTypes[1].
    	String value = idTypes[which];
    	outer.fragment.items.get(position).value = value;
    	InsuranceReserve2Fragment.getAdapter(outer.fragment).notifyDataSetChanged();
    }
}
