/*
 * Opens a screen for a tapped search result, chosen by the fragment's search type and the node's
 * type. For tour searches it opens the tour list with the node's id and name. Otherwise a node of
 * type poi opens ticket details with its id only, and any other node opens the scenic ticket list
 * with its id and name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.NodeSearchFragment;
import com.elvavan.oasis.TicketDetailActivity;
import com.elvavan.oasis.TicketDetailFragment;
import com.elvavan.oasis.TicketScenicListActivity;
import com.elvavan.oasis.TicketScenicListFragment;
import com.elvavan.oasis.TourListActivity;
import com.elvavan.oasis.TourListFragment;
import com.elvavan.oasis.model.Node;

public class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final NodeSearchFragment fragment;

    public SearchResultItemClickListener(final NodeSearchFragment nodeSearchFragment) {
        this.fragment = nodeSearchFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is read back from the adapter at the tapped position and cast to Node, so the
        // adapter must hold Node items.
        final Node node = (Node) adapterView.getAdapter().getItem(position);
        // The search type is compared with ProductType.Tour's lower-case string, so "tour" takes
        // this branch and any other value goes to the ticket branches.
        if (NodeSearchFragment.getSearchType(fragment).equals(ProductType.Tour.toString())) {
            final Intent intent = new Intent(fragment.getActivity(),
                    TourListActivity.class);
            intent.putExtra(TourListFragment.EXTRA_NODE_ID, node.getId());
            intent.putExtra(TourListFragment.EXTRA_NODE_NAME, node.getName());
            fragment.startActivity(intent);
        } else if (node.getType().equals("poi")) {
            // A single point of interest opens its ticket details directly
            final Intent intent = new Intent(fragment.getActivity(), TicketDetailActivity.class);
            // The id goes under the key that TicketDetailActivity reads.
            intent.putExtra(TicketDetailFragment.EXTRA_NODE_ID, node.getId());
            fragment.startActivity(intent);
        } else {
            final Intent intent = new Intent(fragment.getActivity(),
                    TicketScenicListActivity.class);
            intent.putExtra(TicketScenicListFragment.EXTRA_NODE_ID, node.getId());
            intent.putExtra(TourListFragment.EXTRA_NODE_NAME, node.getName());
            fragment.startActivity(intent);
        }
    }
}
