/*
 * Turns a tap on a store list row into a map view intent built from that store's coordinates and
 * title.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.StoreListFragment;
import com.elvavan.oasis.model.Store;

/**
 * Opens the tapped store's location in a map app.
 */
public class StoreItemClickListener implements AdapterView.OnItemClickListener {
    final StoreListFragment fragment;

    public StoreItemClickListener(StoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Store store = (Store) parent.getAdapter().getItem(position);
        String latLng = store.getLatitude() + "," + store.getLongitude();
        // The geo URI centres on the coordinates and queries them with the title as a label. For
        // example, 1.5,2.5 and title A give geo:1.5,2.5?q= followed by the encoded 1.5,2.5(A).
        Uri uri = Uri.parse("geo:" + latLng + "?q=" + Uri.encode(latLng + "(" + store.getTitle() + ")"));
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
