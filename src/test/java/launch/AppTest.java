/*
 * Common setup for the Robolectric tests. One BackendServer is shared by the whole JVM and reset
 * before every test, together with the app's prefs, pending reason and API client. Helpers sign in
 * over the API and wait on asynchronous work. Tests call loginAs before opening a screen, so the
 * session is already stored, then use idleUntil to let replies arrive.
 */
package launch;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.clubmaster009.app.GameApp;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import storage.AppPreferences;

/** Base of the app's tests: the backend stand-in runs in-process and every request of the app goes to it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Accounts the reset server is expected to know; the pending and blocked ones serve other
     * tests.
     */
    protected static final String USER_MOBILE = "9876543210", USER_PASSWORD = "secret1";
    protected static final String PENDING_MOBILE = "9000000001", PENDING_PASSWORD = "pending1";
    protected static final String BLOCKED_UUID = "blocked-device-1";

    /**
     * Static, so the server starts only once and every test uses it in its reset state.
     */
    protected static BackendServer server;

    @Before
    public void resetServerAndSession() throws IOException {
        if (server == null) server = BackendServer.start();
        // The base URL property is set on every test, before ApiClient.reset runs at the end.
        System.setProperty("api.base.url", server.url());
        server.reset();
        GameApp.setPendingReason(null);
        // commit() writes at once, so no session or device id from the previous test remains.
        RuntimeEnvironment.getApplication().getSharedPreferences("GameAppPrefs", Context.MODE_PRIVATE).edit().clear().commit();
        ApiClient.reset();
    }

    /** A reply still on its way when a test ends is let in here; else it would reach the next test's new app. */
    @After
    public void letLateRepliesIn() throws InterruptedException {
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the server and keeps the session as the login screen does. */
    protected void loginAs(String mobile, String password) {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        JsonObject body = new JsonObject();
        body.addProperty("username", mobile);
        body.addProperty("password", password);
        body.addProperty("uuid", prefs.getDeviceUuid());
        try {
            // A synchronous call on the test thread; the reply body is saved the same way the
            // login screen saves it.
            prefs.saveLogin(ApiClient.service().login(body).execute().body());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets time pass (20 ms steps) for the background calls and the main looper until cond holds (at most 5 s). */
    protected void idleUntil(BooleanSupplier cond) {
        for (int i = 0; !cond.getAsBoolean(); i++) {
            // 250 steps of 20 ms give the 5 s limit. The condition is checked before the first
            // wait, so one that already holds returns at once.
            if (i == 250) fail("condition not met within 5 s");
            try {
                // The real sleep lets HTTP threads progress; then the main looper's clock moves by
                // the same 20 ms to run posted work.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
