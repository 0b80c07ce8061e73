package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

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
        Uri uri = Uri.parse("geo:" + latLng + "?q=" + Uri.encode(latLng + "(" + store.getTitle() + ")"));
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getActivity(), "没有可用的地图应用", Toast.LENGTH_SHORT).show();
        }
    }
}
