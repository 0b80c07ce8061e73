/*
 * Plain holder for one hot-list row's title, subtitle, image and price views, tied to the
 * HotAdapter passed in; the view fields are public and start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.oasis.HomeFragment.HotAdapter;

public final class HotViewHolder {
	public TextView title;
	public TextView subtitle;
	public ImageView image;
	public TextView price;
	final HotAdapter adapter;

	public HotViewHolder(HotAdapter adapter) {
		this.adapter = adapter;
	}
}
