/*
 * Retrofit callback for the node search, and each outcome first dismisses the fragment's progress
 * dialog. On success the node list is cleared, filled with the returned nodes if any, and the
 * adapter is notified. A reported failure empties the list and shows a request-failed toast. A
 * RetrofitError only dismisses the dialog and keeps the old results.
 */
package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.NodeSearchFragment;
import com.elvavan.oasis.R;
import com.elvavan.oasis.model.Node;
import com.elvavan.oasis.model.NodeSearchModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NodeSearchCallback implements Callback<NodeSearchModel> {
    final NodeSearchFragment fragment;

    public NodeSearchCallback(NodeSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(NodeSearchModel nodeSearchModel, Response response) {
        handleSearchResponse(nodeSearchModel, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        NodeSearchFragment.getProgressDialog(fragment).dismiss();
    }

    public void handleSearchResponse(final NodeSearchModel nodeSearchModel, final Response response) {
        NodeSearchFragment.getProgressDialog(fragment).dismiss();
        if (nodeSearchModel.getSuccess()) {
            // Clearing happens before the null check, so a success with no data shows an empty
            // list.
            NodeSearchFragment.getNodes(fragment).clear();
            if (nodeSearchModel.getData() != null) {
                final java.util.Iterator<Node> iterator = nodeSearchModel.getData().iterator();
                while (iterator.hasNext()) {
                    NodeSearchFragment.getNodes(fragment).add(iterator.next());
                }
            }

            NodeSearchFragment.getAdapter(fragment).notifyDataSetChanged();
            return;
        } else {
            NodeSearchFragment.getNodes(fragment).clear();
            NodeSearchFragment.getAdapter(fragment).notifyDataSetChanged();
            Toast.makeText(fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
