/*
 * Handles the reply to a reservation submit from a ReserveForm. Both outcomes hide the progress
 * dialog and re-enable the submit button. A successful reply carrying an order deducts the credits
 * used from the user, saves the user, and starts PaymentActivity with the order; otherwise a toast
 * explains the failure.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.elvavan.oasis.PaymentActivity;
import com.elvavan.oasis.PaymentFragment;
import com.elvavan.oasis.R;
import com.elvavan.oasis.model.Order;
import com.elvavan.oasis.model.ReserveResultModel;
import com.elvavan.oasis.util.LocalStore;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReserveCallback implements Callback {

    final ReserveForm fragment;

    public ReserveCallback(ReserveForm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object model, Response response) {
        handleResponse((ReserveResultModel) model, response);
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.getProgressDialog().hide();
        // Re-enabled so the user can submit again after a failed request.
        fragment.getSubmitButton().setEnabled(true);
        Toast.makeText(fragment.getActivity(), R.string.error_reserve_failure,
                Toast.LENGTH_SHORT).show();
    }

    public void handleResponse(ReserveResultModel model, Response response) {
        fragment.getProgressDialog().hide();
        fragment.getSubmitButton().setEnabled(true);

        if(model.getSuccess() && model.getData() != null) {
            Order order = model.getData();

            // Credit amounts below 100 leave the balance alone. With a balance of 250 and 100
            // used, 150 is saved; with 80 and 100 used, the result of -20 is clamped to 0.
            if(fragment.getCreditsToUse() >= 100) {
                int credits = fragment.getUser().getCredits() - fragment.getCreditsToUse();
                fragment.getUser().setCredits(credits <= 0 ? 0 : credits);
                // Saves the updated user through LocalStore before the payment screen starts.
                LocalStore.saveUser(fragment.getActivity(), fragment.getUser());
            }

            Intent intent = new Intent(fragment.getActivity(), PaymentActivity.class);
            intent.putExtra(PaymentFragment.EXTRA_ORDER, order);
            fragment.startActivity(intent);
        } else {
            // A null or empty msg falls back to the fixed retry text, shown for a long duration.
            Toast.makeText(fragment.getActivity(), (model.getMsg() == null || model.getMsg().isEmpty() ? "预订失败，请再次尝试" : model.getMsg()), Toast.LENGTH_LONG).show();
        }
    }

}
