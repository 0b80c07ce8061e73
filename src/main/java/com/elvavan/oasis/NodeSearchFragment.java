package com.elvavan.oasis;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.Node;

import java.util.ArrayList;
import java.util.List;

import unnamed.NodeSearchCallback;
import unnamed.SearchResultItemClickListener;
import unnamed.SearchRunnable;

/**
 * Destination search: the nodes matching the typed keyword, searched shortly after typing stops.
 * The search type ("ticket" or "tour", see ProductType) decides where a result leads.
 */
public class NodeSearchFragment extends BaseFragment {

	public static final String EXTRA_TYPE = "oasisintent.search_type";

	private static final long SEARCH_DELAY_MS = 500;

	private String searchType;
	private EditText keywordInput;
	private ProgressDialog progressDialog;
	private List<Node> nodes = new ArrayList<Node>();
	private ArrayAdapter<Node> adapter;
	private final Handler handler = new Handler();
	private final Runnable searchRunnable = new SearchRunnable(this);

	public static NodeSearchFragment newInstance(String searchType) {
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_TYPE, searchType);
		NodeSearchFragment fragment = new NodeSearchFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		searchType = (String) getArguments().getSerializable(EXTRA_TYPE);
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("");
		progressDialog.setMessage("数据加载中...");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_node_search, container, false);
		getActivity().setTitle(R.string.node_search_title);

		keywordInput = (EditText) rootView.findViewById(R.id.keyword_input);
		keywordInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit postpones the search, so only the keyword typed last is sent.
				handler.removeCallbacks(searchRunnable);
				handler.postDelayed(searchRunnable, SEARCH_DELAY_MS);
			}
		});

		ListView listView = (ListView) rootView.findViewById(R.id.list_view);
		adapter = new ArrayAdapter<Node>(getActivity(), android.R.layout.simple_list_item_1, nodes);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
		return rootView;
	}

	@Override
	public void onDestroyView() {
		handler.removeCallbacks(searchRunnable);
		super.onDestroyView();
	}

	private void search() {
		String keyword = keywordInput.getText().toString().trim();
		// An emptied keyword clears the results instead of leaving those of the last search.
		if (keyword.isEmpty()) {
			nodes.clear();
			adapter.notifyDataSetChanged();
			return;
		}
		progressDialog.show();
		LZApiUtil.getInstance().getApi().getNodeSearch(keyword, searchType, new NodeSearchCallback(this));
	}

	// Listener classes get this fragment and use the static accessors below to reach its private
	// state.
	public static void search(NodeSearchFragment f) {
		f.search();
	}

	public static String getSearchType(NodeSearchFragment f) {
		return f.searchType;
	}

	public static ProgressDialog getProgressDialog(NodeSearchFragment f) {
		return f.progressDialog;
	}

	public static List<Node> getNodes(NodeSearchFragment f) {
		return f.nodes;
	}

	public static ArrayAdapter<Node> getAdapter(NodeSearchFragment f) {
		return f.adapter;
	}
}
