/*
 * Covers the app's main activity and its side screens under Robolectric: the navigation drawer,
 * the home page filled from the recommendations endpoint, the phone and chat menu items, the store
 * list, settings and the web pages. launch builds a fresh MainActivity into the main field, and
 * the helpers read that field, so each test calls launch before using them. Expected values come
 * from the server at Constants.ApiDomain or from app resources. Started activities are read from
 * Robolectric's recorded intents rather than actually launched.
 */
package com.elvavan.oasis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.oasis.model.Module;
import com.elvavan.oasis.model.RecommendData;
import com.elvavan.oasis.model.RecommendModel;
import com.elvavan.oasis.model.Recommendation;
import com.elvavan.oasis.util.LocalStore;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.HomeRecommendCallback;

/** The app shell: launch and drawer, home, hotline and QQ, stores, settings, web pages. */
public class ShellTest extends AppTestBase {

    /**
     * Set by launch and read by every helper, so it is null until launch runs.
     */
    private MainActivity main;

    /** Launches the app as the launcher does and waits until home shows the recommendations. */
    private HomeFragment launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) content();
        // A count above one is taken as the sign that the recommendations have arrived.
        idleUntil(() -> HomeFragment.getListView(home).getAdapter().getCount() > 1);
        return home;
    }

    private Fragment content() {
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    private NavigationDrawerFragment drawer() {
        return (NavigationDrawerFragment) main.getFragmentManager().findFragmentById(R.id.navigation_drawer);
    }

    /** Taps a row of the drawer. */
    private void pickRow(int row) {
        ListView rows = (ListView) drawer().getView();
        // Passes the row view that the adapter builds, together with its position as both position
        // and id.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The recommendations the server gives the home page. */
    private static RecommendData homeData() throws Exception {
        // Data maps onto the page as follows: list1 feeds the banners, list2 the list rows, and
        // list3 and list4 the two grids.
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.ApiDomain + "/recommend/list/home/").openConnection();
        return new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8),
                RecommendModel.class).getData();
    }

    /** The screen design.md §4 routes a module to, and the module's id among its extras. */
    private void assertOpened(Module m) {
        String key = m.getName() + "/" + m.getAction();
        // Keys have the form name/action, and any key not listed falls through to
        // InsuranceHomeActivity. For example, both insurance/home and an unknown module expect the
        // insurance list.
        Class<?> screen = key.equals("visa/detail") ? VisaDetailActivity.class : key.equals("visa/list") ? VisaListActivity.class
                : key.equals("visa/home") ? VisaHomeActivity.class : key.equals("ticket/detail") ? TicketDetailActivity.class
                : key.equals("ticket/list") ? TicketScenicListActivity.class : key.equals("tour/detail") ? TourDetailActivity.class
                : key.equals("tour/list") ? TourListActivity.class : InsuranceHomeActivity.class;
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // When the module has an id, some extra of the started intent must hold that value as a
        // string. The extra's key is not checked.
        if (m.getId() != null) {
            List<String> values = new ArrayList<>();
            for (String k : next.getExtras().keySet()) {
                values.add(String.valueOf(next.getExtras().get(k)));
            }
            assertTrue(values + " lacks " + m.getId(), values.contains(m.getId()));
        }
    }

    private String startedScreen() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null when nothing was started since the last read.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launchShowsHomeAndOpensTheDrawerUntilTheUserHasOpenedIt() {
        launch();
        // On a first launch the drawer opens by itself.
        assertTrue(drawer().isDrawerOpen());
        // The user opens the drawer as DrawerLayout reports it: learned from now on.
        NavigationDrawerFragment.getDrawerToggle(drawer()).onDrawerOpened(main.findViewById(R.id.navigation_drawer));
        // The learned state survives the relaunch, so the new activity keeps its drawer closed.
        launch();
        assertFalse(drawer().isDrawerOpen());
        assertEquals(main.getString(R.string.app_name), main.getTitle().toString());
    }

    @Test
    public void homeFillsFromTheServerAndEveryTapOpensItsModule() throws Exception {
        HomeFragment home = launch();
        RecommendData data = homeData();
        ListView list = HomeFragment.getListView(home);
        // Header views are excluded from the comparison, so only list rows count.
        assertEquals(data.getList2().size(), list.getAdapter().getCount() - list.getHeaderViewsCount());
        assertEquals(data.getList3().size(), HomeFragment.getFirstGridView(home).getAdapter().getCount());
        assertEquals(data.getList4().size(), HomeFragment.getSecondGridView(home).getAdapter().getCount());
        // There is one indicator per banner.
        assertEquals(data.getList1().size(), ImageCycleView.getIndicators(home.imageCycleView).length);

        View row = list.getAdapter().getView(1, null, list);
        assertEquals(data.getList2().get(0).getTitle(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        list.performItemClick(row, 1, 1);
        assertOpened(data.getList2().get(0).getModule());
        for (AdapterView<?> grid : Arrays.asList(HomeFragment.getFirstGridView(home), HomeFragment.getSecondGridView(home))) {
            grid.performItemClick(null, 0, 0);
            assertOpened(((Recommendation) grid.getAdapter().getItem(0)).getModule());
        }
        // Each banner page opens the recommendation whose image it shows, also on pages reused after a jump.
        ViewPager pager = ImageCycleView.getViewPager(home.imageCycleView);
        List<String> urls = HomeFragment.getImageUrls(home);
        // Each of three rounds jumps four pages ahead without animation, so the pager reuses its
        // children for other images. A page's tag is its image URL, and that URL's index in urls
        // picks the banner expected to open.
        for (int turn = 0; turn < 3; turn++) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                page.performClick();
                assertOpened(data.getList1().get(urls.indexOf(page.getTag())).getModule());
            }
            pager.setCurrentItem(pager.getCurrentItem() + 4, false);
        }
        // The menu buttons open their sections directly.
        main.findViewById(R.id.home_menu_visa).performClick();
        assertEquals(VisaCountriesActivity.class.getName(), startedScreen());
        main.findViewById(R.id.home_menu_ticket).performClick();
        assertEquals(TicketHomeActivity.class.getName(), startedScreen());
        main.findViewById(R.id.home_menu_insurance).performClick();
        assertEquals(InsuranceHomeActivity.class.getName(), startedScreen());
    }

    @Test
    public void aFailedHomeRequestShowsRequestFail() {
        HomeFragment home = launch();
        // The same request, answered with an error by a server path that is no API.
        brokenApi().getRecommend("home", new HomeRecommendCallback(home));
        // The error arrives as a dialog whose title is the request_fail string.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(main.getString(R.string.request_fail),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void drawerRowsSwitchContentAndTitle() throws Exception {
        launch();
        // titles and pages are parallel arrays indexed by drawer row. Row 0 is home, rows 1 to 4
        // are the tour page with different types, 5 is orders, 6 is profile, 7 is stores and 8 is
        // settings.
        int[] titles = { R.string.app_name, R.string.nav_tour_mine, R.string.nav_tour_abroad, R.string.nav_tour_island,
                R.string.nav_tour_free, R.string.title_orderlist, R.string.title_profile, R.string.title_branch,
                R.string.title_setting };
        Class<?>[] pages = { HomeFragment.class, TourHomeFragment.class, TourHomeFragment.class, TourHomeFragment.class,
                TourHomeFragment.class, OrderListFragment.class, ProfileFragment.class, StoreListFragment.class,
                SettingFragment.class };
        // Orders and profile first ask for a login.
        pickRow(5);
        assertEquals(LoginActivity.class.getName(), startedScreen());
        pickRow(6);
        assertEquals(LoginActivity.class.getName(), startedScreen());
        loginDemoUser();
        // Walks the rows down from 8 and ends on home. Each row is checked for its fragment class
        // and its title.
        for (int row = 8; row >= 0; row--) {
            pickRow(row);
            assertSame(pages[row], content().getClass());
            assertEquals(main.getString(titles[row]), main.getTitle().toString());
            settle();
        }
        pickRow(3);
        // Row 3 passes the tour type "island" in the fragment's arguments.
        assertEquals("island", content().getArguments().getSerializable(TourHomeFragment.EXTRA_TOUR_TYPE));
    }

    @Test
    public void hotlineAndQqCallTheNumberOfTheTappedRowOnMainAndSubScreens() {
        launch();
        // TermActivity stands for a sub screen that carries the same menu.
        Activity sub = Robolectric.buildActivity(TermActivity.class).setup().get();
        String[] phones = main.getResources().getStringArray(R.array.servicePhoneNumber);
        String[] qqs = main.getResources().getStringArray(R.array.serviceQQNumber);
        // Both screens must behave alike. Row 1 of each dialog is tapped, and its title and number
        // are checked against index 1 of the resource arrays.
        for (Activity screen : new Activity[] { main, sub }) {
            shadowOf(screen).clickMenuItem(R.id.action_phone);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(main.getResources().getStringArray(R.array.servicePhoneTitle)[1], shadowOf(dialog).getItems()[1]);
            shadowOf(dialog).clickOnItem(1);
            Intent call = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel://" + phones[1], call.getDataString());

            shadowOf(screen).clickMenuItem(R.id.action_qq);
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(main.getResources().getStringArray(R.array.serviceQQTitle)[1], shadowOf(dialog).getItems()[1]);
            shadowOf(dialog).clickOnItem(1);
            Intent chat = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, chat.getAction());
            assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + qqs[1], chat.getDataString());
        }
        // On a device without QQ the tap tells so instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.action_qq);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storesListTheBranchesAndATapOpensItsMapLocation() {
        launch();
        pickRow(7);
        ListView list = (ListView) main.findViewById(R.id.listView);
        // The store list comes from the app itself and holds 13 rows.
        assertEquals(13, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("示例旅行社第一门店", ((TextView) row.findViewById(R.id.storeName)).getText().toString());
        assertEquals("电话:000-00000005", ((TextView) row.findViewById(R.id.storeTel)).getText().toString());
        assertEquals("传真:000-00000006", ((TextView) row.findViewById(R.id.storeFax)).getText().toString());
        // Row 3 has no fax, so its fax text is empty and carries no label either.
        assertEquals("", ((TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.storeFax)).getText().toString());
        list.performItemClick(row, 2, 2);
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent is a geo URI: the store's coordinates followed by a query.
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:23.039495,113.302852?q="));
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        loginDemoUser();
        launch();
        pickRow(8);
        TextView cache = (TextView) main.findViewById(R.id.tv_st_cache);
        // The label shows the cache size in megabytes inside parentheses. The test needs some
        // cache left by the earlier login and launch.
        assertEquals("(" + LocalStore.getTotalCache(main) + "M)", cache.getText().toString());
        assertTrue(LocalStore.getTotalCache(main) > 0);
        main.findViewById(R.id.btn_st_clear).performClick();
        ProgressDialog progress = SettingFragment.getProgressDialog((SettingFragment) content());
        assertTrue(progress.isShowing());
        // Advancing the main looper clock by two seconds lets the delayed clear finish and close
        // the progress dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(progress.isShowing());
        assertEquals("(0M)", cache.getText().toString());
        assertEquals(0, LocalStore.getTotalCache(main));

        View logout = main.findViewById(R.id.btn_st_exit);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出登录吗？", shadowOf(ask).getMessage().toString());
        // The negative button keeps the user logged in.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(LocalStore.getUser(main));
        logout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(LocalStore.getUser(main));
        assertEquals(View.GONE, logout.getVisibility());
        // Nobody logged in: no log-out button.
        pickRow(7);
        // Leaving settings and coming back rebuilds the screen, which hides the button while no
        // user is stored.
        pickRow(8);
        assertEquals(View.GONE, main.findViewById(R.id.btn_st_exit).getVisibility());
    }

    @Test
    public void termsAndVisaDownloadPagesLoadFromTheServerAndCloseTheLoadingDialog() throws Exception {
        Intent download = new Intent(RuntimeEnvironment.getApplication(), VisaDownloadActivity.class)
                .putExtra(VisaDownloadActivity.EXTRA_ID, "3001");
        List<Activity> screens = new ArrayList<>(Arrays.asList(
                Robolectric.buildActivity(TermActivity.class).setup().get(),
                Robolectric.buildActivity(VisaDownloadActivity.class, download).setup().get()));
        // The expected URLs are built on Constants.WebDomain, one page for the terms and one for
        // visa 3001.
        String[] urls = { Constants.WebDomain + "/app/page?id=201", Constants.WebDomain + "/app/visa/download?id=3001" };
        for (int i = 0; i < 2; i++) {
            WebViewFragment page = (WebViewFragment) screens.get(i).getFragmentManager().findFragmentById(R.id.fragmentContainer);
            WebView web = (WebView) screens.get(i).findViewById(R.id.webview);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
            // Each URL must also answer 200 from the server directly.
            assertEquals(200, ((HttpURLConnection) new URL(urls[i]).openConnection()).getResponseCode());
            assertTrue(page.getProgressDialog().isShowing());
            // onPageFinished is called by hand here, and the loading dialog must close on that
            // call.
            shadowOf(web).getWebViewClient().onPageFinished(web, urls[i]);
            assertFalse(page.getProgressDialog().isShowing());
        }
    }
}
