package unnamed;

import com.elvavan.oasis.VisaListFragment;
import com.elvavan.oasis.model.VisaCountryModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VisaCountriesCallback implements Callback<VisaCountryModel> {
	final VisaListFragment fragment;
	public VisaCountriesCallback(VisaListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void success(VisaCountryModel m, Response r) {
		handleCountries(m, r);
	}

	@Override
	public void failure(RetrofitError r) {}

	public void handleCountries(VisaCountryModel m, Response r) {
		// Success with null data still replaces the country before the header refresh.
		if (m.getSuccess()) {
			this.fragment.setCountry(m.getData());
			this.fragment.refreshCountryHeader();
		}
	}
}
