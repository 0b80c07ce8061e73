/*
 * From the payment screen, a click starts MainActivity with an explicit intent, using the
 * fragment's activity as the context and the fragment to launch it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvavan.oasis.MainActivity;
import com.elvavan.oasis.PaymentFragment;

public class HomeClickListener implements View.OnClickListener {
  final PaymentFragment fragment;

  public HomeClickListener(PaymentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
    fragment.startActivity(intent);

  }

}
