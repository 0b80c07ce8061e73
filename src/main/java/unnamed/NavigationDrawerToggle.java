/*
 * Drawer toggle tied to the navigation drawer fragment, and each close or open rebuilds the host
 * activity's options menu. On the first open it records that the drawer is learned, both in the
 * fragment and in the default shared preferences under navigation_drawer_learned. Both callbacks
 * do nothing beyond the base behaviour while the fragment is not added.
 */
package unnamed;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.elvavan.oasis.NavigationDrawerFragment;

public class NavigationDrawerToggle extends ActionBarDrawerToggle {
    final NavigationDrawerFragment fragment;

    public NavigationDrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDescRes, int closeDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDescRes, closeDescRes);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        if (!fragment.isAdded()) {
            return;
        } else {
            fragment.getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        if (!fragment.isAdded()) {
            return;
        } else {
            // Remember that the user has opened the drawer once
            if (!NavigationDrawerFragment.isDrawerLearned(fragment)) {
                NavigationDrawerFragment.setDrawerLearned(fragment, true);
                // apply writes in the background. The fragment flag set just before stops the same
                // write on later opens.
                PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit().putBoolean("navigation_drawer_learned", true).apply();
            }
            fragment.getActivity().invalidateOptionsMenu();
            return;
        }
    }
}
