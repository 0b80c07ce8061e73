/*
 * Passes a tap on a drawer list row to NavigationDrawerFragment.selectItem with the row position
 * i. The clicked view and the row id are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.NavigationDrawerFragment;

public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationDrawerFragment fragment;

    public DrawerItemClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        NavigationDrawerFragment.selectItem(fragment, i);
    }
}
