/*
 * Opens TourReserveActivity for a tapped price row, passing the fragment's tour detail and the
 * tapped TourPrice as extras under the keys TourReserveFragment defines.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.TourPriceListFragment;
import com.elvavan.oasis.TourReserveActivity;
import com.elvavan.oasis.TourReserveFragment;
import com.elvavan.oasis.model.TourPrice;

public class TourPriceItemClickListener implements AdapterView.OnItemClickListener {

    final TourPriceListFragment fragment;

    public TourPriceItemClickListener(TourPriceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(fragment.getActivity(),
                TourReserveActivity.class);

        // The tour detail comes from the list fragment, so every row opens the reservation for the
        // same tour and differs only in its price.
        intent.putExtra(
                TourReserveFragment.EXTRA_TOUR,
                TourPriceListFragment.getTourDetail(fragment));
        intent.putExtra(
                TourReserveFragment.EXTRA_TOUR_PRICE,
                (TourPrice) parent.getAdapter().getItem(
                        position));

        fragment.startActivity(intent);

    }

}
