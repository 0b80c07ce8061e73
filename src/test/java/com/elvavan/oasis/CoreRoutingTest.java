/*
 * Tests of routing: how a module's name and action pick the activity it starts and carry its id,
 * and how a home page cell passes its node name to a tour list. They also check that a recreated
 * screen keeps a single fragment and that Up closes it. Routes are checked through the intents
 * Robolectric records, so no target screen is actually built except the tour list.
 */
package com.elvavan.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elvavan.oasis.model.Module;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CoreRoutingTest extends AppTestBase {

    /**
     * With the id 42, the title parsed from JSON becomes 地点42, which the ticket and tour list
     * routes pass on as the node name.
     */
    private static Module module(String name, String action, String id) {
        // A list module names its node, as the server's answer does.
        Module m = new Gson().fromJson("{\"title\": \"地点" + id + "\"}", Module.class);
        m.setName(name);
        m.setAction(action);
        m.setId(id);
        return m;
    }

    @Test
    public void aModuleOpensTheScreenOfItsNameAndActionWithItsId() {
        // The activity is only a host here: its BaseFragment does the routing, and settle() lets
        // its startup requests finish first.
        Activity a = Robolectric.buildActivity(VisaHomeActivity.class).setup().get();
        settle();
        BaseFragment page = (BaseFragment) a.getFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Each row holds the module name, the action, the activity expected and the extra key that
        // must carry the id.
        Object[][] routes = {
            { "visa", "detail", VisaDetailActivity.class, VisaDetailFragment.EXTRA_VISA_ID },
            { "visa", "list", VisaListActivity.class, VisaListFragment.EXTRA_COUNTRY_ID },
            { "ticket", "detail", TicketDetailActivity.class, TicketDetailFragment.EXTRA_NODE_ID },
            { "ticket", "list", TicketScenicListActivity.class, TicketScenicListFragment.EXTRA_NODE_ID },
            { "tour", "detail", TourDetailActivity.class, TourDetailFragment.EXTRA_TOUR_ID },
            { "tour", "list", TourListActivity.class, TourListFragment.EXTRA_NODE_ID },
        };
        for (Object[] r : routes) {
            page.startActivity(module((String) r[0], (String) r[1], "42"));
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) r[2]).getName(), started.getComponent().getClassName());
            assertEquals("42", started.getSerializableExtra((String) r[3]));
            // Only ticket and tour lists are checked for the node name; visa lists are not.
            if (r[1].equals("list") && !r[0].equals("visa")) {
                assertEquals("地点42", started.getSerializableExtra(TourListFragment.EXTRA_NODE_NAME));
            }
        }
        // An insurance list needs no id and opens the insurance home screen.
        page.startActivity(module("insurance", "list", null));
        assertEquals(InsuranceHomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Unknown names and actions, a module without a name and none at all open nothing.
        page.startActivity(module("ticket", "home", "1"));
        page.startActivity(module("article", "detail", "1"));
        page.startActivity(module(null, "detail", "1"));
        page.startActivity((Module) null);
        // getNextStartedActivity takes the intents it returns off the queue, so null here means
        // none of the four calls started anything.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aListCellOfTheHomePageTitlesItsListWithTheNodeName() {
        HomeFragment home = (HomeFragment) Robolectric.buildActivity(MainActivity.class).setup().get()
            .getFragmentManager().findFragmentById(R.id.container);
        // The grid's data comes from the server, so the test waits for it before tapping the first
        // cell.
        idleUntil(() -> HomeFragment.getFirstGridView(home).getAdapter().getCount() > 0);
        HomeFragment.getFirstGridView(home).performItemClick(null, 0, 0);
        Intent started = shadowOf(home.getActivity()).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(TourListActivity.class, started).setup().get();
        // The first cell of the seeded data is 丽江, and the list screen uses it as its title.
        assertEquals("丽江", list.getTitle().toString());
    }

    @Test
    public void aScreenKeepsItsOnePageWhenRecreatedAndUpCloses() {
        ActivityController<VisaHomeActivity> c = Robolectric.buildActivity(VisaHomeActivity.class).setup();
        settle();
        // recreate() rebuilds the activity; the count below shows the fragment was restored rather
        // than added a second time.
        c.recreate();
        settle();
        Activity a = c.get();
        assertEquals(1, a.getFragmentManager().getFragments().size());
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }
}
