/*
 * Shows the documents one applicant type must supply for a visa, in four sections: identity,
 * assets, work and auxiliary. The type string picks the group of four Visa getters and also
 * becomes the activity title. A section whose text is null or empty is hidden.
 */
package com.elvavan.oasis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.oasis.model.Visa;

import unnamed.ApplicantType;

public class VisaStuffFragment extends BaseFragment {
	public static final String EXTRA_TYPE = "oasisintent.type";
	public static final String EXTRA_VISA = "oasisintent.visa";
	
	private Visa   visa;
	/**
	 * Compared with the toString() of the ApplicantType constants; a string matching none of them
	 * leaves all four texts empty, so every section is hidden.
	 */
	private String stuffType;
	
	public static VisaStuffFragment newInstance (String stuffType, Visa visa) {
		Bundle args = new Bundle();
    	args.putSerializable(VisaStuffFragment.EXTRA_TYPE, stuffType);
    	args.putSerializable(VisaStuffFragment.EXTRA_VISA, visa);
    	
    	VisaStuffFragment fragment = new VisaStuffFragment();
    	fragment.setArguments(args);
    	
    	return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		visa = (Visa) getArguments().getSerializable(EXTRA_VISA);
		stuffType = (String)getArguments().getSerializable(EXTRA_TYPE);
		// The title is set as soon as the fragment is created, before its view exists.
		getActivity().setTitle(stuffType);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_visastuff, container, false);
		LinearLayout identityLayout = (LinearLayout)v.findViewById(R.id.visastuff_identity_layout);
		TextView     identityText   = (TextView)    v.findViewById(R.id.visastuff_identity_text);
		LinearLayout assetLayout    = (LinearLayout)v.findViewById(R.id.visastuff_asset_layout);
		TextView     assetText      = (TextView)    v.findViewById(R.id.visastuff_asset_text);
		LinearLayout workLayout     = (LinearLayout)v.findViewById(R.id.visastuff_work_layout);
		TextView     workText       = (TextView)    v.findViewById(R.id.visastuff_work_text);
		LinearLayout auxiLayout  = (LinearLayout)v.findViewById(R.id.visastuff_auxiliary_layout);
		TextView auxiText        = (TextView)    v.findViewById(R.id.visastuff_auxiliary_text);
		
		String identityInfo = "";
		String assetInfo    = "";
		String workInfo     = "";
		String auxiInfo  = "";
		
		if (stuffType.equals(ApplicantType.Staff.toString())) {
		    identityInfo = visa.getStaffIdentityInfo();
		    assetInfo    = visa.getStaffAssetInfo();
		    workInfo     = visa.getStaffWorkInfo();
		    auxiInfo  = visa.getStaffAuxiliaryInfo();
		} else if (stuffType.equals(ApplicantType.Freelancer.toString())) {
		    identityInfo = visa.getFreelancerIdentityInfo();
		    assetInfo    = visa.getFreelancerAssetInfo();
		    workInfo     = visa.getFreelancerWorkInfo();
		    auxiInfo  = visa.getFreelancerAuxiliaryInfo();
		} else if (stuffType.equals(ApplicantType.Old.toString())) {
		    identityInfo = visa.getOldIdentityInfo();
	        assetInfo    = visa.getOldAssetInfo();
	        workInfo     = visa.getOldWorkInfo();
	        auxiInfo  = visa.getOldAuxiliaryInfo();
		} else if (stuffType.equals(ApplicantType.Child.toString())) {
		    // The Child type reads the Kid getters.
		    identityInfo = visa.getKidIdentityInfo();
	        assetInfo    = visa.getKidAssetInfo();
	        workInfo     = visa.getKidWorkInfo();
	        auxiInfo  = visa.getKidAuxiliaryInfo();
		}
		
		// Visibility is set both ways each time, so the result does not depend on what the layout
		// declares; for example, a null asset text hides only the asset section.
		if (identityInfo != null && !identityInfo.equals("")) {
			identityLayout.setVisibility(LinearLayout.VISIBLE);
			identityText.setText(identityInfo);
		} else {
			identityLayout.setVisibility(LinearLayout.GONE);
		}
		
		if (assetInfo != null && !assetInfo.equals("")) {
            assetLayout.setVisibility(LinearLayout.VISIBLE);
            assetText.setText(assetInfo);
        } else {
            assetLayout.setVisibility(LinearLayout.GONE);
        }
		
		if (workInfo != null && !workInfo.equals("")) {
            workLayout.setVisibility(LinearLayout.VISIBLE);
            workText.setText(workInfo);
        } else {
            workLayout.setVisibility(LinearLayout.GONE);
        }
		
		if (auxiInfo != null && !auxiInfo.equals("")) {
            auxiLayout.setVisibility(LinearLayout.VISIBLE);
            auxiText.setText(auxiInfo);
        } else {
            auxiLayout.setVisibility(LinearLayout.GONE);
        }
		
		return v;
	}
}
