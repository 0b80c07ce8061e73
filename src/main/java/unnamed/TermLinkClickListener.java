/*
 * Opens TermActivity on each click, using the fragment's activity as the context and starting it
 * through the fragment with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.TermActivity;
import com.elvavan.oasis.TourReserveFragment;

public class TermLinkClickListener implements View.OnClickListener {

	final TourReserveFragment fragment;

	public TermLinkClickListener(TourReserveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), TermActivity.class);
		fragment.startActivity(intent);
	}

}
