/*
 * Turns a tap on a tour row into a Module that names the tour detail action and carries the tapped
 * tour's id, then hands it to the fragment's startActivity overload that takes a Module.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.TourListFragment;
import com.elvavan.oasis.model.Module;
import com.elvavan.oasis.model.Tour;

public class TourItemClickListener implements AdapterView.OnItemClickListener {

    final TourListFragment fragment;

    public TourItemClickListener(TourListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Module module = new Module();
        module.setName("tour");
        module.setAction("detail");
        // The adapter item at the tapped position must be a Tour; any other type makes the cast
        // throw.
        module.setId(((Tour) parent.getAdapter()
                .getItem(position)).getId());

        fragment.startActivity(module);
    }
}
