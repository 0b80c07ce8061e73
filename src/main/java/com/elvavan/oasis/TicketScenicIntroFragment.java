package com.elvavan.oasis;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.Node;
import com.elvavan.oasis.model.ScenicIntro;
import com.elvavan.oasis.model.ScenicIntroListModel;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A scenic spot's introduction: its sections (heading and text) from the server, under the spot's
 * name.
 */
public class TicketScenicIntroFragment extends BaseFragment {

	/** The key TicketScenicIntroActivity reads the node from. */
	public static final String EXTRA_NODE = "oasisintent.Node";

	private Node node;
	private final List<ScenicIntro> sections = new ArrayList<ScenicIntro>();
	private ArrayAdapter<ScenicIntro> adapter;
	private ProgressDialog progressDialog;

	public static TicketScenicIntroFragment newInstance(Node node) {
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_NODE, node);
		TicketScenicIntroFragment fragment = new TicketScenicIntroFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		node = (Node) getArguments().getSerializable(EXTRA_NODE);
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_scenic_intro, container, false);
		getActivity().setTitle(node.getName());
		adapter = new ArrayAdapter<ScenicIntro>(getActivity(), R.layout.list_row_intro, sections) {
			@Override
			public View getView(int position, View row, ViewGroup parent) {
				if (row == null) {
					row = LayoutInflater.from(getContext()).inflate(R.layout.list_row_intro, parent, false);
				}
				((TextView) row.findViewById(R.id.intro_title)).setText(getItem(position).getTitle());
				((TextView) row.findViewById(R.id.intro_content)).setText(getItem(position).getContent());
				return row;
			}
		};
		((ListView) rootView.findViewById(R.id.list_view)).setAdapter(adapter);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		progressDialog.show();
		LZApiUtil.getInstance().getApi().getScenicIntro(node.getId(), new Callback<ScenicIntroListModel>() {
			@Override
			public void success(ScenicIntroListModel model, Response response) {
				progressDialog.dismiss();
				if (model.getSuccess() && model.getData() != null) {
					sections.clear();
					sections.addAll(model.getData());
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				progressDialog.dismiss();
			}
		});
	}
}
