/*
 * Drives the ticket screens through Robolectric against the replacement server, reading results
 * off real views and off the intents each screen starts. Small helpers launch a screen with one
 * extra, read view text, type into fields, and pop the next started intent while checking its
 * target class, so each test clicks a view and then asserts where control went. The booking tests
 * log the demo user in first, because a ticket row or the reserve form behaves differently without
 * a stored user. Two tests then check the user's credits twice: in local storage and by logging in
 * again on the server.
 */
package com.elvavan.oasis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.oasis.model.Node;
import com.elvavan.oasis.model.Order;
import com.elvavan.oasis.model.Ticket;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.util.LocalStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Ticket home, destination search, scenic list, spot detail and booking, against the replacement server. */
public class TicketFlowTest extends AppTestBase {

    /**
     * The value goes through putExtra(String, Serializable), so String ids and the model objects
     * passed here all take this one path.
     */
    private static Intent intent(Class<?> screen, String key, java.io.Serializable value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist and
     * its first requests have been sent before the test reads anything.
     */
    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next launch in
     * order and a second check of the same click finds nothing; the assertNull checks further down
     * rely on this.
     */
    private static Intent started(Activity a, Class<?> screen) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Rows of a list's own adapter, without its header and footer views. */
    private static int rows(ListView list) {
        // A ListView that has header or footer views wraps its adapter in HeaderViewListAdapter,
        // so the cast needs such a view to be present. Counting the wrapped adapter leaves headers
        // and the load-more footer out; a list with no adapter yet counts as 0 rows.
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.list_view);
    }

    /** Types a keyword and waits out the search delay; returns the result list. */
    private static ListView search(Activity a, String keyword) {
        type(a, R.id.keyword_input, keyword);
        // Idling the main looper for 600 ms runs any work it holds with a delay of up to 600 ms,
        // which is what waits out the delay; settle() then lets the request that work started come
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
        return list(a);
    }

    private static Activity detail(String nodeId) {
        Activity a = launch(TicketDetailActivity.class, intent(TicketDetailActivity.class, TicketDetailFragment.EXTRA_NODE_ID, nodeId));
        // The screen is ready only when both the ticket rows and the spot name have arrived;
        // waiting on just one could let a test read the other while it is still empty.
        idleUntil(() -> rows(list(a)) > 0 && text(a, R.id.name).length() > 0);
        return a;
    }

    private static Activity reserve(Ticket ticket) {
        return launch(TicketReserveActivity.class, intent(TicketReserveActivity.class, TicketReserveFragment.EXTRA_TICKET, ticket));
    }

    private static Ticket ticket(String id, String title, double price) {
        // Builds the ticket from single-quoted JSON, giving it the same price and market price.
        // The id and title go in unescaped, so they must not contain a quote.
        return new Gson().fromJson("{id:'" + id + "',title:'" + title + "',price:" + price + ",marketPrice:" + price + "}", Ticket.class);
    }

    /** The listener a pull gesture calls (the gesture itself needs touch events). */
    @SuppressWarnings("unchecked")
    private static PullToRefreshBase.OnRefreshListener<ListView> pullListener(PullToRefreshListView v) throws Exception {
        // The listener sits in a private field of PullToRefreshBase, so reflection reads it;
        // calling it runs what a finished pull would run.
        java.lang.reflect.Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
        f.setAccessible(true);
        return (PullToRefreshBase.OnRefreshListener<ListView>) f.get(v);
    }

    @Test
    public void ticketHomeShowsRecommendationsAndOpensThem() {
        Activity a = launch(TicketHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), TicketHomeActivity.class));
        GridView grid = (GridView) a.findViewById(R.id.category_grid);
        // Both the category grid and the recommendation list must be filled before the counts
        // below mean anything, so the wait checks both.
        idleUntil(() -> grid.getAdapter() != null && rows(list(a)) > 0);
        ImageCycleView photos = (ImageCycleView) a.findViewById(R.id.ad_view);
        // Two indicators mean the photo carousel holds two photos.
        assertEquals(2, ImageCycleView.getIndicators(photos).length);
        assertEquals(4, rows(list(a)));
        assertEquals(4, grid.getAdapter().getCount());

        // A list row (after the header) and a photo open spot details; a category opens an area's spots.
        list(a).performItemClick(null, 1, 0);
        // Position 1 is the first recommendation after the list's header view, here spot 102.
        assertEquals("102", started(a, TicketDetailActivity.class).getStringExtra(TicketDetailFragment.EXTRA_NODE_ID));
        ImageCycleView.getViewPager(photos).getChildAt(0).performClick();
        String photo = started(a, TicketDetailActivity.class).getStringExtra(TicketDetailFragment.EXTRA_NODE_ID);
        // Either photo's spot id passes, since the test does not pin which photo page child 0
        // holds.
        assertTrue(photo, photo.equals("101") || photo.equals("131"));
        // Grid position 1 is the second category, which opens the spot list of area 110.
        grid.performItemClick(null, 1, 1);
        assertEquals("110", started(a, TicketScenicListActivity.class).getStringExtra(TicketScenicListFragment.EXTRA_NODE_ID));
        // A tap on the list's header holds no recommendation and opens nothing.
        list(a).performItemClick(null, 0, 0);
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a, R.id.buy_button);
        // The buy button opens the destination search in ticket mode.
        assertEquals("ticket", started(a, NodeSearchActivity.class).getStringExtra(NodeSearchFragment.EXTRA_TYPE));
    }

    @Test
    public void searchRoutesAreasSpotsAndTourResults() {
        Activity a = launch(NodeSearchActivity.class, intent(NodeSearchActivity.class, NodeSearchFragment.EXTRA_TYPE, "ticket"));
        ListView results = search(a, "丽江");
        // 丽江 matches one area. Its row opens the area's scenic list with both the id and the name,
        // and that list shows the name as its title.
        assertEquals(1, results.getCount());
        assertEquals("丽江", results.getItemAtPosition(0).toString());
        results.performItemClick(null, 0, 0);
        Intent area = started(a, TicketScenicListActivity.class);
        assertEquals("110", area.getStringExtra(TicketScenicListFragment.EXTRA_NODE_ID));
        assertEquals("丽江", area.getStringExtra(TourListFragment.EXTRA_NODE_NAME));

        results = search(a, "长城");
        // 长城 matches a single spot, and a spot row goes straight to the spot's detail instead of a
        // list.
        results.performItemClick(null, 0, 0);
        assertEquals("102", started(a, TicketDetailActivity.class).getStringExtra(TicketDetailFragment.EXTRA_NODE_ID));

        // The same search screen in tour mode routes an area to the tour list instead, here node
        // 151 for 东京.
        Activity tours = launch(NodeSearchActivity.class, intent(NodeSearchActivity.class, NodeSearchFragment.EXTRA_TYPE, "tour"));
        results = search(tours, "东京");
        results.performItemClick(null, 0, 0);
        assertEquals("151", started(tours, TourListActivity.class).getStringExtra(TourListFragment.EXTRA_NODE_ID));
    }

    @Test
    public void searchWithNoMatchOrNoKeywordLeavesNoStaleResults() {
        Activity a = launch(NodeSearchActivity.class, intent(NodeSearchActivity.class, NodeSearchFragment.EXTRA_TYPE, "ticket"));
        assertEquals(1, search(a, "丽江").getCount());
        // 东京 has tours but no ticketed spot: the ticket search finds nothing and the old row goes.
        assertEquals(0, search(a, "东京").getCount());
        assertEquals(1, search(a, "丽江").getCount());
        // A keyword of only spaces also empties the list instead of keeping the 丽江 row from the
        // search before it.
        assertEquals(0, search(a, "  ").getCount());
    }

    @Test
    public void scenicListFiltersRefreshesAndOpensSpot() throws Exception {
        Intent open = intent(TicketScenicListActivity.class, TicketScenicListFragment.EXTRA_NODE_ID, "110")
                .putExtra(TourListFragment.EXTRA_NODE_NAME, "丽江");
        Activity a = launch(TicketScenicListActivity.class, open);
        PullToRefreshListView refresh = (PullToRefreshListView) a.findViewById(R.id.scenic_list);
        ListView spots = refresh.getRefreshableView();
        // Area 110 has two ticketed spots before any filter is set.
        idleUntil(() -> rows(spots) == 2);
        assertEquals("丽江", a.getTitle().toString());

        Button level = (Button) a.findViewById(R.id.level_button);
        level.performClick();
        // Item 2 of the level dialog is the 4A level; the button takes its label and only 束河古镇
        // stays.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idleUntil(() -> rows(spots) == 1);
        assertEquals("4A景区", level.getText().toString());
        // getItem counts header views, so the first spot sits at index getHeaderViewsCount().
        assertEquals("束河古镇", ((Node) spots.getAdapter().getItem(spots.getHeaderViewsCount())).getName());

        // Price and level filters combine; 全部 resets the button and the filter.
        Button price = (Button) a.findViewById(R.id.price_button);
        price.performClick();
        // Price item 3 together with the 4A level matches no spot.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        idleUntil(() -> rows(spots) == 0);
        price.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Item 0 clears only the price filter, so the level filter still leaves one spot, and the
        // button goes back to its 价格 label.
        idleUntil(() -> rows(spots) == 1);
        assertEquals("价格", price.getText().toString());

        // A pull reloads page 1 instead of appending; fewer spots than a page leave no load-more footer.
        refresh.setRefreshing(false);
        // The view was put into its refreshing state just above, so the wait below has a refresh
        // to see end.
        pullListener(refresh).onRefresh(refresh);
        idleUntil(() -> !refresh.isRefreshing());
        // Appending would show the spot twice; reloading page 1 keeps one row. The single footer
        // left means the short page removed the load-more footer.
        assertEquals(1, rows(spots));
        assertEquals(1, spots.getFooterViewsCount());

        // Clicking at the header count picks the first spot, 112.
        spots.performItemClick(null, spots.getHeaderViewsCount(), 0);
        assertEquals("112", started(a, TicketDetailActivity.class).getStringExtra(TicketDetailFragment.EXTRA_NODE_ID));
    }

    @Test
    public void scenicListLastRowLoadsTheNextPageUntilAShortPage() {
        Activity a = launch(TicketScenicListActivity.class, intent(TicketScenicListActivity.class, TicketScenicListFragment.EXTRA_NODE_ID, "100"));
        ListView spots = ((PullToRefreshListView) a.findViewById(R.id.scenic_list)).getRefreshableView();
        // Area 100 fills a whole first page of 10 rows, and a full page keeps a second footer for
        // loading more.
        idleUntil(() -> rows(spots) == 10);
        assertEquals(2, spots.getFooterViewsCount());
        scrollToEnd(spots);
        // The second page brings 2 more rows, 12 in all; being shorter than 10, it ends paging.
        idleUntil(() -> rows(spots) == 12);
        assertEquals("石花洞", ((Node) spots.getItemAtPosition(spots.getHeaderViewsCount() + 11)).getName());
        assertEquals(1, spots.getFooterViewsCount());
        scrollToEnd(spots);
        settle();
        // With the load-more footer gone, the second scroll to the end asks for nothing and the
        // count stays at 12.
        assertEquals(12, rows(spots));
    }

    @Test
    public void spotDetailSectionsCollapseAndIntroOpens() {
        Activity a = detail("101");
        assertEquals("故宫博物院", text(a, R.id.name));
        assertEquals("北京市东城区景山前街4号", text(a, R.id.address));
        ImageCycleView photos = (ImageCycleView) a.findViewById(R.id.ad_view);
        // The photos may arrive after the name, so this waits separately for exactly two
        // indicators.
        idleUntil(() -> ImageCycleView.getIndicators(photos) != null && ImageCycleView.getIndicators(photos).length == 2);
        ListView tickets = list(a);
        // Adult header, two adult tickets, child header, one child ticket.
        assertEquals(5, rows(tickets));
        // getView counts the list's header view, so index 3 is the second adult ticket.
        assertEquals("成人票+珍宝馆", ((TextView) tickets.getAdapter().getView(3, null, tickets).findViewById(R.id.name)).getText().toString());

        // Position 1 is the adult section header; collapsing it leaves the adult header, the child
        // header and the child ticket: 3 rows. Position 2 is then the child header, and collapsing
        // it leaves 2. Position 1 again reopens the adults: 4 rows.
        tickets.performItemClick(null, 1, 0);
        assertEquals(3, rows(tickets));
        tickets.performItemClick(null, 2, 0);
        assertEquals(2, rows(tickets));
        tickets.performItemClick(null, 1, 0);
        assertEquals(4, rows(tickets));

        // The button opens the intro screen, carrying the whole Node under the key
        // oasisintent.Node.
        click(a, R.id.reserve_button);
        Intent introIntent = started(a, TicketScenicIntroActivity.class);
        assertEquals("101", ((Node) introIntent.getSerializableExtra("oasisintent.Node")).getId());
        Activity intro = launch(TicketScenicIntroActivity.class, introIntent);
        // The intro list holds two sections, and item 1's title is 开放时间.
        idleUntil(() -> list(intro).getCount() == 2);
        assertEquals("故宫博物院", intro.getTitle().toString());
        assertEquals("开放时间", ((TextView) list(intro).getAdapter().getView(1, null, list(intro))
                .findViewById(R.id.intro_title)).getText().toString());
    }

    @Test
    public void bookingOpensLoginThenPaymentWithServerOrderAndLowersCredits() throws Exception {
        Activity a = detail("102");
        // Nobody is logged in yet: a ticket row opens login.
        list(a).performItemClick(null, 2, 0);
        // With no stored user the row opens login and no form.
        started(a, LoginActivity.class);
        // Credits are read before booking so the later checks can subtract what was used.
        int credits = loginDemoUser().getCredits();
        list(a).performItemClick(null, 2, 0);
        // The started intent is passed to launch, so the form gets the ticket the row carried: 成人票
        // at 40, ￥40.00 for one.
        Activity form = launch(TicketReserveActivity.class, started(a, TicketReserveActivity.class));
        assertEquals("成人票", text(form, R.id.ticket_title));
        assertEquals("￥40.00", text(form, R.id.total_price));
        // The contact phone comes filled in from the logged-in user.
        assertFalse(text(form, R.id.contact_phone).isEmpty());

        click(form, R.id.quantity_plus_button);
        click(form, R.id.quantity_plus_button);
        click(form, R.id.sf_express);
        ((CheckBox) form.findViewById(R.id.use_credit_checkbox)).setChecked(true);
        type(form, R.id.credits_input, "100");
        // Two plus clicks make 3 × 40 = 120; SF delivery adds 22, giving 142; 100 credits take off
        // 1.00, giving ￥141.00.
        assertEquals("￥141.00", text(form, R.id.total_price));
        type(form, R.id.contact_name, "张三");
        click(form, R.id.submit_button);

        // peek leaves the intent in the queue, and started() below then removes it.
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Order order = (Order) started(form, PaymentActivity.class).getSerializableExtra(PaymentFragment.EXTRA_ORDER);
        // The server priced 3 × 40 + 22 (the delivery sent matches the one shown) − 1 the same way.
        assertEquals(141.0, order.getPrice(), 0.001);
        assertTrue(order.getTitle().contains("八达岭长城"));
        // The 100 credits used are taken off both the locally stored user and the server's copy,
        // which the fresh login reads back.
        assertEquals(credits - 100, LocalStore.getUser(form).getCredits());
        JsonObject again = post("/user/login", "username", DEMO_USER, "password", DEMO_PASSWORD);
        assertEquals(credits - 100, again.getAsJsonObject("data").get("Credits").getAsInt());

        click(form, R.id.back_button);
        assertTrue(form.isFinishing());
    }

    @Test
    public void quantityStaysAtLeastOneAndTotalFollowsEveryChange() throws Exception {
        // The reserve form needs a stored user, so the demo user logs in first.
        loginDemoUser();
        Activity form = reserve(ticket("1011", "成人票", 60));
        Button minus = (Button) form.findViewById(R.id.quantity_minus_button);
        // At quantity 1 minus is disabled, and a click on it leaves the quantity at 1.
        assertFalse(minus.isEnabled());
        minus.performClick();
        assertEquals("1", text(form, R.id.quantity));
        click(form, R.id.quantity_plus_button);
        assertTrue(minus.isEnabled());
        // 2 × 60 = 120.
        assertEquals("￥120.00", text(form, R.id.total_price));
        minus.performClick();
        assertEquals("1", text(form, R.id.quantity));
        assertFalse(minus.isEnabled());

        click(form, R.id.ct_express);
        // Back at quantity 1, this delivery gives 60 + 13 = 73, so it costs 13.
        assertEquals("￥73.00", text(form, R.id.total_price));
        CheckBox useCredits = (CheckBox) form.findViewById(R.id.use_credit_checkbox);
        useCredits.setChecked(true);
        // Fewer than 100 credits give no discount; 250 take off 2.50.
        type(form, R.id.credits_input, "99");
        assertEquals("￥73.00", text(form, R.id.total_price));
        type(form, R.id.credits_input, "250");
        assertEquals("￥70.50", text(form, R.id.total_price));
        useCredits.setChecked(false);
        // Unchecking clears the typed credits, and their discount goes with them.
        assertEquals("", text(form, R.id.credits_input));
        assertEquals("￥73.00", text(form, R.id.total_price));
        click(form, R.id.self_pickup);
        // Self pickup drops the delivery fee, leaving the ticket's 60.
        assertEquals("￥60.00", text(form, R.id.total_price));
    }

    @Test
    public void emptyOrWrongFieldsAndServerRefusalsKeepTheForm() throws Exception {
        User user = loginDemoUser();
        Activity form = reserve(ticket("1021", "成人票", 40));
        // Each case holds name, phone and expected toast. The name is checked before the phone,
        // and the phone's presence before its format.
        String[][] cases = {{"", "13800138000", "联系人姓名不能为空"}, {"张三", "", "联系人电话不能为空"},
                {"张三", "12345", "电话号码不正确"}};
        // Each case sets both fields, so one case's values never carry into the next.
        for (String[] c : cases) {
            type(form, R.id.contact_name, c[0]);
            type(form, R.id.contact_phone, c[1]);
            click(form, R.id.submit_button);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        type(form, R.id.contact_phone, "13800138000");
        ((CheckBox) form.findViewById(R.id.use_credit_checkbox)).setChecked(true);
        // One credit over the user's balance is refused on the form with a toast; settle then
        // shows nothing was started afterwards either.
        type(form, R.id.credits_input, String.valueOf(user.getCredits() + 1));
        click(form, R.id.submit_button);
        assertEquals("超过最大可用积分", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(shadowOf(form).getNextStartedActivity());

        // A stored user whose password no longer holds: the server refuses, its message shows, submit works again.
        JsonObject stale = new Gson().toJsonTree(user).getAsJsonObject();
        // Overwriting Password in the user's JSON tree and reading it back gives a user with a
        // wrong password, which saveUser stores for the next form.
        stale.addProperty("Password", "wrong-password");
        LocalStore.saveUser(form, new Gson().fromJson(stale, User.class));
        // A new form is opened so that it reads the changed user.
        Activity refused = reserve(ticket("1021", "成人票", 40));
        click(refused, R.id.submit_button);
        idleUntil(() -> "用户验证失败，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the submit button is enabled again and no payment screen opened.
        assertTrue(refused.findViewById(R.id.submit_button).isEnabled());
        assertNull(shadowOf(refused).getNextStartedActivity());
    }
}
