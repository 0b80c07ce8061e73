/*
 * Receives the product-insurance response for the reserve fragment. Both outcomes hide the
 * progress dialog. Only a successful response with data shows the insurance button and stores the
 * returned list on the fragment; any other outcome leaves the button's visibility unchanged.
 */
package unnamed;

import android.view.View;

import com.elvavan.oasis.VisaReserveFragment;
import com.elvavan.oasis.model.ProductInsuranceModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InsuranceCallback implements Callback<ProductInsuranceModel> {
	final VisaReserveFragment fragment;
	public InsuranceCallback(VisaReserveFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void success(ProductInsuranceModel model, Response response) {
		handleInsurance(model, response);
	}

	@Override
	public void failure(RetrofitError error) {
		// A failed request is silent: there is no toast, and the stored insurance list is left as
		// it was.
		this.fragment.getProgressDialog().hide();
	}
	
	public void handleInsurance(ProductInsuranceModel model, Response response) {
		this.fragment.getProgressDialog().hide();
		if (model.getSuccess() && model.getData() != null) {
			this.fragment.getInsuranceButton().setVisibility(View.VISIBLE);
			this.fragment.setInsurances(model.getData());
		}
	}

}
