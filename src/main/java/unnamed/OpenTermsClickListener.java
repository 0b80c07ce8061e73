/*
 * On click, opens TermActivity from the insurance reserve fragment. The intent carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.InsuranceReserveFragment;
import com.elvavan.oasis.TermActivity;

public class OpenTermsClickListener implements View.OnClickListener {
    final InsuranceReserveFragment fragment;

    public OpenTermsClickListener(InsuranceReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(fragment.getActivity(), TermActivity.class);
        fragment.startActivity(intent);
    }
}
