/*
 * Fills TourPriceListFragment's price list from a Retrofit reply. Both outcomes dismiss the
 * progress dialog. A successful reply with data appends each price and notifies the adapter once;
 * a successful reply with null data shows a long toast that the route has no dates yet. A reply
 * with success false adds nothing.
 */
package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.TourPriceListFragment;
import com.elvavan.oasis.model.TourPrice;
import com.elvavan.oasis.model.TourPriceListModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TourPriceListCallback implements Callback {

    final TourPriceListFragment fragment;

    public TourPriceListCallback(TourPriceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object model, Response response) {
        // The untyped Callback delivers an Object; a reply other than TourPriceListModel throws at
        // this cast.
        handleResponse((TourPriceListModel) model, response);

    }

    @Override
    public void failure(RetrofitError error) {
        TourPriceListFragment.getProgressDialog(fragment).dismiss();
    }

    public void handleResponse(TourPriceListModel data, Response response) {
        TourPriceListFragment.getProgressDialog(fragment).dismiss();
        if (data.getSuccess()) {
            if (data.getData() != null) {
                for (TourPrice price : data.getData()) {
                    // Prices are appended to the list, not replaced, so a second reply adds to the
                    // rows already shown.
                    TourPriceListFragment.getPrices(fragment).add(price);
                }
                TourPriceListFragment.getAdapter(fragment).notifyDataSetChanged();
            } else {
                Toast.makeText(fragment.getActivity(),
                        "该路线目前还没有团期", Toast.LENGTH_LONG).show();
            }
        }
    }

}
