/*
 * Holder for one insurance row's image and its name, price, category and duration text views,
 * linked to the InsuranceAdapter given at construction; the view fields are public and start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.oasis.InsuranceHomeFragment.InsuranceAdapter;

public final class InsuranceViewHolder {
	public ImageView image;
	public TextView nameView;
	public TextView priceView;
	public TextView categoryView;
	public TextView durationView;
	final InsuranceAdapter adapter;
	
	public InsuranceViewHolder(InsuranceAdapter adapter) {
		this.adapter = adapter;
	}
}
