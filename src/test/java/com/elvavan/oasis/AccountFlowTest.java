/*
 * Robolectric tests that drive the account screens as a user would, against the replacement server
 * started by the base class. They cover login from the drawer, SMS sign-up started from
 * LoginActivity, the profile page's load and save, and the order list with its refresh and row
 * taps. Each test first sets the stored user it needs. Each step that reaches the server ends in
 * idleUntil, which pumps the main looper until the awaited toast or view state appears.
 */
package com.elvavan.oasis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvavan.oasis.model.Order;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.util.LocalStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Log in, register, profile and my orders, as a user works them against the replacement server. */
public class AccountFlowTest extends AppTestBase {

    /**
     * Text of the newest toast. It stays the same until a newer toast appears or
     * ShadowToast.reset() runs, so a check on it can see an earlier step's message.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The user the app keeps in LocalStore, or null after logout. The assertions use it to tell
     * whether a login or sign-up took effect.
     */
    private static User storedUser() {
        return LocalStore.getUser(RuntimeEnvironment.getApplication());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A phone number no test has registered yet. */
    private static String freshPhone() {
        // Takes the last eight digits of the nanosecond clock, zero padded: a reading of 1234567
        // gives 13901234567. Each call therefore yields an 11-digit number that is very unlikely
        // to be registered already.
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /** Runs the step that asks for an SMS code and reads the code the server prints on System.out. */
    private static String readSmsCode(String tel, Runnable step) {
        // The server runs in this JVM and prints the code, so System.out is swapped for a buffer.
        // Autoflush makes each printed line reach the buffer at once.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // The pattern includes the phone number, so a code printed for another number does not
        // match; the digits are group 1.
        Pattern line = Pattern.compile("SMS code for " + tel + ": (\\d+)");
        try {
            step.run();
            idleUntil(() -> line.matcher(printed.toString()).find());
        } finally {
            // Restoring in finally means a timeout does not leave System.out redirected for later
            // tests.
            System.setOut(out);
        }
        // A new matcher is needed here because the lambda's matcher is not kept. find() succeeds
        // because idleUntil has returned.
        Matcher m = line.matcher(printed.toString());
        m.find();
        return m.group(1);
    }

    /** Opens MainActivity and picks a drawer row, as the user does. */
    private static Activity openDrawerRow(int row) {
        // setup() takes the activity through create, start and resume. settle() then lets the home
        // page's requests finish before the drawer is touched.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ListView drawer = (ListView) main.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        // getChildAt(row) needs the row to be laid out already; both position and id are the row
        // index.
        drawer.performItemClick(drawer.getChildAt(row), row, row);
        // Runs the transaction the click queued, so the chosen screen is in the container when the
        // caller looks for it.
        main.getFragmentManager().executePendingTransactions();
        return main;
    }

    @Test
    public void logInFromTheDrawerByPhone() {
        LocalStore.logout(RuntimeEnvironment.getApplication());
        // With no stored user, row 5 starts LoginActivity. Once a user is logged in, the same row
        // shows the order list, as myOrdersListRefreshAndTaps relies on.
        Intent started = shadowOf(openDrawerRow(5)).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        LoginActivity closed = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        closed.findViewById(R.id.btn_close).performClick();
        assertTrue(closed.isFinishing());
        assertNull(storedUser());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        type(login, R.id.et_username, "13800138000");
        type(login, R.id.et_password, "wrong-password");
        login.findViewById(R.id.btn_login).performClick();
        // A refused login shows login_fails, stores nothing and keeps the screen open.
        idleUntil(() -> login.getString(R.string.login_fails).equals(toast()));
        assertNull(storedUser());
        assertFalse(login.isFinishing());

        type(login, R.id.et_password, DEMO_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // Success stores the name and password as typed, finishes the screen and returns
        // RESULT_OK.
        idleUntil(() -> "登录成功！".equals(toast()));
        assertEquals(DEMO_USER, storedUser().getUserName());
        assertEquals(DEMO_PASSWORD, storedUser().getPassword());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void registerFromLoginWithTheSmsCode() {
        LocalStore.logout(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Sign-up is started for a result with request code 101, which LoginActivity matches when
        // the answer comes back.
        login.findViewById(R.id.btn_sign_up).performClick();
        IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(101, asked.requestCode);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, asked.intent).setup().get();
        Button send = register.findViewById(R.id.registerButton);

        // A five-digit number fails the local phone check: no request is sent and the send button
        // stays enabled.
        type(register, R.id.phoneEdit, "12345");
        send.performClick();
        assertEquals("请输入正确的手机号码", toast());
        assertTrue(send.isEnabled());

        String tel = freshPhone();
        type(register, R.id.phoneEdit, tel);
        // A sent code disables the button and starts a 60-second countdown shown on its label.
        String code = readSmsCode(tel, send::performClick);
        idleUntil(() -> "短信验证码发送成功！".equals(toast()));
        assertFalse(send.isEnabled());
        assertEquals("60秒后重新发送", send.getText().toString());

        // passwordEdit is the code box, codeEdit the password box (design.md §4)
        String[][] refused = {{"", "secret1", "验证码不能为空"}, {code, "", "密码不能为空"}, {code, "12345", "密码至少为6位"}};
        // Each row holds the code, the password and the expected toast. The checks need no wait
        // because they fail locally before any request, in this order: empty code, empty password,
        // then a password shorter than six characters.
        for (String[] r : refused) {
            type(register, R.id.passwordEdit, r[0]);
            type(register, R.id.codeEdit, r[1]);
            register.findViewById(R.id.registerSubmit).performClick();
            assertEquals(r[2], toast());
        }
        assertNull(storedUser());

        // Picks a code that differs from the real one: 000000, unless the server happened to send
        // exactly that.
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(register, R.id.passwordEdit, wrong);
        type(register, R.id.codeEdit, "secret1");
        register.findViewById(R.id.registerSubmit).performClick();
        idleUntil(() -> "验证码错误".equals(toast()));
        assertNull(storedUser());
        assertFalse(register.isFinishing());

        // Only the code box changes; the password typed above stays in place.
        type(register, R.id.passwordEdit, code);
        register.findViewById(R.id.registerSubmit).performClick();
        idleUntil(() -> "注册成功！".equals(toast()));
        assertEquals(tel, storedUser().getMobile());
        assertTrue(register.isFinishing());

        // Closing the sign-up screen keeps login open; a made account closes it as logged in.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertFalse(login.isFinishing());
        // Handing over register's own result code and intent is what makes LoginActivity finish as
        // logged in.
        shadowOf(login).receiveResult(asked.intent, shadowOf(register).getResultCode(),
                shadowOf(register).getResultIntent());
        assertTrue(login.isFinishing());
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra(LoginActivity.EXTRA_LOGIN_RESULT, false));
    }

    @Test
    public void profileLoadsPicksAndSaves() throws Exception {
        // Creates the account through the server API, outside the UI, then stores it as the app's
        // user.
        String tel = freshPhone();
        String code = readSmsCode(tel, () -> {
            // A Runnable cannot throw checked exceptions, so a failure of post is rethrown as an
            // AssertionError.
            try {
                post("/code/send", "tel", tel);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JsonObject made = post("/user/create_account", "tel", tel, "code", code, "pwd", "secret1");
        // Only the answer's data field is the user; the rest of the JSON is the response wrapper.
        LocalStore.saveUser(RuntimeEnvironment.getApplication(), new Gson().fromJson(made.get("data"), User.class));

        // Row 6 is the profile page, which loads the stored user from the server into its fields.
        Activity main = openDrawerRow(6);
        EditText userName = main.findViewById(R.id.username);
        idleUntil(() -> tel.equals(userName.getText().toString()));
        assertEquals("0", ((TextView) main.findViewById(R.id.credits)).getText().toString());

        main.findViewById(R.id.id_type).performClick();
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(types).clickOnItem(1);
        assertEquals("护照", ((Button) main.findViewById(R.id.id_type)).getText().toString());

        main.findViewById(R.id.birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the button reads 1990-05-06.
        picker.updateDate(1990, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-05-06", ((Button) main.findViewById(R.id.birthday)).getText().toString());

        type(main, R.id.id_num, "E12345678");
        ((RadioButton) main.findViewById(R.id.femaleRadioBtn)).setChecked(true);
        main.findViewById(R.id.save).performClick();
        // A missing real name stops the save locally, so the toast is there at once, with no wait.
        assertEquals("真实姓名不能为空", toast());

        type(main, R.id.realname, "李梅");
        main.findViewById(R.id.save).performClick();
        idleUntil(() -> "保存成功！".equals(toast()));
        // Reads the account back through a new login, so the checks see what the server saved, not
        // what the form holds.
        User kept = new Gson().fromJson(post("/user/login", "username", tel, "password", "secret1").get("data"), User.class);
        assertEquals("李梅", kept.getRealName());
        assertEquals("护照", kept.getIDType());
        assertEquals("E12345678", kept.getIDNum());
        assertEquals("1990-05-06", kept.getBirthday());
        assertEquals("female", kept.getSex());

        // The page reloads by the stored user name: after each change of it, a reopen shows the new name.
        Activity page = main;
        for (String name : new String[] { "li" + tel, "lee" + tel }) {
            type(page, R.id.username, name);
            // Without the reset, the previous save's 保存成功！ would satisfy the wait at once.
            ShadowToast.reset();
            page.findViewById(R.id.save).performClick();
            idleUntil(() -> "保存成功！".equals(toast()));
            // Reopening the page makes it look the user up by the newly saved name. A second
            // rename shows that it is the stored name that changed.
            page = openDrawerRow(6);
            EditText shown = page.findViewById(R.id.username);
            idleUntil(() -> name.equals(shown.getText().toString()));
        }

        // When the page could not load the user, saving sends nothing.
        LocalStore.saveUser(main, new Gson().fromJson("{\"UserName\":\"" + tel + "\",\"Password\":\"wrong\"}", User.class));
        Activity failed = openDrawerRow(6);
        idleUntil(() -> failed.getString(R.string.login_fails).equals(toast()));
        type(failed, R.id.username, tel);
        type(failed, R.id.realname, "李梅");
        type(failed, R.id.id_num, "E12345678");
        ShadowToast.reset();
        failed.findViewById(R.id.save).performClick();
        // The same toast appears right after the click with no wait, so the save stopped locally
        // instead of sending a request.
        assertEquals(failed.getString(R.string.login_fails), toast());
    }

    @Test
    public void myOrdersListRefreshAndTaps() throws Exception {
        // The seeded account has at least one unpaid, uncancelled order and one issued insurance
        // order, as the asserts below require.
        loginDemoUser();
        Activity main = openDrawerRow(5);
        OrderListFragment fragment = (OrderListFragment) main.getFragmentManager().findFragmentById(R.id.container);
        PullToRefreshListView list = main.findViewById(R.id.listView);
        idleUntil(() -> OrderListFragment.getOrders(fragment).size() >= 2);

        ListView rows = list.getRefreshableView();
        Order unpaid = null, policy = null;
        int unpaidAt = -1, policyAt = -1;
        for (int i = 0; i < OrderListFragment.getOrders(fragment).size(); i++) {
            Order o = OrderListFragment.getOrders(fragment).get(i);
            // The loop takes the first unpaid order that is not cancelled. For the policy it keeps
            // the last paid insurance order whose state is 出单成功.
            if (!o.getPaid() && !o.getState().equals("已取消") && unpaid == null) { unpaid = o; unpaidAt = i; }
            if (o.getPaid() && o.getOrderType().equals("insurance") && o.getState().equals("出单成功")) { policy = o; policyAt = i; }
        }
        assertNotNull(unpaid);
        assertNotNull(policy);
        // The pull-to-refresh list adds header rows, so clicks must add this count to an order's
        // index.
        int header = rows.getHeaderViewsCount();
        // The adapter is called directly with no convertView. The asserts fix which view shows
        // which field: title shows the id, status the creation time, date the state, price the
        // title and type the price.
        View row = OrderListFragment.getAdapter(fragment).getView(unpaidAt, null, rows);
        assertEquals(unpaid.getId(), ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(unpaid.getCreatedAt(), ((TextView) row.findViewById(R.id.status)).getText().toString());
        assertEquals(unpaid.getState(), ((TextView) row.findViewById(R.id.date)).getText().toString());
        assertEquals(unpaid.getTitle(), ((TextView) row.findViewById(R.id.price)).getText().toString());
        // The price is shown with two decimals after a yuan sign, so 12.5 appears as ￥12.50.
        assertEquals("￥" + new DecimalFormat("0.00").format(unpaid.getPrice()),
                ((TextView) row.findViewById(R.id.type)).getText().toString());
        assertEquals("支付", ((TextView) row.findViewById(R.id.payment)).getText().toString());
        row = OrderListFragment.getAdapter(fragment).getView(policyAt, null, rows);
        assertEquals("已经支付", ((TextView) row.findViewById(R.id.payment)).getText().toString());

        // pull to refresh loads the list again
        OrderListFragment.getOrders(fragment).clear();
        // The orders are cleared first, so the wait below passes only once the refresh has loaded
        // them again.
        long t = SystemClock.uptimeMillis();
        // A synthetic drag: down at y 10, moves every 20 px down to 800, then up, long enough that
        // the list starts refreshing, as the next assert checks.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 800; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 800, 0));
        assertTrue(list.isRefreshing());
        idleUntil(() -> OrderListFragment.getOrders(fragment).size() >= 2);

        // Tapping the unpaid row opens PaymentActivity with that order as its extra.
        rows.performItemClick(null, unpaidAt + header, unpaidAt);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.getId(), ((Order) pay.getSerializableExtra(PaymentFragment.EXTRA_ORDER)).getId());

        rows.performItemClick(null, policyAt + header, policyAt);
        // The issued policy instead opens a view intent on the PDF download address; the query
        // starts with the order id and goes on with more parameters.
        Intent pdf = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(pdf.getDataString().startsWith(Constants.WebDomain + "/app/insurance/pdf_download?id=" + policy.getId() + "&"));

        // a refresh that the server refuses ends as well
        LocalStore.saveUser(main, new Gson().fromJson("{\"UserID\":\"" + storedUser().getUserID() + "\",\"Password\":\"wrong\"}", User.class));
        list.setRefreshing(false);
        // loadOrders is called directly, and the wait requires the list not to be refreshing after
        // the refused request.
        OrderListFragment.loadOrders(fragment);
        idleUntil(() -> !list.isRefreshing());
    }
}
