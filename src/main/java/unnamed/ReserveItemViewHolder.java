/*
 * Holder for a reservation form row's label and value text views, tied to the fragment it was
 * created for; both views start null.
 */
package unnamed;

import android.widget.TextView;

import com.elvavan.oasis.InsuranceReserve2Fragment;

public class ReserveItemViewHolder {
	public TextView labelView;
	public TextView valueView;
	final InsuranceReserve2Fragment fragment;
	
	public ReserveItemViewHolder(InsuranceReserve2Fragment fragment) {
		this.fragment = fragment;
	}
}
