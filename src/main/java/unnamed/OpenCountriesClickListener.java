/*
 * Starts the countries activity from the visa home fragment when the bound view is tapped, with no
 * extras attached to the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.VisaHomeFragment;

public class OpenCountriesClickListener implements View.OnClickListener {
	final VisaHomeFragment fragment;
	public OpenCountriesClickListener(VisaHomeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.fragment.getActivity(),com.elvavan.oasis.VisaCountriesActivity.class);
		this.fragment.startActivity(intent);
	}

}
