/*
 * Each tap on a row of the country list starts one activity, with the fragment's activity as the
 * context and the start routed through the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.oasis.VisaCountriesFragment;
import com.elvavan.oasis.VisaListActivity;
import com.elvavan.oasis.VisaListFragment;
import com.elvavan.oasis.model.Country;

/**
 * The adapter item at the clicked position must be a Country. It is sent to VisaListActivity under
 * VisaListFragment.EXTRA_COUNTRY.
 */
public class VisaCountryClickListener implements AdapterView.OnItemClickListener {

    final VisaCountriesFragment fragment;

    public VisaCountryClickListener(VisaCountriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), VisaListActivity.class);
        intent.putExtra(VisaListFragment.EXTRA_COUNTRY, (Country) parent.getAdapter().getItem(position));
        fragment.startActivity(intent);
    }

}
