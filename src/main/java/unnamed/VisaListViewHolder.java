/*
 * Holder for one visa row's name, work-days, price and district text views, which its creator
 * sets, plus the owning adapter.
 */
package unnamed;

import android.widget.TextView;

import com.elvavan.oasis.VisaListFragment.VisaListAdapter;

public final class VisaListViewHolder {
	public TextView nameView;
	public TextView workDaysView;
	public TextView priceView;
	public TextView districtView;
	final VisaListAdapter adapter;
	public VisaListViewHolder(VisaListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
