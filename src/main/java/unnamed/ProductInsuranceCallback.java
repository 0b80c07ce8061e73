/*
 * Handles the Retrofit reply to an insurance lookup for the reservation fragment. Both outcomes
 * hide the progress dialog, and a successful reply with data reveals the insurance button and
 * stores the insurance list on the fragment.
 */
package unnamed;

import android.view.View;

import com.elvavan.oasis.TourReserveFragment;
import com.elvavan.oasis.model.ProductInsuranceModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProductInsuranceCallback implements Callback
{
	final TourReserveFragment fragment;

	public ProductInsuranceCallback(TourReserveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void success(Object model, Response response)
	{
		// The untyped Callback delivers an Object, so it is cast here; a reply of any other type
		// throws ClassCastException.
		handleResponse((ProductInsuranceModel) model, response);
	}

	@Override
	public void failure(RetrofitError error)
	{
		TourReserveFragment.getProgressDialog(fragment).hide();
	}

	public void handleResponse(ProductInsuranceModel model, Response response)
	{
		TourReserveFragment.getProgressDialog(fragment).hide();
		// If success is false or data is null, the button keeps its visibility and the fragment's
		// insurance list is left untouched.
		if (model.getSuccess() && model.getData() != null)
		{
			TourReserveFragment.getInsuranceButton(fragment).setVisibility(View.VISIBLE);
			TourReserveFragment.setInsurances(fragment, model.getData());
		}
	}
}
