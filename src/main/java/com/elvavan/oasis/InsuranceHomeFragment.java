/*
 * Shows the list of travel insurances. onCreateView builds the list and a progress dialog.
 * onViewCreated shows the dialog and asks the API for the insurances with an InsuranceListCallback
 * bound to this fragment, which reaches the dialog and the list through the static getters. The
 * list has no adapter until then. InsuranceAdapter is an inner class, so making one needs this
 * fragment instance. Row taps go to InsuranceItemClickListener.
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
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.Insurance;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.InsuranceItemClickListener;
import unnamed.InsuranceListCallback;
import unnamed.InsuranceViewHolder;

/**
 * List of travel insurances from /insurance/list/; a row opens its detail.
 */
public class InsuranceHomeFragment extends BaseFragment {

	private ListView listView;
	private ProgressDialog progressDialog;

	public static ProgressDialog getProgressDialog(InsuranceHomeFragment fragment) {
		return fragment.progressDialog;
	}

	public static ListView getListView(InsuranceHomeFragment fragment) {
		return fragment.listView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_insurance_home, container, false);
		listView = (ListView) v.findViewById(R.id.insurance_list);
		listView.setOnItemClickListener(new InsuranceItemClickListener(this));

		// A new dialog is made each time the view is built, so the getter returns the dialog shown
		// for the current request.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getActivity().setTitle(R.string.title_insurance);
		progressDialog.show();
		// InsuranceListCallback sets a new adapter on every answer.
		LZApiUtil.getInstance().getApi().getInsuranceList(new InsuranceListCallback(this));
	}

	public class InsuranceAdapter extends ArrayAdapter<Insurance> {
		private int layoutResId;

		public InsuranceAdapter(Context context, int layoutResId, List<Insurance> items) {
			super(context, layoutResId, items);
			this.layoutResId = layoutResId;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup parent) {
			InsuranceViewHolder holder;
			// Views are looked up once per inflated row and kept in the tag for recycled rows.
			if (convertView == null) {
				holder = new InsuranceViewHolder(this);
				convertView = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
				holder.image = (ImageView) convertView.findViewById(R.id.insurance_pic);
				holder.nameView = (TextView) convertView.findViewById(R.id.insurance_name);
				holder.priceView = (TextView) convertView.findViewById(R.id.insurance_price);
				holder.categoryView = (TextView) convertView.findViewById(R.id.insurance_company);
				holder.durationView = (TextView) convertView.findViewById(R.id.insurance_status);
				convertView.setTag(holder);
			} else {
				holder = (InsuranceViewHolder) convertView.getTag();
			}
			Insurance insurance = getItem(i);
			ImageLoader.getInstance().displayImage(insurance.getPic(), holder.image);
			holder.nameView.setText(insurance.getTitle());
			// The price is shown exactly as the Insurance returns it, prefixed with the currency
			// sign and with no number formatting.
			holder.priceView.setText("￥" + insurance.getPrice());
			holder.categoryView.setText(insurance.getCategory());
			holder.durationView.setText(insurance.getDurition());
			return convertView;
		}
	}
}
