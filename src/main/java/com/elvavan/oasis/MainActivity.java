package com.elvavan.oasis;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;

import com.elvavan.oasis.util.LocalStore;

import unnamed.MainPhoneCallDialogListener;
import unnamed.MainQqChatDialogListener;
import unnamed.TourType;

/**
 * The launcher: a drawer of sections over a content frame, starting on the home page.
 */
public class MainActivity extends Activity implements NavigationDrawerFragment.NavigationDrawerCallbacks {

	private static final TourType[] TOUR_TYPES = { TourType.Domestic, TourType.Abroad, TourType.Island, TourType.Free };

	private NavigationDrawerFragment navigationDrawerFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LZSingleFragmentActivity.initImageLoader(this);
		if (savedInstanceState == null) {
			LocalStore.addCacheRandom(this);
		}
		setContentView(R.layout.activity_main);
		navigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
		navigationDrawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
	}

	@Override
	public void onNavigationDrawerItemSelected(int position) {
		Fragment fragment;
		if (position >= 1 && position <= 4) {
			fragment = TourHomeFragment.newInstance(TOUR_TYPES[position - 1].toString());
		} else if ((position == 5 || position == 6) && LocalStore.getUser(this) == null) {
			// Orders and profile belong to a user: log in first.
			startActivity(new Intent(this, LoginActivity.class));
			return;
		} else if (position == 5) {
			fragment = OrderListFragment.newInstance();
		} else if (position == 6) {
			fragment = ProfileFragment.newInstance();
		} else if (position == 7) {
			fragment = StoreListFragment.newInstance();
		} else if (position == 8) {
			fragment = new SettingFragment();
		} else {
			fragment = HomeFragment.newInstance();
		}
		getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (!navigationDrawerFragment.isDrawerOpen()) {
			getMenuInflater().inflate(R.menu.main, menu);
			// The pages set the activity title; show it again after the drawer's app title.
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setTitle(getTitle());
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_phone) {
			new AlertDialog.Builder(this).setTitle("服务热线")
					.setItems(R.array.servicePhoneTitle, new MainPhoneCallDialogListener(this)).show();
			return true;
		}
		if (id == R.id.action_qq) {
			new AlertDialog.Builder(this).setTitle("联系客服")
					.setItems(R.array.serviceQQTitle, new MainQqChatDialogListener(this)).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
