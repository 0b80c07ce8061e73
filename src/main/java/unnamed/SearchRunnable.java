/*
 * Runs NodeSearchFragment.search for the held fragment each time it is run.
 */
package unnamed;

import com.elvavan.oasis.NodeSearchFragment;

public class SearchRunnable implements Runnable {
    final NodeSearchFragment fragment;

    public SearchRunnable(NodeSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        NodeSearchFragment.search(fragment);
    }
}
