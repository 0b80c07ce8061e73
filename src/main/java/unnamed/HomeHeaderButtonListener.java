package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.NodeSearchActivity;
import com.elvavan.oasis.NodeSearchFragment;
import com.elvavan.oasis.TourHomeFragment;

/**
 * The tour home's explore button: opens the destination search for tours, whose results open the tour list.
 */
public class HomeHeaderButtonListener implements View.OnClickListener {
	final TourHomeFragment fragment;

	public HomeHeaderButtonListener(TourHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), NodeSearchActivity.class);
		intent.putExtra(NodeSearchFragment.EXTRA_TYPE, ProductType.Tour.toString());
		fragment.startActivity(intent);
	}
}
