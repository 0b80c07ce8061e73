/*
 * Opens the payment screen for the demo user's orders, fetched live from the order list endpoint,
 * and checks what the screen shows and what each pay button does. Orders are chosen by predicate,
 * so tests rely on no fixed ids. After a payment attempt the order is fetched again to confirm it
 * is still unpaid. The WeChat path is checked through the fragment's payReq fields, which are
 * filled only by a successful prepay answer.
 */
package com.elvavan.oasis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elvavan.oasis.model.Order;
import com.elvavan.oasis.model.OrderListModel;
import com.elvavan.oasis.model.User;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import unnamed.WxPrepayCallback;

/** The payment screen: order shown, Alipay and WeChat stand-ins that pay nothing, back to home. */
public class PaymentFlowTest extends AppTestBase {

    /** The demo user's first order that passes the test, as the server lists it now. */
    private static Order demoOrder(Predicate<Order> which) throws Exception {
        // Logs in first because the order list takes the user's id and password as query
        // parameters.
        User user = loginDemoUser();
        URL url = new URL(Constants.ApiDomain + "/user/order_list?UserID=" + user.getUserID() + "&Password=" + user.getPassword());
        try (InputStream in = url.openStream()) {
            OrderListModel orders = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), OrderListModel.class);
            // findFirst().get() throws NoSuchElementException when no order matches. The server
            // must therefore hold at least one paid order and one order that is neither paid nor
            // cancelled.
            return orders.getData().stream().filter(which).findFirst().get();
        }
    }

    private static Order unpaidOrder() throws Exception {
        // Excludes paid orders and cancelled ones, the latter recognised by their state text.
        return demoOrder(o -> !o.getPaid() && !o.getState().equals("已取消"));
    }

    /** Opens the payment screen for the order as the order list and the booking callbacks do. */
    private static PaymentActivity open(Order order) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra(PaymentFragment.EXTRA_ORDER, order);
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    private static PaymentFragment fragment(PaymentActivity a) {
        return (PaymentFragment) a.getFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void showsTheOrdersTitleAndPrice() throws Exception {
        Order order = unpaidOrder();
        String shown = ((TextView) open(order).findViewById(R.id.tv_payment_title)).getText().toString();
        assertTrue(shown, shown.contains(order.getTitle()));
        // The price appears with the currency sign and two decimals.
        assertTrue(shown, shown.contains("￥" + String.format("%.2f", order.getPrice())));
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        Order order = unpaidOrder();
        PaymentActivity a = open(order);
        a.findViewById(R.id.btn_alipay).performClick();
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment leaves the screen open.
        assertFalse(a.isFinishing());
        assertFalse(demoOrder(o -> o.getId().equals(order.getId())).getPaid());
    }

    @Test
    public void wechatPrepaysThenHandsOnWithoutPaying() throws Exception {
        Order order = unpaidOrder();
        PaymentActivity a = open(order);
        a.findViewById(R.id.btn_wxpay).performClick();
        // Waits until the prepay answer fills payReq. A signed request is then ready, yet the
        // order stays unpaid.
        idleUntil(() -> fragment(a).payReq.prepayId != null);
        assertNotNull(fragment(a).payReq.sign);
        assertFalse(demoOrder(o -> o.getId().equals(order.getId())).getPaid());

        // the billing service answers only for an unpaid order
        PaymentActivity paid = open(demoOrder(Order::getPaid));
        paid.findViewById(R.id.btn_wxpay).performClick();
        idleUntil(() -> "获取微信支付信息失败,请再次尝试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(fragment(paid).payReq.prepayId);

        // a request that fails tells the same
        ShadowToast.reset();
        // The same prepay call is sent through brokenApi, whose request fails, with its callback
        // bound to the paid screen's fragment. The toast was reset first, so only this failure can
        // satisfy the wait.
        brokenApi().getPrepay(order.getId(), new WxPrepayCallback(fragment(paid)));
        idleUntil(() -> "获取微信支付信息失败,请再次尝试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeButtonReturnsToMain() throws Exception {
        PaymentActivity a = open(unpaidOrder());
        a.findViewById(R.id.btn_return).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
