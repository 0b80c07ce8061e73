/*
 * Takes the Insurance from the fragment arguments and fills a non-selectable list header with its
 * picture, its texts and three tab sections. Its plans are listed below the header. onViewCreated
 * empties the plan list, shows the progress dialog and asks the API for the plans with an
 * InsurancePlanCallback bound to this fragment. That callback, the tab listener and the plan click
 * listener reach the plans, the adapter, the dialog and the section layouts through the static
 * getters. The adapter wraps the same plans list that getPlans returns.
 */
package com.elvavan.oasis;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.Insurance;
import com.elvavan.oasis.model.InsurancePlan;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.InsurancePlanCallback;
import unnamed.InsurancePlanItemClickListener;
import unnamed.InsuranceTypeCheckListener;
import unnamed.PlanViewHolder;

/**
 * One insurance: header, the tabs 说明/权益/条款 (one section shown at a time) and its plans from
 * /insurance/plan_list/{id}/; a plan opens booking (or login).
 */
public class InsuranceDetailFragment extends BaseFragment {

	/**
	 * The fragment arguments and the activity's intent extra share this key.
	 */
	public static String EXTRA_INSURANCE = "oasisintent.insurance";

	private Insurance insurance;
	private ProgressDialog progressDialog;
	/**
	 * ArrayAdapter keeps this very list, so new plans reach the screen by being added here and
	 * then notifying planAdapter.
	 */
	private List<InsurancePlan> plans = new ArrayList<InsurancePlan>();
	private PlanAdapter planAdapter;
	private LinearLayout infoLayout;
	private LinearLayout rightLayout;
	private LinearLayout clauseLayout;

	public static InsuranceDetailFragment newInstance(Insurance insurance) {
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_INSURANCE, insurance);
		InsuranceDetailFragment fragment = new InsuranceDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public static Insurance getInsurance(InsuranceDetailFragment fragment) {
		return fragment.insurance;
	}

	public static ProgressDialog getProgressDialog(InsuranceDetailFragment fragment) {
		return fragment.progressDialog;
	}

	public static List<InsurancePlan> getPlans(InsuranceDetailFragment fragment) {
		return fragment.plans;
	}

	public static PlanAdapter getPlanAdapter(InsuranceDetailFragment fragment) {
		return fragment.planAdapter;
	}

	public static LinearLayout getInfoLayout(InsuranceDetailFragment fragment) {
		return fragment.infoLayout;
	}

	public static LinearLayout getRightLayout(InsuranceDetailFragment fragment) {
		return fragment.rightLayout;
	}

	public static LinearLayout getClauseLayout(InsuranceDetailFragment fragment) {
		return fragment.clauseLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments exist only when the fragment was made by newInstance, so newInstance is the
		// required way to create it.
		insurance = (Insurance) getArguments().getSerializable(EXTRA_INSURANCE);
		// The dialog is made in onCreate rather than with the view, so the same dialog is reused
		// when the view is built again.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_insurance_detail, container, false);
		ListView listView = (ListView) v.findViewById(R.id.plan_list);
		// Header holds picture, title, price, tabs and sections; not selectable, so it never counts as a plan.
		View header = inflater.inflate(R.layout.header_insurance_detail, listView, false);
		listView.addHeaderView(header, null, false);

		ImageView pic = (ImageView) header.findViewById(R.id.insurance_detail_pic);
		ImageLoader.getInstance().displayImage(insurance.getPic(), pic);
		((TextView) header.findViewById(R.id.insurance_detail_title)).setText(insurance.getTitle());
		((TextView) header.findViewById(R.id.insurance_detail_price)).setText("￥" + insurance.getPrice());
		infoLayout = (LinearLayout) header.findViewById(R.id.insurance_info_layout);
		rightLayout = (LinearLayout) header.findViewById(R.id.insurance_right_layout);
		clauseLayout = (LinearLayout) header.findViewById(R.id.insurance_clause_layout);
		((TextView) header.findViewById(R.id.insurance_explain)).setText(insurance.getExplain());
		((TextView) header.findViewById(R.id.insurance_right)).setText(insurance.getRight());
		((TextView) header.findViewById(R.id.insurance_clause)).setText(insurance.getClause());
		// The rights image view is left untouched when the insurance has no rights image.
		if (insurance.getRightImg() != null) {
			ImageLoader.getInstance().displayImage(insurance.getRightImg().getUrl(),
					(ImageView) header.findViewById(R.id.insurance_right_img));
		}
		RadioGroup tabs = (RadioGroup) header.findViewById(R.id.insurance_tabs);
		// The listener is set before check(), so it sees the switch to the info tab unless the
		// layout had already checked that tab.
		tabs.setOnCheckedChangeListener(new InsuranceTypeCheckListener(this));
		tabs.check(R.id.info_button);

		planAdapter = new PlanAdapter(getActivity(), plans);
		listView.setAdapter(planAdapter);
		// Positions passed to this listener count the header as 0, so plan i arrives as position i
		// + 1.
		listView.setOnItemClickListener(new InsurancePlanItemClickListener(this));
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getActivity().setTitle(insurance.getTitle());
		// InsurancePlanCallback appends, so a view made again (back from booking) starts from no plans.
		plans.clear();
		progressDialog.show();
		LZApiUtil.getInstance().getApi().getInsurancePlanList(insurance.getId(), new InsurancePlanCallback(this));
	}

	public class PlanAdapter extends ArrayAdapter<InsurancePlan> {

		public PlanAdapter(Context context, List<InsurancePlan> items) {
			super(context, R.layout.list_item_plan, items);
		}

		@Override
		public View getView(int i, View convertView, ViewGroup parent) {
			PlanViewHolder holder;
			// Views are looked up once per inflated row and kept in its tag for recycled rows.
			if (convertView == null) {
				holder = new PlanViewHolder(this);
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_plan, parent, false);
				holder.titleView = (TextView) convertView.findViewById(R.id.plan_title);
				holder.detailView = (TextView) convertView.findViewById(R.id.plan_detail);
				convertView.setTag(holder);
			} else {
				holder = (PlanViewHolder) convertView.getTag();
			}
			InsurancePlan plan = getItem(i);
			holder.titleView.setText(plan.getTitle());
			holder.detailView.setText(plan.getDetail());
			return convertView;
		}
	}
}
