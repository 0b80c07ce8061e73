package com.elvavan.oasis;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.oasis.util.LocalStore;

import unnamed.ClearCacheClickListener;
import unnamed.ClearCacheTask;
import unnamed.LogoutClickListener;

/**
 * Settings: the cache size with a button to clear it, and log out when a user is stored.
 */
public class SettingFragment extends Fragment {

	public Runnable clearCacheTask = new ClearCacheTask(this);

	private final Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private TextView cacheSizeText;
	private View logoutButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_setting, container, false);
		getActivity().setTitle(R.string.title_setting);
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("正在清除缓存...");
		cacheSizeText = (TextView) v.findViewById(R.id.tv_st_cache);
		cacheSizeText.setText("(" + LocalStore.getTotalCache(getActivity()) + "M)");
		v.findViewById(R.id.btn_st_clear).setOnClickListener(new ClearCacheClickListener(this));
		logoutButton = v.findViewById(R.id.btn_st_exit);
		logoutButton.setOnClickListener(new LogoutClickListener(this));
		logoutButton.setVisibility(LocalStore.getUser(getActivity()) == null ? View.GONE : View.VISIBLE);
		return v;
	}

	@Override
	public void onDestroyView() {
		// The task needs the activity, which is gone once the page is left.
		handler.removeCallbacks(clearCacheTask);
		progressDialog.dismiss();
		super.onDestroyView();
	}

	public static ProgressDialog getProgressDialog(SettingFragment f) {
		return f.progressDialog;
	}

	public static Handler getHandler(SettingFragment f) {
		return f.handler;
	}

	public static TextView getCacheSizeText(SettingFragment f) {
		return f.cacheSizeText;
	}

	public static void onLoggedOut(SettingFragment f) {
		f.logoutButton.setVisibility(View.GONE);
	}
}
