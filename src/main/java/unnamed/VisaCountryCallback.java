/*
 * Retrofit callback for the visa country request. A successful response hands its country data to
 * the list fragment, then asks the fragment to redraw its header from that data. A failed request
 * changes nothing on screen.
 */
package unnamed;

import com.elvavan.oasis.VisaListFragment;
import com.elvavan.oasis.model.VisaCountryModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VisaCountryCallback implements Callback<VisaCountryModel> {
	final VisaListFragment fragment;
	public VisaCountryCallback(VisaListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void success(VisaCountryModel model, Response response) {
		handleCountry(model, response);
	}

	@Override
	public void failure(RetrofitError error) {}

	/**
	 * Retrofit calls this only through success(), so it runs with a parsed model.
	 */
	public void handleCountry(VisaCountryModel model, Response response) {
		// Success with null data still replaces the country before the header refresh.
		if (model.getSuccess()) {
			this.fragment.setCountry(model.getData());
			this.fragment.refreshCountryHeader();
		}
	}
}
