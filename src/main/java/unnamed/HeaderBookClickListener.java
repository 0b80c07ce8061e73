/*
 * Starts TicketScenicIntroActivity with the fragment's node as an extra. DetailPhotoListener
 * reuses this listener for photo taps.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.TicketDetailFragment;
import com.elvavan.oasis.TicketScenicIntroActivity;
import com.elvavan.oasis.TicketScenicIntroFragment;

/**
 * The detail header's button: opens the spot's introduction once its node info has arrived.
 */
public class HeaderBookClickListener implements View.OnClickListener {
	final TicketDetailFragment fragment;

	public HeaderBookClickListener(TicketDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// While getNode is null the tap does nothing, so the intro screen is never started without
		// its node.
		if (TicketDetailFragment.getNode(fragment) != null) {
			Intent intent = new Intent(fragment.getActivity(), TicketScenicIntroActivity.class);
			intent.putExtra(TicketScenicIntroFragment.EXTRA_NODE, TicketDetailFragment.getNode(fragment));
			fragment.startActivity(intent);
		}
	}
}
