/*
 * Builds the screen's single fragment from the Order passed in the launching intent under
 * PaymentFragment.EXTRA_ORDER.
 */
package com.elvavan.oasis;

import android.app.Fragment;

import com.elvavan.oasis.model.Order;

public class PaymentActivity extends LZSingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        Order order = (Order) getIntent().getSerializableExtra(PaymentFragment.EXTRA_ORDER);
        return PaymentFragment.newInstance(order);
    }

}
