/*
 * Opens the visa download activity on tap, passing the detail fragment's visa id under EXTRA_ID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.VisaDetailFragment;
import com.elvavan.oasis.VisaDownloadActivity;

public class VisaDownloadClickListener implements View.OnClickListener {
	final VisaDetailFragment fragment;
	public VisaDownloadClickListener(VisaDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(), VisaDownloadActivity.class);
		// Only the id is sent, unlike the applicant listeners, which pass the whole visa object.
		intent.putExtra(VisaDownloadActivity.EXTRA_ID, VisaDetailFragment.getVisaId(this.fragment));
		this.fragment.startActivity(intent);
	}

}
