/*
 * Plain holder for one country row's image, title and subtitle views, which its creator fills in,
 * plus the adapter that created it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.oasis.VisaCountriesFragment.CountryAdapter;

public final class CountryViewHolder {
	public ImageView image;
	public TextView title;
	public TextView subtitle;
	final CountryAdapter adapter;
	public CountryViewHolder(CountryAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
