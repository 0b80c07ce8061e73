/*
 * Handles the reservation submit response for InsuranceReserve2Fragment. Both outcomes hide the
 * progress dialog and enable the submit button again. A successful result that carries an order
 * deducts the insurance's credit cost from the stored user when that cost is at least 100, then
 * opens the payment screen with the order. Otherwise a toast shows the server message or a default
 * failure text.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.elvavan.oasis.InsuranceReserve2Fragment;
import com.elvavan.oasis.PaymentActivity;
import com.elvavan.oasis.PaymentFragment;
import com.elvavan.oasis.R;
import com.elvavan.oasis.model.Order;
import com.elvavan.oasis.model.ReserveResultModel;
import com.elvavan.oasis.util.LocalStore;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReserveSubmitCallback implements Callback {

	final InsuranceReserve2Fragment fragment;
	
	public ReserveSubmitCallback(InsuranceReserve2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void success(Object model, Response response) {
		handleReserveResult((ReserveResultModel) model, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		InsuranceReserve2Fragment.getProgressDialog(fragment).hide();
		InsuranceReserve2Fragment.getSubmitButton(fragment).setEnabled(true);
		Toast.makeText(fragment.getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
	}

	public void handleReserveResult(ReserveResultModel result, Response response) {
		InsuranceReserve2Fragment.getProgressDialog(fragment).hide();
		InsuranceReserve2Fragment.getSubmitButton(fragment).setEnabled(true);
		if (result.getSuccess() && result.getData() != null) {

			Order order = result.getData();
			// update user's credit
			if (InsuranceReserve2Fragment.getInsuranceParameters(fragment).getCredit() >= 100) {
				int credits = InsuranceReserve2Fragment.getUser(fragment).getCredits() - InsuranceReserve2Fragment.getInsuranceParameters(fragment).getCredit();
				// Floors the balance at zero; for example, 250 credits minus a cost of 300 gives
				// -50, which is stored as 0. A cost below 100 skips this block and leaves the
				// credits unchanged.
				InsuranceReserve2Fragment.getUser(fragment).setCredits(credits <= 0 ? 0 : credits);
				// Saves the changed user so the deduction persists in LocalStore.
				LocalStore.saveUser(fragment.getActivity(), InsuranceReserve2Fragment.getUser(fragment));
			}

			Intent intent = new Intent(fragment.getActivity(), PaymentActivity.class);
			intent.putExtra(PaymentFragment.EXTRA_ORDER, order);
			fragment.startActivity(intent);
		} else {
			// Also reached on success with null data; a null or empty message falls back to the
			// built-in Chinese text.
			Toast.makeText(
					fragment.getActivity(),
					(result.getMsg() == null || result.getMsg().isEmpty()) ? "预订失败，请再次尝试"
							: result.getMsg(), Toast.LENGTH_LONG).show();
		}
	}
}
