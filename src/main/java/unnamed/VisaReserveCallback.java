package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.elvavan.oasis.PaymentActivity;
import com.elvavan.oasis.PaymentFragment;
import com.elvavan.oasis.R;
import com.elvavan.oasis.VisaReserveFragment;
import com.elvavan.oasis.model.ReserveResultModel;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.util.LocalStore;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Result of the visa booking: the order the server made goes to the payment screen, and the
 * credits used (100 or more) come off the stored user.
 */
public class VisaReserveCallback implements Callback<ReserveResultModel> {

	final VisaReserveFragment fragment;

	public VisaReserveCallback(VisaReserveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void failure(RetrofitError error) {
		fragment.getProgressDialog().hide();
		fragment.getSubmitButton().setEnabled(true);
		Toast.makeText(fragment.getActivity(), R.string.error_reserve_failure, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void success(ReserveResultModel model, Response response) {
		fragment.getProgressDialog().hide();
		fragment.getSubmitButton().setEnabled(true);
		if (model.getSuccess() && model.getData() != null) {
			int used = fragment.getCreditsToUse();
			if (used >= 100) {
				User user = fragment.getUser();
				user.setCredits(Math.max(0, user.getCredits() - used));
				LocalStore.saveUser(fragment.getActivity(), user);
			}
			Intent intent = new Intent(fragment.getActivity(), PaymentActivity.class);
			intent.putExtra(PaymentFragment.EXTRA_ORDER, model.getData());
			fragment.startActivity(intent);
		} else {
			Toast.makeText(fragment.getActivity(), (model.getMsg() == null || model.getMsg().isEmpty() ? "预订失败，请再次尝试" : model.getMsg()), Toast.LENGTH_LONG).show();
		}
	}
}
