/*
 * Shows a page in a WebView with a progress dialog over it. The dialog is shown before loading
 * starts, and getProgressDialog lets the page client passed this fragment reach it. onDestroy
 * dismisses it in case it is still showing.
 */
package com.elvavan.oasis;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import unnamed.WebViewPageClient;

public class WebViewFragment extends Fragment {
	public final static String EXTRA_URL = "oasisintent.url";
	
	/**
	 * Appended straight after Constants.WebDomain with no separator added, so it must hold
	 * whatever the joined address needs.
	 */
	private String url;
	private ProgressDialog progressDialog;
	
	public ProgressDialog getProgressDialog() {
      return progressDialog;
    }
	
	public static WebViewFragment newInstance(String url) {
		WebViewFragment fragment = new WebViewFragment();
		
		Bundle args = new Bundle();
		args.putSerializable(WebViewFragment.EXTRA_URL, url);
		fragment.setArguments(args);
		
		return fragment;
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = (String)getArguments().getSerializable(EXTRA_URL);
		// Created in onCreate so it exists before onCreateView shows it.
		progressDialog = new ProgressDialog(getActivity());
    	progressDialog.setTitle("");
        progressDialog.setMessage("数据加载中...");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_webview, container, false);
		WebView wv = (WebView) v.findViewById(R.id.webview);
		wv.setWebViewClient(new WebViewPageClient(this));
		progressDialog.show();
		wv.loadUrl(Constants.WebDomain + url);
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissed here so the dialog does not outlive the fragment if loading never finished.
		progressDialog.dismiss();
	}
}
