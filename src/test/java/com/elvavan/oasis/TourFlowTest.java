/*
 * Drives the tour screens through Robolectric against the replacement server: each tour type's
 * home page opened from the navigation drawer, the filtered and paged tour list, a tour's detail,
 * its departure dates and the booking form. Helpers launch a screen with a given intent, pop and
 * check the next started intent, read text from rows the list's adapter builds, and pick items in
 * choice dialogs. Each test clicks and then asserts what a view shows or which screen started
 * next. Booking tests log the demo user in first; one books seats directly through the server's
 * booking endpoint, then reopens the dates to see them sold out.
 */
package com.elvavan.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.oasis.model.Order;
import com.elvavan.oasis.model.TourDetailData;
import com.elvavan.oasis.model.TourPrice;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.util.LocalStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.TourListCallback;

/** The tour jobs: tour home, list with filters, detail, departure dates and booking. */
public class TourFlowTest extends AppTestBase {

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setClass fills in the target, so callers can pass a bare Intent that carries only
        // extras.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static Intent started(Activity a, Class<?> type) {
        // settle() runs first, so a launch made from a request's reply has happened.
        // getNextStartedActivity removes the intent it returns; if nothing was started it returns
        // null and the class check throws.
        settle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View row(ListView lv, int i) {
        // Builds a fresh row view through the adapter, offset past the header views, so the values
        // the adapter binds can be read whether or not that row is on screen.
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
    }

    private static int rows(ListView lv) {
        // Counts only data rows, leaving out header and footer views. With no adapter yet it
        // returns -1, so a wait for 0 rows can't pass before the list has received its data.
        return lv.getAdapter() == null ? -1 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    private static void pick(View button, int item) {
        // Opens the button's choice dialog and clicks the given item; the button label and the
        // filter follow that choice.
        button.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static TourDetailData tour(String id, String title) {
        // Only id and title are set. The title is quoted into the JSON unescaped, so it must not
        // contain a double quote.
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"title\":\"" + title + "\"}", TourDetailData.class);
    }

    @Test
    public void tourHomeOfEachTypeShowsItsRecommendationsAndOpensThem() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The drawer fragment's view is itself the ListView, so its items can be clicked directly.
        ListView drawer = (ListView) a.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        String[] titles = {"国内游", "出境游", "海岛游", "自由行"};
        String[] firstRow = {"2002", "2006", "2004", "2008"};
        for (int t = 0; t < 4; t++) {
            // Drawer positions 1 to 4 open the four tour types whose titles are listed above, in
            // that order.
            drawer.performItemClick(null, t + 1, t + 1);
            // The wait needs the grid to exist and to have an adapter, because each drawer click
            // puts a new page in place.
            idleUntil(() -> a.findViewById(R.id.tour_rec_productlist) != null
                    && ((AdapterView<?>) a.findViewById(R.id.tour_rec_productlist)).getAdapter() != null);
            assertEquals(titles[t], a.getTitle().toString());
            ListView list = a.findViewById(R.id.main_list);
            AdapterView<?> grid = a.findViewById(R.id.tour_rec_productlist);
            assertEquals(2, grid.getAdapter().getCount());
            // Each type's page shows two grid items and two list rows; list position 1 opens the
            // first row's tour, whose id differs per type.
            assertEquals(2, rows(list));
            list.performItemClick(null, 1, 0);
            assertEquals(firstRow[t], started(a, TourDetailActivity.class).getStringExtra(TourDetailFragment.EXTRA_TOUR_ID));
            // Only the 出境游 page also has its grid, banner and search button checked.
            if (t == 1) {
                grid.performItemClick(null, 0, 0);
                assertEquals("150", started(a, TourListActivity.class).getStringExtra(TourListFragment.EXTRA_NODE_ID));
                ViewGroup pager = ImageCycleView.getViewPager(a.findViewById(R.id.tour_banner_view));
                pager.getChildAt(0).performClick();
                String id = started(a, TourDetailActivity.class).getStringExtra(TourDetailFragment.EXTRA_TOUR_ID);
                // Either banner tour id passes.
                assertTrue(id, id.equals("2005") || id.equals("2006"));
                a.findViewById(R.id.explore_source_btn).performClick();
                // The search button opens the destination search in tour mode.
                assertEquals("tour", started(a, NodeSearchActivity.class).getStringExtra(NodeSearchFragment.EXTRA_TYPE));
            }
        }
    }

    @Test
    public void tourListShowsRowsFiltersAndRefreshesFromPageOne() {
        Activity a = launch(TourListActivity.class, new Intent()
                .putExtra(TourListFragment.EXTRA_NODE_ID, "140").putExtra(TourListFragment.EXTRA_NODE_NAME, "泰国"));
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.main_list)).getRefreshableView();
        // Node 140 has two tours before any filter is set.
        idleUntil(() -> rows(lv) == 2);
        assertEquals("泰国", a.getTitle().toString());
        View r = row(lv, 0);
        // The asserted values show which text each view id holds in a row, and the market price in
        // tour_item_detail is drawn struck through.
        assertEquals("泰国普吉岛6日游", text(r, R.id.tour_item_title));
        assertEquals("上海", text(r, R.id.tour_item_price));
        assertEquals("6天5晚", text(r, R.id.tour_item_date));
        assertEquals("￥4280", text(r, R.id.tour_item_seats));
        assertEquals("￥4980", text(r, R.id.tour_item_detail));
        assertTrue((((TextView) r.findViewById(R.id.tour_item_detail)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        Button days = a.findViewById(R.id.tour_list_duration);
        // Item 3 of the duration dialog is 7天以上, leaving only the 7-day tour.
        pick(days, 3);
        idleUntil(() -> rows(lv) == 1);
        assertEquals("7天以上", days.getText().toString());
        assertEquals("泰国曼谷芭提雅7日游", text(row(lv, 0), R.id.tour_item_title));
        // City item 4 together with that duration matches nothing.
        pick(a.findViewById(R.id.tour_list_city), 4);
        idleUntil(() -> rows(lv) == 0);
        // Clearing the duration with item 0 restores its label and, with the city filter still
        // set, leaves only the 6-day tour.
        pick(days, 0);
        idleUntil(() -> rows(lv) == 1);
        assertEquals("行程天数", days.getText().toString());
        assertEquals("泰国普吉岛6日游", text(row(lv, 0), R.id.tour_item_title));
        pick(a.findViewById(R.id.tour_list_city), 0);
        idleUntil(() -> rows(lv) == 2);
        // Season item 2, and month item 12 below, each empty the list on their own, and item 0
        // brings both rows back.
        pick(a.findViewById(R.id.tour_list_season), 2);
        idleUntil(() -> rows(lv) == 0);
        pick(a.findViewById(R.id.tour_list_season), 0);
        idleUntil(() -> rows(lv) == 2);
        Button month = a.findViewById(R.id.tour_list_category);
        pick(month, 12);
        idleUntil(() -> rows(lv) == 0);
        pick(month, 0);
        idleUntil(() -> rows(lv) == 2);
        assertEquals("出发月份", month.getText().toString());

        PullToRefreshListView ptr = a.findViewById(R.id.main_list);
        // Touch points run from y 10 down to 900 at x 100, 50 ms apart: the first is a press, the
        // last a release and the rest are moves, a drag far past the pull distance.
        float[] ys = {10, 40, 60, 900, 900};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            ptr.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, action, 100, ys[i], 0));
        }
        // The drag put the list into its refreshing state, and the wait then sees the reload end
        // with the same two rows.
        assertTrue(ptr.isRefreshing());
        idleUntil(() -> !ptr.isRefreshing());
        assertEquals(2, rows(lv));
        // A refresh whose request fails ends as well.
        ptr.setRefreshing(false);
        TourListFragment list = (TourListFragment) a.getFragmentManager().findFragmentById(R.id.fragmentContainer);
        // A page-1 request on the broken api, answered to the list fragment; its failure must
        // still end the refresh that was started just above and leave the 2 rows.
        brokenApi().getTourList("140", 1, "", "", "", "", new TourListCallback(list, 1));
        idleUntil(() -> !ptr.isRefreshing());
        assertEquals(2, rows(lv));

        // Header count + 1 is the second row, tour 2006.
        lv.performItemClick(null, lv.getHeaderViewsCount() + 1, 0);
        assertEquals("2006", started(a, TourDetailActivity.class).getStringExtra(TourDetailFragment.EXTRA_TOUR_ID));
    }

    @Test
    public void lastRowLoadsTheNextPageUntilAShortPage() {
        Activity a = launch(TourListActivity.class, new Intent().putExtra(TourListFragment.EXTRA_NODE_ID, "110"));
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.main_list)).getRefreshableView();
        // Node 110 fills a page of 10, and a full page keeps a second footer for loading more.
        idleUntil(() -> rows(lv) == 10);
        assertEquals(2, lv.getFooterViewsCount());
        scrollToEnd(lv);
        // Scrolling to the end loads page 2, which adds 2 rows.
        idleUntil(() -> rows(lv) == 12);
        assertEquals("丽江自由行5日（机票+酒店）", text(row(lv, 11), R.id.tour_item_title));
        // The short page took the loading footer away, so the last row asks for nothing more.
        assertEquals(1, lv.getFooterViewsCount());
        scrollToEnd(lv);
        settle();
        // The second scroll leaves the count at 12.
        assertEquals(12, rows(lv));
    }

    @Test
    public void tourDetailShowsTheLineAndReservesAfterLogin() throws Exception {
        Activity a = launch(TourDetailActivity.class, new Intent().putExtra(TourDetailFragment.EXTRA_TOUR_ID, "2001"));
        // The title is empty until the detail arrives, so it marks the screen as loaded.
        idleUntil(() -> text(a.getWindow().getDecorView(), R.id.tour_detail_title).length() > 0);
        assertEquals("丽江玉龙雪山双飞5日游", text(a.getWindow().getDecorView(), R.id.tour_detail_title));
        assertTrue(text(a.getWindow().getDecorView(), R.id.tour_detail_info).contains("5天4晚"));
        assertEquals("￥2980起", text(a.getWindow().getDecorView(), R.id.tour_detail_price));
        Button reserve = a.findViewById(R.id.tour_detail_reserve);
        // Without a stored user, reserve opens login.
        reserve.performClick();
        started(a, LoginActivity.class);
        loginDemoUser();
        reserve.performClick();
        // After login the same button opens the departure dates, with the tour as a serializable
        // extra.
        TourDetailData d = (TourDetailData) started(a, TourPriceListActivity.class).getSerializableExtra(TourPriceListFragment.EXTRA_TOUR);
        assertEquals("2001", d.getId());
    }

    @Test
    public void departureDatesShowPricesSeatsAndOpenTheForm() throws Exception {
        Activity a = launch(TourPriceListActivity.class, new Intent().putExtra(TourPriceListFragment.EXTRA_TOUR, tour("2002", "桂林漓江阳朔3日游")));
        // The loading dialog already shows as soon as the screen opens, before the dates arrive.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("数据加载中...", shadowOf(loading).getMessage().toString());
        ListView lv = a.findViewById(R.id.main_list);
        idleUntil(() -> rows(lv) == 2);
        assertEquals("桂林漓江阳朔3日游", text(a.getWindow().getDecorView(), R.id.tour_price_list_title));
        View r = row(lv, 0);
        assertEquals("￥1280", text(r, R.id.tour_price_item_adult_price));
        assertEquals("￥880", text(r, R.id.tour_price_item_child_price));
        assertEquals("￥300", text(r, R.id.tour_price_item_room_price));
        // The first date shows 充足; the second shows its remaining count, 余位2, in the orange color.
        assertEquals("充足", text(r, R.id.tour_price_item_left_seats));
        assertEquals("余位2", text(row(lv, 1), R.id.tour_price_item_left_seats));
        assertEquals(a.getResources().getColor(R.color.orange),
                ((TextView) row(lv, 1).findViewById(R.id.tour_price_item_left_seats)).getCurrentTextColor());

        // Position 1 is the second date; the form gets its start date and the tour.
        lv.performItemClick(null, 1, 1);
        Intent form = started(a, TourReserveActivity.class);
        TourPrice p = (TourPrice) form.getSerializableExtra(TourReserveFragment.EXTRA_TOUR_PRICE);
        assertEquals(text(row(lv, 1), R.id.tour_price_item_startdate), p.getStartDate());
        assertEquals("2002", ((TourDetailData) form.getSerializableExtra(TourReserveFragment.EXTRA_TOUR)).getId());

        User u = loginDemoUser();
        // Books 2 adults on that second date directly on the server with the logged-in user's id
        // and password, using up its 2 seats.
        JsonObject sold = post("/tour/booking", "UserID", u.getUserID(), "Password", u.getPassword(), "ProductID", "2002",
                "StartDate", p.getStartDate(), "ContactName", "张三", "ContactPhone", "13800138000", "AdultNum", "2",
                "ChildNum", "0", "RoomNum", "0", "UseCredit", "0");
        assertTrue(sold.toString(), sold.get("success").getAsBoolean());
        // A fresh date list reads the seats again, and that date now shows 已售完 in red.
        Activity b = launch(TourPriceListActivity.class, new Intent().putExtra(TourPriceListFragment.EXTRA_TOUR, tour("2002", "桂林漓江阳朔3日游")));
        ListView lv2 = b.findViewById(R.id.main_list);
        idleUntil(() -> rows(lv2) == 2);
        TextView seats = row(lv2, 1).findViewById(R.id.tour_price_item_left_seats);
        assertEquals("已售完", seats.getText().toString());
        assertEquals(b.getResources().getColor(R.color.red), seats.getCurrentTextColor());

        Activity none = launch(TourPriceListActivity.class, new Intent().putExtra(TourPriceListFragment.EXTRA_TOUR, tour("2008", "东京自由行")));
        idleUntil(() -> "该路线目前还没有团期".equals(ShadowToast.getTextOfLatestToast()));
        // 0 rather than -1 means the list got an adapter that holds no dates.
        assertEquals(0, rows((ListView) none.findViewById(R.id.main_list)));
    }

    @Test
    public void bookingCountsInsuranceCreditsAndSubmitOpenPayment() throws Exception {
        int credits = loginDemoUser().getCredits();
        Activity dates = launch(TourPriceListActivity.class, new Intent().putExtra(TourPriceListFragment.EXTRA_TOUR, tour("2001", "丽江玉龙雪山双飞5日游")));
        ListView lv = dates.findViewById(R.id.main_list);
        idleUntil(() -> rows(lv) == 2);
        lv.performItemClick(null, 0, 0);
        Activity a = launch(TourReserveActivity.class, started(dates, TourReserveActivity.class));
        Button insurance = a.findViewById(R.id.reserve_cancel);
        // The test waits for the insurance button to become visible before it clicks anything.
        idleUntil(() -> insurance.getVisibility() == View.VISIBLE);
        TextView total = a.findViewById(R.id.reserve_total);
        // With no travellers the total starts at ￥0.00.
        assertEquals("￥0.00", total.getText().toString());
        a.findViewById(R.id.adult_count_add).performClick();
        a.findViewById(R.id.adult_count_add).performClick();
        a.findViewById(R.id.child_count_add).performClick();
        a.findViewById(R.id.room_count_add).performClick();
        // Room add then minus leaves 0 rooms, and minus is disabled at 0.
        a.findViewById(R.id.room_count_minus).performClick();
        assertFalse(a.findViewById(R.id.room_count_minus).isEnabled());
        // 2 adults and 1 child with no room come to ￥7940.00.
        assertEquals("￥7940.00", total.getText().toString());
        insurance.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 declines insurance; item 0 picks the basic cover at 20 per person.
        assertEquals("我不需要参加保险", d.getListView().getAdapter().getItem(1).toString());
        shadowOf(d).clickOnItem(0);
        assertEquals("旅游意外险（基础型） 20元/人", insurance.getText().toString());
        // 20 × 3 people = 60, and 7940 + 60 = 8000.
        assertEquals("￥8000.00", total.getText().toString());
        ((CheckBox) a.findViewById(R.id.reserve_credits_checkbox)).setChecked(true);
        ((EditText) a.findViewById(R.id.reserve_credits_edit)).setText("300");
        // 300 credits take off 3.00, at 100 credits per 1.00: 7997.
        assertEquals("￥7997.00", total.getText().toString());
        a.findViewById(R.id.termLink).performClick();
        // started() removes the terms screen's intent, so the wait after submit can only be met by
        // the payment launch.
        started(a, TermActivity.class);

        a.findViewById(R.id.reserve_submit).performClick();
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Order order = (Order) started(a, PaymentActivity.class).getSerializableExtra(PaymentFragment.EXTRA_ORDER);
        assertEquals("tour", order.getOrderType());
        assertEquals(7997.0, order.getPrice(), 0.001);
        // The 300 credits are taken off both the locally stored user and the server's copy.
        assertEquals(credits - 300, LocalStore.getUser(a).getCredits());
        JsonObject again = post("/user/login", "username", DEMO_USER, "password", DEMO_PASSWORD);
        assertEquals(credits - 300, again.getAsJsonObject("data").get("Credits").getAsInt());
    }

    @Test
    public void bookingFormHidesMissingCategoriesAndRefusesBadInput() throws Exception {
        int credits = loginDemoUser().getCredits();
        // With child and room priced 0, only the adult row shows. The date 2099-01-01 later makes
        // the server refuse the booking.
        TourPrice p = new Gson().fromJson("{\"startDate\":\"2099-01-01\",\"adultPrice\":1000,\"childPrice\":0,\"roomPrice\":0,\"available\":9}", TourPrice.class);
        Activity a = launch(TourReserveActivity.class, new Intent().putExtra(TourReserveFragment.EXTRA_TOUR, tour("2001", "丽江"))
                .putExtra(TourReserveFragment.EXTRA_TOUR_PRICE, p));
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.adult_count_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.child_count_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.room_count_layout).getVisibility());
        View submit = a.findViewById(R.id.reserve_submit);
        TextView total = a.findViewById(R.id.reserve_total);
        EditText name = a.findViewById(R.id.reserve_contact_name);
        EditText phone = a.findViewById(R.id.reserve_contact_phone);
        // The contact name comes filled in from the logged-in user.
        assertEquals("张三", name.getText().toString());

        // In each step the first field adds an adult when it is "add", the second chooses which
        // contact field to break, and the third is the expected toast.
        String[][] steps = {{"", "", "人数和房间数不能少于1"}, {"add", "name", "联系人姓名不能为空"},
                {"", "phone", "联系人电话不能为空"}, {"", "badphone", "电话号码不正确"}};
        for (String[] s : steps) {
            // With no adult yet, the first submit is refused for the traveller count before any
            // contact field is checked.
            if (s[0].equals("add")) a.findViewById(R.id.adult_count_add).performClick();
            if (s[1].equals("name")) name.setText("");
            if (s[1].equals("phone")) { name.setText("张三"); phone.setText(""); }
            if (s[1].equals("badphone")) phone.setText("12345");
            submit.performClick();
            assertEquals(s[2], ShadowToast.getTextOfLatestToast());
        }
        phone.setText("13800138000");
        ((CheckBox) a.findViewById(R.id.reserve_credits_checkbox)).setChecked(true);
        EditText use = a.findViewById(R.id.reserve_credits_edit);
        use.setText("50");
        // 50 credits, under 100, take nothing off: ￥1000.00.
        assertEquals("￥1000.00", total.getText().toString());
        use.setText(String.valueOf(credits + 100));
        // With 100 more credits typed than the user has, the total still takes off the user's
        // whole balance at 100 credits per 1.00; with 500 credits it would show ￥995.00.
        assertEquals("￥" + String.format("%.2f", 1000 - credits / 100.0), total.getText().toString());
        submit.performClick();
        assertEquals("超过最大可用积分", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        use.setText("0");
        submit.performClick();
        // Submit is disabled while the request runs and enabled again once the reply comes.
        assertFalse(submit.isEnabled());
        idleUntil(submit::isEnabled);
        // The server refuses the unknown date with a toast, and no payment screen opens.
        assertEquals("该团期不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
