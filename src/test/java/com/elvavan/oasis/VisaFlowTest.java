/*
 * Robolectric tests that drive the visa screens against the live API: the home grids, the
 * alphabetical country list, one country's visas, a visa's detail page and the booking form, plus
 * the country comparator on its own. Each test builds an activity through launch, waits on the
 * inherited idleUntil or settle before reading views that fill from the server, and checks
 * navigation by taking started intents one at a time through started. The booking tests first call
 * loginDemoUser and fetch a Visa straight from the API with visaFromServer, so the form opens with
 * the server's own data.
 */
package com.elvavan.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavan.oasis.model.Country;
import com.elvavan.oasis.model.Order;
import com.elvavan.oasis.model.Recommendation;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.model.Visa;
import com.elvavan.oasis.model.VisaDetailModel;
import com.elvavan.oasis.util.LocalStore;
import com.elvavan.oasis.util.PinyinComparator;
import com.elvavan.oasis.widget.SideBar;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The visa screens against the replacement server: home, countries, a country's visas, detail, booking. */
public class VisaFlowTest extends AppTestBase {

    /**
     * setup() takes the activity through create, start and resume, so views and listeners exist
     * before the test touches them.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The value is typed Serializable so that String ids and whole Visa objects both go through
     * the same putExtra overload.
     */
    private static Intent intent(Class<?> type, String key, java.io.Serializable value) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null when none is queued, so
     * successive calls walk the started intents in order and the assertNull checks mean nothing
     * further was started.
     */
    private static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Casting to TextView also covers Buttons and EditTexts, which extend it.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Acts on the most recently shown dialog, so it must come right after the click that opens the
     * list dialog.
     */
    private static void pickItem(int index) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
    }

    /**
     * Reads /visa/detail/{id}/ as UTF-8 and unwraps data.visa from the VisaDetailModel. The reader
     * is closed by try-with-resources even if Gson throws.
     */
    private static Visa visaFromServer(String id) throws Exception {
        URL url = new URL(Constants.ApiDomain + "/visa/detail/" + id + "/");
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, VisaDetailModel.class).getData().getVisa();
        }
    }

    /** The booking form of a visa for the logged-in demo user, its insurance list loaded. */
    private static Activity reserveScreen(Visa visa) {
        // settle() runs after setup so that the insurance list requested by the form has arrived
        // before the test reads prices.
        Activity a = launch(VisaReserveActivity.class, intent(VisaReserveActivity.class, VisaReserveFragment.EXTRA_VISA, visa));
        settle();
        return a;
    }

    @Test
    public void visaHomeFillsBothGridsAndOpensTheirModules() {
        Activity a = launch(VisaHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), VisaHomeActivity.class));
        AdapterView<?> countries = a.findViewById(R.id.visa_country_grid), hot = a.findViewById(R.id.hot_country_grid);
        // Both adapters are set only after the server answers, so the test waits for both before
        // counting or clicking.
        idleUntil(() -> countries.getAdapter() != null && hot.getAdapter() != null);
        // At least two items are needed because position 1 is clicked next.
        assertTrue(countries.getAdapter().getCount() >= 2);

        // The view and id arguments are unused placeholders. Only position 1 matters to the
        // listener, which passes that recommendation's module id as the country id.
        countries.performItemClick(null, 1, 0);
        Intent list = started(a);
        assertEquals(VisaListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(((Recommendation) countries.getAdapter().getItem(1)).getModule().getId(),
                list.getSerializableExtra(VisaListFragment.EXTRA_COUNTRY_ID));

        // A hot item opens the detail screen directly, carrying the module id as the visa id
        // rather than a country id.
        hot.performItemClick(null, 0, 0);
        Intent detail = started(a);
        assertEquals(VisaDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((Recommendation) hot.getAdapter().getItem(0)).getModule().getId(),
                detail.getSerializableExtra(VisaDetailFragment.EXTRA_VISA_ID));

        click(a, R.id.visa_open_country_list);
        assertEquals(VisaCountriesActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void countryListIsSortedJumpsByLetterAndOpensACountry() {
        Activity a = launch(VisaCountriesActivity.class, new Intent(RuntimeEnvironment.getApplication(), VisaCountriesActivity.class));
        AdapterView<?> grid = a.findViewById(R.id.gridview);
        // Waits until at least three countries are loaded, since the expected list below has
        // three.
        idleUntil(() -> grid.getAdapter().getCount() >= 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((Country) grid.getAdapter().getItem(i)).getName());
        }
        assertEquals(List.of("美国", "日本", "泰国"), names); // M, R, T

        SideBar bar = a.findViewById(R.id.sidrbar);
        // The touch lands at the centre of T's band: (index + 0.5) × height / letter count, so
        // rounding at either band edge cannot pick a neighbouring letter.
        float y = (List.of(SideBar.LETTERS).indexOf("T") + 0.5f) * bar.getHeight() / SideBar.LETTERS.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        // While the finger is down, the overlay TextView shows the touched letter.
        assertEquals("T", text(a, R.id.dialog));
        settle();
        // The grid jumps to position 2, the first country under T (泰国), after the posted selection
        // has run.
        assertEquals(2, grid.getSelectedItemPosition());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
        // Lifting the finger hides the letter overlay again.
        assertEquals(View.GONE, a.findViewById(R.id.dialog).getVisibility());

        grid.performItemClick(null, 1, 0);
        Intent list = started(a);
        assertEquals(VisaListActivity.class.getName(), list.getComponent().getClassName());
        // Unlike the home grid, which passes only EXTRA_COUNTRY_ID, this screen hands the whole
        // Country object to the list.
        assertEquals("日本", ((Country) list.getSerializableExtra(VisaListFragment.EXTRA_COUNTRY)).getName());
    }

    @Test
    public void countryVisasShowHeaderFilterByDistrictAndOpenDetail() {
        // The list is opened with only a country id, so the header name, title and rows all come
        // from the server.
        Activity a = launch(VisaListActivity.class, intent(VisaListActivity.class, VisaListFragment.EXTRA_COUNTRY_ID, "501"));
        AdapterView<?> list = a.findViewById(R.id.visalist);
        // contentEquals is used because getTitle returns a CharSequence. Three adapter rows are
        // the header plus two visas.
        idleUntil(() -> list.getAdapter().getCount() == 3 && "日本".contentEquals(a.getTitle()));
        assertEquals("日本", text(a, R.id.visalist_head_name));
        // Position 0 is the header row, so it is disabled and visa rows start at position 1.
        assertFalse(((android.widget.ListAdapter) list.getAdapter()).isEnabled(0)); // the header is no visa row

        TextView desc = a.findViewById(R.id.visalist_head_desc);
        assertTrue(desc.getText().length() > 0);
        // The toggle lifts the line limit to Integer.MAX_VALUE and labels itself 收起. A second
        // click restores two lines and 展开.
        click(a, R.id.visalist_head_goin);
        assertEquals("收起", text(a, R.id.visalist_head_goin));
        assertEquals(Integer.MAX_VALUE, desc.getMaxLines());
        click(a, R.id.visalist_head_goin);
        assertEquals("展开", text(a, R.id.visalist_head_goin));
        assertEquals(2, desc.getMaxLines());

        click(a, R.id.visalist_head_district);
        // Item 2 of the district dialog is 上海领区. The count of 2 that follows is the header plus
        // one Shanghai visa.
        pickItem(2);
        assertEquals("上海领区", text(a, R.id.visalist_head_district));
        assertEquals(2, list.getAdapter().getCount());
        Visa shanghai = (Visa) list.getAdapter().getItem(1);
        assertEquals("上海领区", shanghai.getDistrict());
        click(a, R.id.visalist_head_district);
        pickItem(3); // 广州领区: no Japanese visa there
        // A count of 1 leaves only the header row.
        assertEquals(1, list.getAdapter().getCount());
        click(a, R.id.visalist_head_district);
        // Item 0 removes the filter and brings back all three rows.
        pickItem(0);
        assertEquals(3, list.getAdapter().getCount());

        // Position 2 is the second visa row, because of the header at position 0.
        list.performItemClick(null, 2, 0);
        Intent detail = started(a);
        assertEquals(VisaDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((Visa) list.getAdapter().getItem(2)).getVisaID(), detail.getSerializableExtra(VisaDetailFragment.EXTRA_VISA_ID));
    }

    @Test
    public void visaDetailShowsFactsTabsMaterialsDownloadShareAndReserve() throws Exception {
        Activity a = launch(VisaDetailActivity.class, intent(VisaDetailActivity.class, VisaDetailFragment.EXTRA_VISA_ID, "3005"));
        // The title is filled only when the detail request returns, so its non-empty text marks
        // the page as loaded.
        idleUntil(() -> text(a, R.id.visa_title).length() > 0);
        assertEquals("美国", a.getTitle().toString());
        assertEquals("￥1380", text(a, R.id.visa_price));
        assertEquals("多次", text(a, R.id.visa_immigration_times));
        assertEquals("是", text(a, R.id.visa_preorder));
        assertEquals("10工作日", text(a, R.id.visa_working_days_count));

        // The include tab hides the fee table and shows the included items. The exclude tab then
        // shows the excluded items.
        click(a, R.id.rsIncludes);
        assertEquals(View.GONE, a.findViewById(R.id.visa_fee_table).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.visa_fee_include_items).getVisibility());
        click(a, R.id.rsExcludes);
        assertEquals(View.VISIBLE, a.findViewById(R.id.visa_fee_exclude_items).getVisibility());
        assertTrue(text(a, R.id.visa_fee_text).startsWith("费用包含"));

        int[] buttons = {R.id.visa_detail_staff, R.id.visa_detail_freelancer, R.id.visa_detail_old, R.id.visa_detail_child};
        String[] types = {"在职人员", "自由职业者", "退休人员", "学生儿童"};
        Intent stuff = null;
        // Each of the four buttons starts the materials screen with its own type. stuff keeps the
        // last intent, the 学生儿童 one.
        for (int i = 0; i < 4; i++) {
            click(a, buttons[i]);
            stuff = started(a);
            assertEquals(VisaStuffActivity.class.getName(), stuff.getComponent().getClassName());
            assertEquals(types[i], stuff.getSerializableExtra(VisaStuffFragment.EXTRA_TYPE));
        }
        Visa visa = (Visa) stuff.getSerializableExtra(VisaStuffFragment.EXTRA_VISA);
        // The materials screen launched from that intent titles itself with the type and shows the
        // child identity text for the student/child type.
        Activity materials = launch(VisaStuffActivity.class, stuff);
        assertEquals("学生儿童", materials.getTitle().toString());
        assertEquals(visa.getKidIdentityInfo(), text(materials, R.id.visastuff_identity_text));

        click(a, R.id.visa_detail_download);
        Intent download = started(a);
        assertEquals(VisaDownloadActivity.class.getName(), download.getComponent().getClassName());
        // The id travels as a String extra here, unlike the Serializable extras elsewhere.
        assertEquals("3005", download.getStringExtra(VisaDownloadActivity.EXTRA_ID));

        click(a, R.id.visa_form_share_button);
        Intent share = started(a);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing wraps a text intent in a chooser. The wrapped intent's text begins with the visa
        // title.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith(visa.getTitle()));

        // With no user logged in, reserving opens the login screen. After loginDemoUser the same
        // button opens the booking form with this visa.
        click(a, R.id.visa_form_reserve_button);
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        loginDemoUser();
        click(a, R.id.visa_form_reserve_button);
        Intent reserve = started(a);
        assertEquals(VisaReserveActivity.class.getName(), reserve.getComponent().getClassName());
        assertEquals("3005", ((Visa) reserve.getSerializableExtra(VisaReserveFragment.EXTRA_VISA)).getVisaID());
    }

    @Test
    public void bookingFollowsEveryChangeAndOpensPaymentWithTheServersOrder() throws Exception {
        User user = loginDemoUser();
        // At one person the total is 372 = 350 + 22, so 22 is added once for the default delivery
        // choice.
        Activity a = reserveScreen(visaFromServer("3001")); // 350 per person, insurances 801 (20) and 802 (45)
        assertEquals(View.VISIBLE, a.findViewById(R.id.visareserve_addinsurance).getVisibility());
        assertEquals(user.getRealName(), text(a, R.id.visareserve_sendrname));
        assertEquals("￥372.00", text(a, R.id.visareserve_totalprice));

        click(a, R.id.visareserve_quantity_plus);
        assertEquals("2", text(a, R.id.visareserve_quantity));
        // Two people give 722 = 2 × 350 + 22, which shows the 22 is not charged per person.
        assertEquals("￥722.00", text(a, R.id.visareserve_totalprice));
        click(a, R.id.visareserve_expres_tcsf);
        // This delivery choice changes the flat part to 13: 700 + 13 = 713.
        assertEquals("￥713.00", text(a, R.id.visareserve_totalprice));
        click(a, R.id.visareserve_addinsurance);
        pickItem(0);
        assertTrue(text(a, R.id.visareserve_addinsurance).endsWith(" 20元/人"));
        // The insurance is charged per person: 700 + 2 × 20 + 13 = 753.
        assertEquals("￥753.00", text(a, R.id.visareserve_totalprice));
        // Checking credits shows the amount field. Entering 100 credits takes ￥1 off, giving 752.
        click(a, R.id.visareserve_credit_checkbox);
        ((EditText) a.findViewById(R.id.visareserve_creditamount)).setText("100");
        assertEquals("￥752.00", text(a, R.id.visareserve_totalprice));
        ((EditText) a.findViewById(R.id.visareserve_address)).setText("北京市朝阳区建国路1号");

        click(a, R.id.visareserve_terms);
        assertEquals(TermActivity.class.getName(), started(a).getComponent().getClassName());

        click(a, R.id.visareserve_submit);
        // Submitting is asynchronous. peekNextStartedActivity waits without removing the intent
        // that started then reads.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = started(a);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        Order order = (Order) pay.getSerializableExtra(PaymentFragment.EXTRA_ORDER);
        assertEquals("visa", order.getOrderType());
        // The order the server returns carries the same 752 the form showed.
        assertEquals(752.0, order.getPrice(), 0.001);
        // Both the stored user and a fresh login show 100 fewer credits, so the deduction happened
        // on the device and on the server.
        assertEquals(user.getCredits() - 100, LocalStore.getUser(a).getCredits());
        assertEquals(user.getCredits() - 100, loginDemoUser().getCredits()); // the server took them too
    }

    @Test
    public void totalKeepsCountAtLeastOneCapsCreditsAndDropsOptedOutInsurance() throws Exception {
        User user = loginDemoUser();
        Activity a = reserveScreen(visaFromServer("3003")); // 260, insurance 801 (20)
        Button minus = a.findViewById(R.id.visareserve_quantity_minus);
        // The minus button stays disabled at a count of 1, so the count can never drop below one.
        assertFalse(minus.isEnabled());
        click(a, R.id.visareserve_quantity_plus);
        assertTrue(minus.isEnabled());
        click(a, R.id.visareserve_quantity_minus);
        assertFalse(minus.isEnabled());
        assertEquals("1", text(a, R.id.visareserve_quantity));

        // This delivery choice adds nothing: the total equals the bare 260.
        click(a, R.id.visareserve_expres_zq);
        assertEquals("￥260.00", text(a, R.id.visareserve_totalprice));
        click(a, R.id.visareserve_addinsurance);
        pickItem(0);
        assertEquals("￥280.00", text(a, R.id.visareserve_totalprice));
        click(a, R.id.visareserve_addinsurance);
        // Item 1 is the opt-out entry. It replaces the button label and drops the 20 insurance
        // fee.
        pickItem(1); // 我不需要参加保险
        assertEquals("我不需要参加保险", text(a, R.id.visareserve_addinsurance));
        assertEquals("￥260.00", text(a, R.id.visareserve_totalprice));

        CheckBox credits = a.findViewById(R.id.visareserve_credit_checkbox);
        EditText amount = a.findViewById(R.id.visareserve_creditamount);
        credits.performClick();
        // Fewer than 100 credits take nothing off the total.
        amount.setText("99"); // under 100 takes nothing off
        assertEquals("￥260.00", text(a, R.id.visareserve_totalprice));
        amount.setText(String.valueOf(user.getCredits() + 5000)); // capped at the balance
        // An amount above the balance is capped at the balance, each 100 credits being ￥1. For
        // example, 1500 credits would give ￥245.00.
        assertEquals(String.format("￥%.2f", 260 - user.getCredits() / 100.0), text(a, R.id.visareserve_totalprice));
        // Unchecking empties the amount, hides the credits row and restores the undiscounted
        // total.
        credits.performClick(); // unchecking clears and hides the credits
        assertEquals("", amount.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.visareserve_credit_layout).getVisibility());
        assertEquals("￥260.00", text(a, R.id.visareserve_totalprice));
    }

    @Test
    public void bookingRefusesEmptyOrWrongFieldsAndShowsTheServersRefusal() throws Exception {
        User user = loginDemoUser();
        Activity a = reserveScreen(visaFromServer("3002"));
        // Each row sets one field, submits and expects one toast. The form checks name, phone
        // presence, phone format, address and then credits in that order, so each row clears the
        // previous error and exposes the next.
        String[][] steps = { // field, value, expected toast
            {"name", "", "联系人姓名不能为空"}, {"name", "王五", "联系人电话不能为空"}, {"tel", "12345", "电话号码不正确"},
            {"tel", "13912345678", "地址不能为空"}, {"address", "上海市静安区1号", "超过最大可用积分"}};
        // Credits one over the balance are entered up front so that the last row reaches the
        // credits check. The phone is emptied so that row two reaches the phone check.
        click(a, R.id.visareserve_credit_checkbox);
        ((EditText) a.findViewById(R.id.visareserve_creditamount)).setText(String.valueOf(user.getCredits() + 1));
        ((EditText) a.findViewById(R.id.visareserve_sendrtel)).setText("");
        for (String[] step : steps) {
            // Any key other than name or tel maps to the address field.
            int id = step[0].equals("name") ? R.id.visareserve_sendrname
                    : step[0].equals("tel") ? R.id.visareserve_sendrtel : R.id.visareserve_address;
            ((EditText) a.findViewById(id)).setText(step[1]);
            click(a, R.id.visareserve_submit);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        settle();
        // After all the local refusals, no activity was started.
        assertNull(started(a));

        // a visa the server does not know: its refusal is shown and submit works again
        Visa unknown = new Gson().fromJson("{\"visaID\":\"9999\",\"title\":\"无此签证\",\"price\":100}", Visa.class);
        Activity b = reserveScreen(unknown);
        ((EditText) b.findViewById(R.id.visareserve_address)).setText("上海市静安区1号");
        click(b, R.id.visareserve_submit);
        // Submit is disabled while the request is in flight and enabled again once the refusal
        // arrives, whose message is then toasted.
        assertFalse(b.findViewById(R.id.visareserve_submit).isEnabled());
        idleUntil(() -> b.findViewById(R.id.visareserve_submit).isEnabled());
        assertEquals("签证不存在", ShadowToast.getTextOfLatestToast());
        assertNull(started(b));
    }

    @Test
    public void countriesOfEqualLettersTieSoSortingKeepsItsContract() {
        // The letters repeat and include the non-letters # and @, so the comparator must handle
        // ties and symbols.
        String[] letters = {"#", "B", "@", "A", "#", "@", "Z", "B"};
        List<Country> countries = new ArrayList<>();
        for (int i = 0; i < 64; i++) {
            // Since 5 and 8 share no factor, (i × 5) % 8 visits every index, and items i and i + 8
            // get the same letter.
            countries.add(new Gson().fromJson("{\"firstLetter\":\"" + letters[(i * 5) % letters.length] + "\"}", Country.class));
        }
        PinyinComparator comparator = new PinyinComparator();
        // Items 0 and 8 both carry #, so an equal pair must compare as 0.
        assertEquals(0, comparator.compare(countries.get(0), countries.get(8)));
        // At 64 elements the JDK sort goes beyond plain insertion sort, which it uses only below
        // 32 elements, and its merge steps depend on the comparator being consistent.
        Collections.sort(countries, comparator);
        StringBuilder order = new StringBuilder();
        for (Country c : countries) {
            // Runs of the same first letter collapse to one character, leaving the order of the
            // groups.
            if (order.length() == 0 || order.charAt(order.length() - 1) != c.getFirstLetter().charAt(0)) {
                order.append(c.getFirstLetter());
            }
        }
        // @ sorts first, A to Z next and # last.
        assertEquals("@ABZ#", order.toString());
    }
}
