package com.elvavan.oasis;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import unnamed.LzSinglePhoneCallDialogListener;
import unnamed.LzSingleQqChatDialogListener;

/** Hosts the one fragment that createFragment() makes, with the phone and QQ service menu. */
public abstract class LZSingleFragmentActivity extends Activity {

	protected abstract Fragment createFragment();

	/** Universal-image-loader must be set up once before the first displayImage. */
	public static void initImageLoader(Context context) {
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initImageLoader(this);
		setContentView(R.layout.activity_fragment);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		FragmentManager fm = getFragmentManager();
		if (fm.findFragmentById(R.id.fragmentContainer) == null) {
			fm.beginTransaction().add(R.id.fragmentContainer, createFragment()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
			return true;
		} else if (id == R.id.action_phone) {
			new AlertDialog.Builder(this).setItems(R.array.servicePhoneTitle, new LzSinglePhoneCallDialogListener(this)).show();
			return true;
		} else if (id == R.id.action_qq) {
			new AlertDialog.Builder(this).setItems(R.array.serviceQQTitle, new LzSingleQqChatDialogListener(this)).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
