/*
 * Switches the detail fragment between three sections as the radio selection changes: the fee
 * table, the includes layout and the excludes layout. For each recognized button id, exactly one
 * of the three is made visible and the other two are set to GONE. An id matching none of the cases
 * leaves every visibility as it was.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.elvavan.oasis.R;
import com.elvavan.oasis.VisaDetailFragment;

public class DetailSectionCheckListener implements RadioGroup.OnCheckedChangeListener {
	final VisaDetailFragment fragment;

	public DetailSectionCheckListener(VisaDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup rg, int checkedId) {
		// GONE rather than INVISIBLE, so the hidden sections take no layout space and the visible
		// one sits where the others would be.
		switch (checkedId) {
		case R.id.rsIntroduction:
			VisaDetailFragment.getFeeTable(this.fragment).setVisibility(View.VISIBLE);
			VisaDetailFragment.getIncludeLayout(this.fragment).setVisibility(View.GONE);
			VisaDetailFragment.getExcludeLayout(this.fragment).setVisibility(View.GONE);
			break;
		case R.id.rsIncludes:
			VisaDetailFragment.getFeeTable(this.fragment).setVisibility(View.GONE);
			VisaDetailFragment.getIncludeLayout(this.fragment).setVisibility(View.VISIBLE);
			VisaDetailFragment.getExcludeLayout(this.fragment).setVisibility(View.GONE);
			break;
		case R.id.rsExcludes:
			VisaDetailFragment.getFeeTable(this.fragment).setVisibility(View.GONE);
			VisaDetailFragment.getIncludeLayout(this.fragment).setVisibility(View.GONE);
			VisaDetailFragment.getExcludeLayout(this.fragment).setVisibility(View.VISIBLE);
			break;
		}
	}
}
