/*
 * Shares the current visa's title and URL through the detail fragment's showShare, and does
 * nothing while no visa is loaded.
 */
package unnamed;

import android.view.View;

import com.elvavan.oasis.VisaDetailFragment;

public class VisaShareClickListener implements View.OnClickListener {
	final VisaDetailFragment fragment;
	public VisaShareClickListener(VisaDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if(VisaDetailFragment.getVisa(this.fragment)!=null){
			this.fragment.showShare(VisaDetailFragment.getVisa(this.fragment).getTitle(),VisaDetailFragment.getVisa(this.fragment).getUrl());
		}
	}

}
