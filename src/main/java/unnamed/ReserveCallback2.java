package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.elvavan.oasis.PaymentActivity;
import com.elvavan.oasis.PaymentFragment;
import com.elvavan.oasis.R;
import com.elvavan.oasis.TicketReserveFragment;
import com.elvavan.oasis.model.ReserveResultModel;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.util.LocalStore;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Ticket booking answer: opens the payment screen with the order the server made.
 */
public class ReserveCallback2 implements Callback<ReserveResultModel> {
    final TicketReserveFragment fragment;

    public ReserveCallback2(TicketReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(ReserveResultModel model, Response response) {
        TicketReserveFragment.getProgressDialog(fragment).hide();
        TicketReserveFragment.getSubmitButton(fragment).setEnabled(true);

        if (model.getSuccess() && model.getData() != null) {
            // As on the server, credits are spent only from 100 up; the stored balance is floored
            // at 0.
            int used = TicketReserveFragment.getCreditsUsed(fragment);
            if (used >= 100) {
                User user = TicketReserveFragment.getUser(fragment);
                user.setCredits(Math.max(0, user.getCredits() - used));
                LocalStore.saveUser(fragment.getActivity(), user);
            }
            Intent intent = new Intent(fragment.getActivity(), PaymentActivity.class);
            intent.putExtra(PaymentFragment.EXTRA_ORDER, model.getData());
            fragment.startActivity(intent);
        } else {
            String msg = model.getMsg();
            Toast.makeText(fragment.getActivity(), msg == null || msg.isEmpty() ? "预订失败，请再次尝试" : msg,
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void failure(RetrofitError e) {
        TicketReserveFragment.getProgressDialog(fragment).hide();
        TicketReserveFragment.getSubmitButton(fragment).setEnabled(true);
        Toast.makeText(fragment.getActivity(), R.string.error_reserve_failure, Toast.LENGTH_SHORT).show();
    }
}
