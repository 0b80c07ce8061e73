/*
 * Handles the country-list response for the countries fragment. On success with data, it stores
 * the list on the fragment, sorts it with the fragment's comparator, wraps it in a new row adapter
 * and attaches that adapter to the fragment's grid. Every outcome first dismisses the progress
 * dialog. A failed request, a false success flag or missing data each end in a short
 * request-failure toast instead.
 */
package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.R;
import com.elvavan.oasis.VisaCountriesFragment;
import com.elvavan.oasis.VisaCountriesFragment.CountryAdapter;
import com.elvavan.oasis.model.CountryListModel;

import java.util.Collections;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CountryListCallback implements Callback<CountryListModel> {
	final VisaCountriesFragment fragment;

	public CountryListCallback(VisaCountriesFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void success(CountryListModel model, Response response) {
		handleCountryList(model, response);
	}

	@Override
	public void failure(RetrofitError error) {
		VisaCountriesFragment.getProgressDialog(this.fragment).dismiss();
		Toast.makeText(this.fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
	}

	public void handleCountryList(CountryListModel model, Response response) {
		// Dismissed before the result is checked, so the dialog closes whether or not the data
		// turns out to be usable.
		VisaCountriesFragment.getProgressDialog(this.fragment).dismiss();
		if (model.getSuccess()) {
			if (model.getData() != null) {
				VisaCountriesFragment.setCountries(this.fragment, model.getData());
				// The list is read back from the fragment and sorted before the adapter wraps it,
				// so the grid shows rows in comparator order.
				Collections.sort(VisaCountriesFragment.getCountries(this.fragment), VisaCountriesFragment.getCountryComparator(this.fragment));
				VisaCountriesFragment.setAdapter(this.fragment, new CountryAdapter(this.fragment, this.fragment.getActivity(), R.layout.list_row_country, VisaCountriesFragment.getCountries(this.fragment)));
				// The grid receives the same adapter instance that was just stored on the
				// fragment.
				VisaCountriesFragment.getGridView(this.fragment).setAdapter(VisaCountriesFragment.getAdapter(this.fragment));
			} else {
				Toast.makeText(this.fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this.fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
		}
	}
}
