package com.elvavan.oasis;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import unnamed.LzPhoneCallDialogListener;
import unnamed.LzQqChatDialogListener;

/** Base of a plain screen with the phone and QQ service menu and an up button. */
public abstract class LZActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LZSingleFragmentActivity.initImageLoader(this);
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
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
			new AlertDialog.Builder(this).setItems(R.array.servicePhoneTitle, new LzPhoneCallDialogListener(this)).show();
			return true;
		} else if (id == R.id.action_qq) {
			new AlertDialog.Builder(this).setItems(R.array.serviceQQTitle, new LzQqChatDialogListener(this)).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
