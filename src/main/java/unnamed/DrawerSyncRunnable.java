/*
 * Calls syncState on the fragment's drawer toggle each time it runs. The toggle is looked up when
 * run, not when constructed.
 */
package unnamed;

import com.elvavan.oasis.NavigationDrawerFragment;

public class DrawerSyncRunnable implements Runnable {
    final NavigationDrawerFragment fragment;

    public DrawerSyncRunnable(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        NavigationDrawerFragment.getDrawerToggle(fragment).syncState();
    }
}
