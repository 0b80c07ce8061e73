package com.elvavan.oasis;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;

import com.elvavan.oasis.api.LZApi;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.util.LocalStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import oasis.server.ReplacementServer;
import retrofit.RestAdapter;

/**
 * Base of the app's tests: one replacement server per test JVM on a free loopback port, the app pointed at it
 * through the {@code oasis.domain} setting, and helpers to wait for Retrofit's callbacks on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The seeded account of the replacement server's data (stubs/server/data/users.json). */
    protected static final String DEMO_USER = "demo";
    protected static final String DEMO_PASSWORD = "123456";

    @Before
    public void startServer() throws Exception {
        if (System.getProperty("oasis.domain") == null) {
            ReplacementServer server = ReplacementServer.start(0);
            System.setProperty("oasis.domain", "http://127.0.0.1:" + server.getPort());
        }
    }

    /** Runs the main looper until the condition holds (Retrofit answers on a background thread first). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the requests on their way finish and runs their callbacks: Retrofit names its worker thread after the
     * request while it is sent, and "Retrofit-Idle" when it is done.
     */
    @After
    public void finishRequests() {
        settle();
    }

    /** Waits for the requests on their way, as {@link #finishRequests()} does after each test. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10000;
        boolean busy = true;
        while (busy && System.currentTimeMillis() < end) {
            pause();
            shadowOf(Looper.getMainLooper()).idle();
            busy = Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().startsWith("Retrofit-") && !t.getName().equals("Retrofit-Idle"));
        }
        pause();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Brings a list's last row into view, then ends the scroll there as a user's fling does. */
    protected static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The app's API on a server path that is no API: every request it makes fails, as when offline. */
    protected static LZApi brokenApi() {
        return new RestAdapter.Builder().setEndpoint(Constants.WebDomain + "/no-such-api").build().create(LZApi.class);
    }

    /** Calls the replacement server directly (API path, form fields as name, value pairs) and returns its JSON. */
    protected static JsonObject post(String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                .append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.ApiDomain + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** Logs the seeded account in on the server and stores it as the app's user, as LoginActivity does. */
    protected static User loginDemoUser() throws Exception {
        JsonObject answer = post("/user/login", "username", DEMO_USER, "password", DEMO_PASSWORD);
        User user = new Gson().fromJson(answer.get("data"), User.class);
        LocalStore.saveUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }
}
