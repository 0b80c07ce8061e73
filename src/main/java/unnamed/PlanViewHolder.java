/*
 * Holder for a plan row's title and detail text views, linked to the PlanAdapter passed in; both
 * views start null.
 */
package unnamed;

import android.widget.TextView;

import com.elvavan.oasis.InsuranceDetailFragment.PlanAdapter;

public final class PlanViewHolder {
	public TextView titleView;
	public TextView detailView;
	final PlanAdapter adapter;
	
	public PlanViewHolder(PlanAdapter adapter) {
		this.adapter = adapter;
	}
}
