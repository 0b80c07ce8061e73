/*
 * Drives the travel-insurance screens under Robolectric and checks each screen against figures
 * fetched live from the API at Constants.ApiDomain. Static helpers fetch the insurance list, a
 * product's plans and a plan's price rows as JSON, and compute the expected per-person fee from
 * those rows. Other helpers tap views, type text and answer dialogs, idling the main looper after
 * taps so that posted work runs before the next check. Tests follow the path list, detail, booking
 * step 1, step 2 and payment. Booking needs a logged-in user first, and step 1 must pass all its
 * checks before step 2's fragment replaces it in the same container.
 */
package com.elvavan.oasis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.oasis.model.Insurance;
import com.elvavan.oasis.model.InsuranceParameters;
import com.elvavan.oasis.model.InsurancePlan;
import com.elvavan.oasis.model.Order;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.util.LocalStore;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Travel insurance: list, detail with plans, booking step 1 and step 2, against the replacement server. */
public class InsuranceFlowTest extends AppTestBase {

    /**
     * Opens a GET stream on ApiDomain plus path, reads every byte as UTF-8 and parses one JSON
     * object. Try-with-resources closes the stream even when parsing throws. An error status makes
     * openStream throw, so the test fails at this call rather than on a later assertion.
     */
    private static JsonObject get(String path) throws Exception {
        try (InputStream in = new URL(Constants.ApiDomain + path).openStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), "UTF-8"), JsonObject.class);
        }
    }

    private static Insurance[] insurances() throws Exception {
        // Listing endpoints put their payload under data, and Gson maps that element straight to
        // the array. Tests then index the list in the order the server gives it.
        return new Gson().fromJson(get("/insurance/list/").get("data"), Insurance[].class);
    }

    private static InsurancePlan[] plans(Insurance insurance) throws Exception {
        return new Gson().fromJson(get("/insurance/plan_list/" + insurance.getId() + "/").get("data"), InsurancePlan[].class);
    }

    private static JsonArray priceRows(Insurance insurance, InsurancePlan plan) throws Exception {
        // Price rows stay raw JSON because fee and the step 1 title check read fields by name. Row
        // i belongs to the plan i+1 line of step 1: row 0 prices plan 1 and row 1 prices plan 2.
        return get("/insurance/plan_all_price/" + insurance.getId() + "/?plan=" + plan.getPlan()).getAsJsonArray("data");
    }

    /** Fee per person of price row i for d days, from the server's numbers. */
    private static double fee(JsonArray rows, int i, int days, boolean annual) {
        // For a single trip the fee is the larger of the flat price and the day rate times days.
        // For example, price 30 with dayPrice 5 gives 30 for 5 days (25 is below 30) and 50 for 10
        // days. The annual fee ignores days.
        JsonObject r = rows.get(i).getAsJsonObject();
        return annual ? r.get("annualPrice").getAsDouble()
                : Math.max(r.get("price").getAsDouble(), r.get("dayPrice").getAsDouble() * days);
    }

    private static String money(double v) {
        // Formats money as the screens show it: the fullwidth currency sign and two decimals, so
        // 12.5 becomes ￥12.50.
        return "￥" + String.format("%.2f", v);
    }

    private static String date(int daysFromToday) {
        // Counts calendar days from today in the default time zone, so date(0) is today and
        // date(4) is four days on. Calendar.add rolls month and year over as needed, and the
        // pattern matches the text the date buttons show.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs anything the click posted, so the next assertion sees its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        // Also reads buttons, such as the date buttons, since a Button is a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void pickDate(String yyyyMMdd) {
        // Takes the newest dialog, so it must run right after the tap that opened the picker.
        // updateDate counts months from zero, hence the minus one: 1985-05-20 becomes (1985, 4,
        // 20).
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] p = yyyyMMdd.split("-");
        d.updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        ok(d);
    }

    /** The dialog's OK button; its click reaches the listener through the main looper. */
    private static void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDate(Activity a, int button, String yyyyMMdd) {
        click(a, button);
        pickDate(yyyyMMdd);
    }

    /** Opens booking step 1 as the plan list does and waits for the prices. */
    private static InsuranceReserveActivity openBooking(Insurance insurance, InsurancePlan plan) {
        // Both objects travel as Serializable extras under the fragment's keys, the same way the
        // detail screen's row tap sends them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsuranceReserveActivity.class)
                .putExtra(InsuranceReserveFragment.EXTRA_PLAN, plan)
                .putExtra(InsuranceReserveFragment.EXTRA_INSURANCE, insurance);
        InsuranceReserveActivity a = Robolectric.buildActivity(InsuranceReserveActivity.class, intent).setup().get();
        // Loading ends in one of two ways: the plan 1 line becomes visible once prices arrive, or
        // the save button is disabled when they cannot be fetched. Checking both lets the wait
        // also end for an unknown plan.
        idleUntil(() -> a.findViewById(R.id.ll_plan1).getVisibility() == View.VISIBLE
                || !a.findViewById(R.id.btn_reserve_save).isEnabled());
        return a;
    }

    private static void fillContact(Activity a) {
        // Only birthday and ID number are filled here, because name and phone come prefilled from
        // the logged-in user.
        pickDate(a, R.id.btn_reserve_birthday, "1985-05-20");
        type(a, R.id.et_reserve_id_number, "110101198505200011");
    }

    /** 下一步 toasts the message and step 1 stays. */
    private static void assertRefused(Activity a, String message) {
        click(a, R.id.btn_reserve_save);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The fragment in the container still being step 1 shows that no move to step 2 happened.
        assertTrue(a.getFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof InsuranceReserveFragment);
    }

    private static InsuranceReserve2Fragment step2(Activity a) {
        return (InsuranceReserve2Fragment) a.getFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Fills step 2's rows [from, to) by their dialogs; rows 2-4 of a block show only for insurance 1001. */
    private static void fillGuests(Activity a, boolean spelling, int from, int to) {
        // Each guest takes eight rows (k = pos % 8). When k is 5 the row opens a date picker. When
        // k is 1 or 6 it opens a choice list and the first item is taken. Any other row opens a
        // text dialog that gets "G" plus the row. For example, pos 13 gives k 5 (a birth date),
        // pos 9 gives k 1 (first choice) and pos 10 gives k 2, which is skipped unless spelling is
        // set.
        ListView list = (ListView) a.findViewById(R.id.listview);
        for (int pos = from; pos < to; pos++) {
            int k = pos % 8;
            if (!spelling && k >= 2 && k <= 4) continue;
            list.performItemClick(null, pos, pos);
            if (k == 5) {
                pickDate("1990-01-15");
            } else if (k == 1 || k == 6) {
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            } else {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                ((EditText) shadowOf(d).getView()).setText("G" + pos);
                ok(d);
            }
        }
    }

    @Test
    public void homeButtonOpensListWhoseRowsOpenTheirDetail() throws Exception {
        // Tapping the home button only records the intent in Robolectric, so the list activity is
        // built from that recorded intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.home_menu_insurance).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(InsuranceHomeActivity.class.getName(), toList.getComponent().getClassName());

        InsuranceHomeActivity a = Robolectric.buildActivity(InsuranceHomeActivity.class, toList).setup().get();
        ListView list = (ListView) a.findViewById(R.id.insurance_list);
        // The adapter is set only after the list request answers, so the test waits before reading
        // any count.
        idleUntil(() -> list.getAdapter() != null);
        Insurance[] expected = insurances();
        // Row 1 is used below, so at least two insurances must exist.
        assertTrue(expected.length >= 2);
        assertEquals(expected.length, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(expected[1].getTitle(), ((TextView) row.findViewById(R.id.insurance_name)).getText().toString());
        // The row shows the price as the currency sign followed by the server's raw value, not the
        // two-decimal form.
        assertEquals("￥" + expected[1].getPrice(), ((TextView) row.findViewById(R.id.insurance_price)).getText().toString());
        assertEquals(expected[1].getCategory(), ((TextView) row.findViewById(R.id.insurance_company)).getText().toString());

        list.performItemClick(row, 1, 1);
        Intent toDetail = shadowOf(a).getNextStartedActivity();
        assertEquals(InsuranceDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // The detail screen receives the insurance under the extra key oasisintent.insurance.
        assertEquals(expected[1].getId(), ((Insurance) toDetail.getSerializableExtra("oasisintent.insurance")).getId());
    }

    @Test
    public void detailShowsOneTabAtATimeAndPlansThatNeedLogin() throws Exception {
        Insurance insurance = insurances()[0];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsuranceDetailActivity.class)
                .putExtra("oasisintent.insurance", insurance);
        InsuranceDetailActivity a = Robolectric.buildActivity(InsuranceDetailActivity.class, intent).setup().get();
        ListView list = (ListView) a.findViewById(R.id.plan_list);
        InsurancePlan[] plans = plans(insurance);
        assertTrue(plans.length >= 2);
        // Header views come first in the adapter, so the count is headers plus plans, and plan i
        // sits at position headers + i.
        idleUntil(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + plans.length);
        assertEquals(insurance.getTitle(), text(a, R.id.insurance_detail_title));
        assertEquals(insurance.getExplain(), text(a, R.id.insurance_explain));
        int[] tabs = {R.id.info_button, R.id.right_button, R.id.clause_button};
        int[] sections = {R.id.insurance_info_layout, R.id.insurance_right_layout, R.id.insurance_clause_layout};
        // Tabs are visited in the order 1, 2, 0, so every click moves away from the visible
        // section, including the move back to the first. After each click only the tapped tab's
        // section is VISIBLE and the other two are GONE.
        for (int t : new int[] {1, 2, 0}) {
            click(a, tabs[t]);
            for (int s = 0; s < 3; s++) {
                assertEquals(s == t ? View.VISIBLE : View.GONE, a.findViewById(sections[s]).getVisibility());
            }
        }
        int pos = list.getHeaderViewsCount() + 1;
        View row = list.getAdapter().getView(pos, null, list);
        assertEquals(plans[1].getTitle(), ((TextView) row.findViewById(R.id.plan_title)).getText().toString());

        list.performItemClick(row, pos, pos);
        // Without a login the row tap opens LoginActivity. After loginDemoUser the same tap starts
        // booking with both objects attached.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        loginDemoUser();
        list.performItemClick(row, pos, pos);
        Intent booking = shadowOf(a).getNextStartedActivity();
        assertEquals(InsuranceReserveActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(plans[1].getPlan(), ((InsurancePlan) booking.getSerializableExtra(InsuranceReserveFragment.EXTRA_PLAN)).getPlan());
        assertEquals(insurance.getId(), ((Insurance) booking.getSerializableExtra(InsuranceReserveFragment.EXTRA_INSURANCE)).getId());
    }

    @Test
    public void step1TotalFollowsEntriesAndNextOpensStep2() throws Exception {
        User user = loginDemoUser();
        Insurance insurance = insurances()[0];
        InsurancePlan plan = plans(insurance)[0];
        JsonArray rows = priceRows(insurance, plan);
        assertTrue(rows.size() >= 2);
        InsuranceReserveActivity a = openBooking(insurance, plan);
        assertEquals(user.getMobile(), text(a, R.id.et_reserve_phone));
        assertEquals(rows.get(1).getAsJsonObject().get("title").getAsString(), text(a, R.id.tv_reserve_plan2_title));
        // At first one person is in plan 1 and start and end are both today, so one day is counted
        // and the total is fee(rows, 0, 1).
        assertEquals(money(fee(rows, 0, 1, false)), text(a, R.id.tv_reserve_price_sum));

        click(a, R.id.btn_reserve_add_plan2);
        // One person in plan 2 plus an end four days on gives five days, counted inclusively. For
        // example, a row with price 20 and dayPrice 5 gives max(20, 25) = 25 per person.
        pickDate(a, R.id.btn_reserve_end_date, date(4));
        double total = fee(rows, 0, 5, false) + fee(rows, 1, 5, false);
        assertEquals(money(total), text(a, R.id.tv_reserve_price_sum));

        click(a, R.id.btn_reserve_term);
        assertEquals(TermActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        fillContact(a);
        click(a, R.id.btn_reserve_save);
        InsuranceReserve2Fragment f2 = step2(a);
        assertEquals("填写被保人信息", a.getTitle().toString());
        assertEquals(money(total), text(a, R.id.reserve_insurance_totalFeeView));
        // Sixteen rows is eight rows for each of the two guests counted on step 1.
        assertEquals(16, ((ListView) a.findViewById(R.id.listview)).getAdapter().getCount());
        InsuranceParameters p = InsuranceReserve2Fragment.getInsuranceParameters(f2);
        assertEquals(plan.getPlan(), p.getPlan());
        assertEquals(date(0) + " " + date(4), p.getStartDate() + " " + p.getEndDate());
        // Persons per plan line, as carried into step 2: one, one and none.
        assertEquals("1 1 0", p.getNumber1() + " " + p.getNumber2() + " " + p.getNumber3());
        // The contact name comes from the logged-in user's real name; the birthday is the one
        // picked in fillContact.
        assertEquals(user.getRealName() + "/男/1985-05-20/身份证/本人", p.getContactName() + "/" + p.getContactGender()
                + "/" + p.getContactBirthday() + "/" + p.getContactIDType() + "/" + p.getRelation());
    }

    @Test
    public void step2RefusesEmptyFieldsThenBooksAndOpensPayment() throws Exception {
        User user = loginDemoUser();
        Insurance insurance = insurances()[1];
        InsuranceReserveActivity a = openBooking(insurance, plans(insurance)[0]);
        click(a, R.id.btn_reserve_add_plan1);
        fillContact(a);
        click(a, R.id.cb_user_credit);
        // Redeeming 100 credits must lower the stored balance by exactly 100 once the booking is
        // made, which is checked at the end.
        type(a, R.id.et_reserve_credit, "100");
        click(a, R.id.btn_reserve_save);
        InsuranceReserve2Fragment f2 = step2(a);
        // Only insurance 1001 shows rows 2 to 4 of each guest block, so fillGuests must skip them
        // for any other insurance.
        boolean spelling = insurance.getId().equals("1001");

        // Rows 0 to 14 are filled and row 15, the second guest's last row, is left empty. Submit
        // therefore refuses with a toast and starts nothing.
        fillGuests(a, spelling, 0, 15);
        click(a, R.id.reserve_insurance_submit);
        assertEquals("请将所有字段填写完整", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(shadowOf(a).getNextStartedActivity());

        // Its view built again, as on a return from the back stack, keeps the rows and their values.
        a.getFragmentManager().beginTransaction().detach(f2).commit();
        // executePendingTransactions runs each commit at once, so the view is destroyed and
        // rebuilt before items is read.
        a.getFragmentManager().executePendingTransactions();
        a.getFragmentManager().beginTransaction().attach(f2).commit();
        a.getFragmentManager().executePendingTransactions();
        assertEquals(16, f2.items.size());
        fillGuests(a, spelling, 15, 16);
        click(a, R.id.reserve_insurance_submit);
        // Booking goes through the server, so the test waits for a recorded start. peek leaves the
        // intent in place for getNextStartedActivity.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        Order order = (Order) pay.getSerializableExtra(PaymentFragment.EXTRA_ORDER);
        assertEquals("insurance", order.getOrderType());
        // The order's price must equal step 2's total fee to within 0.001.
        assertEquals(InsuranceReserve2Fragment.getInsuranceParameters(f2).getTotalFee(), order.getPrice(), 0.001);
        assertEquals(user.getCredits() - 100, LocalStore.getUser(a).getCredits());
        String orders = get("/user/order_list?UserID=" + user.getUserID() + "&Password=" + user.getPassword()).toString();
        // The new order's quoted id must appear in the server's order list, which shows the
        // booking was stored and not only displayed.
        assertTrue(orders.contains("\"" + order.getId() + "\""));
    }

    @Test
    public void datesNeverEndBeforeStartAndCountsStopAtZero() throws Exception {
        loginDemoUser();
        Insurance insurance = insurances()[0];
        InsuranceReserveActivity a = openBooking(insurance, plans(insurance)[0]);
        fillContact(a);
        // a later start pulls the end along
        pickDate(a, R.id.btn_reserve_start_date, date(10));
        // A start ten days on moves the end to the same day, because the end may not be earlier
        // than the start.
        assertEquals(date(10), text(a, R.id.btn_reserve_end_date));
        pickDate(a, R.id.btn_reserve_end_date, date(5));
        assertRefused(a, "结束日期不能早于开始日期");
        pickDate(a, R.id.btn_reserve_end_date, date(12));

        View minus = a.findViewById(R.id.btn_reserve_minus_plan1);
        // Plan 2 starts at zero, so its minus button is disabled. Plan 1 starts at one, and one
        // tap on its minus takes it to zero and disables it.
        assertFalse(a.findViewById(R.id.btn_reserve_minus_plan2).isEnabled());
        click(a, R.id.btn_reserve_minus_plan1);
        assertFalse(minus.isEnabled());
        click(a, R.id.btn_reserve_minus_plan1);
        // The count stays at 0 after the second tap, so it never goes negative.
        assertEquals("0", text(a, R.id.tv_reserve_amount_plan1));
        assertEquals(money(0), text(a, R.id.tv_reserve_price_sum));
        // With no persons left, 下一步 refuses to go on.
        assertRefused(a, "请至少选择一位被保人");
        click(a, R.id.btn_reserve_add_plan1);
        assertTrue(minus.isEnabled());
    }

    @Test
    public void totalCountsDaysAnnualPriceAndCredits() throws Exception {
        User user = loginDemoUser();
        Insurance insurance = insurances()[0];
        InsurancePlan plan = plans(insurance)[0];
        JsonArray rows = priceRows(insurance, plan);
        InsuranceReserveActivity a = openBooking(insurance, plan);
        click(a, R.id.btn_reserve_add_plan1);
        click(a, R.id.btn_reserve_add_plan2);
        pickDate(a, R.id.btn_reserve_end_date, date(29));
        // An end 29 days on counts 30 days, inclusively, for two plan 1 persons and one plan 2
        // person. For example, if row 0 has price 50 and dayPrice 2, each of the two costs max(50,
        // 60) = 60.
        double days30 = 2 * fee(rows, 0, 30, false) + fee(rows, 1, 30, false);
        assertEquals(money(days30), text(a, R.id.tv_reserve_price_sum));

        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_year_plan).getVisibility());
        click(a, R.id.cb_year_plan);
        // The annual total takes annualPrice per person, whatever the number of days.
        double annual = 2 * fee(rows, 0, 30, true) + fee(rows, 1, 30, true);
        assertEquals(money(annual), text(a, R.id.tv_reserve_price_sum));

        click(a, R.id.cb_user_credit);
        type(a, R.id.et_reserve_credit, "99");
        // 99 credits take nothing off, while 250 take off 2.5 below: above that point 100 credits
        // count as one unit of money.
        assertEquals(money(annual), text(a, R.id.tv_reserve_price_sum));
        type(a, R.id.et_reserve_credit, "250");
        assertEquals(money(annual - 2.5), text(a, R.id.tv_reserve_price_sum));
        // more than the balance counts as the balance, and 下一步 refuses it
        type(a, R.id.et_reserve_credit, String.valueOf(user.getCredits() + 100));
        // The total is floored at zero, so credits worth more than the price leave ￥0.00.
        assertEquals(money(Math.max(0, annual - user.getCredits() / 100.0)), text(a, R.id.tv_reserve_price_sum));
        fillContact(a);
        assertRefused(a, "超过最大可用积分");
        // unticking drops the credits
        click(a, R.id.cb_user_credit);
        // Unticking empties the credit field as well as restoring the full total.
        assertEquals("", text(a, R.id.et_reserve_credit));
        assertEquals(money(annual), text(a, R.id.tv_reserve_price_sum));
    }

    @Test
    public void step1RefusesMissingFieldsAndUnknownPrices() throws Exception {
        loginDemoUser();
        Insurance insurance = insurances()[0];
        InsuranceReserveActivity a = openBooking(insurance, plans(insurance)[0]);
        type(a, R.id.et_reserve_realname, " ");
        // A name of only a space counts as empty. The checks below run in a fixed order: name,
        // empty phone, phone format, birthday, ID number. Each refusal names the first field that
        // fails.
        assertRefused(a, "联系人姓名不能为空");
        type(a, R.id.et_reserve_realname, "张三");
        type(a, R.id.et_reserve_phone, "");
        assertRefused(a, "联系人电话不能为空");
        type(a, R.id.et_reserve_phone, "12345");
        assertRefused(a, "电话号码不正确");
        type(a, R.id.et_reserve_phone, "13800138000");
        assertRefused(a, "请选择联系人出生日期");
        pickDate(a, R.id.btn_reserve_birthday, "1985-05-20");
        assertRefused(a, "证件号码不能为空");

        // The server knows no price for this plan. The price request fails, the toast asks the
        // user to go back, and the save button stays disabled so step 2 cannot be reached.
        InsurancePlan unknown = new Gson().fromJson("{\"plan\":\"no-such-plan\",\"title\":\"x\"}", InsurancePlan.class);
        InsuranceReserveActivity b = openBooking(insurance, unknown);
        assertEquals("获取价格失败，请返回再次预订", ShadowToast.getTextOfLatestToast());
        assertFalse(b.findViewById(R.id.btn_reserve_save).isEnabled());
    }
}
