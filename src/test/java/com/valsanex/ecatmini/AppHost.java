package com.valsanex.ecatmini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.valsanex.ecatmini.activity.LoginActivity;
import com.valsanex.ecatmini.activity.MainActivity;
import com.valsanex.ecatmini.stubs.ApiServer;
import com.valsanex.ecatmini.utils.SharedPreferencesUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the API server stand-in, with the stand-in's own data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    /**
     * One server is shared by all tests of a class. Its sessions last across tests unless
     * restartServer is called.
     */
    static RecordingServer server;

    android.app.Application app;
    SharedPreferencesUtil prefs;

    /** The stand-in, keeping the headers of each request that it is sent. */
    static class RecordingServer extends ApiServer {
        /**
         * The list is synchronized because serve runs on the server's threads while tests read it
         * on the test thread.
         */
        final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());

        RecordingServer() throws IOException {
            super(ApiServer.PORT, new File(ApiServer.DATA));
        }

        @Override
        public Response serve(IHTTPSession session) {
            // Requests are recorded before they are answered, so refused ones are counted too.
            // NanoHTTPD gives header names in lower case, which is why tests look up
            // "authorization".
            requests.add(session.getHeaders());
            return super.serve(session);
        }
    }

    @BeforeClass
    public static void startServer() throws IOException {
        server = new RecordingServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A new stand-in: the sessions of the old one are gone. */
    static void restartServer() throws IOException {
        stopServer();
        startServer();
    }

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new SharedPreferencesUtil(app);
        // Cleared before each test, so request assertions see only this test's traffic.
        server.requests.clear();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) {
        // The looper is polled, not idled once, because responses arrive on other threads and post
        // to it later. After ten seconds the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs work that is already posted before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main looper until the app starts an activity, and takes that start. */
    Intent awaitStarted() {
        // peek leaves the start queued, so nextStarted takes exactly that one.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /** Opens the login screen as the launcher does. */
    LoginActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Asserts that the manifest's launcher is LoginActivity, so tests begin where a user
        // would.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    /** Starts a login on the login screen, as a user types and taps it. */
    LoginActivity attemptLogin(String username, String password) {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // Returns after one idle, without waiting for the server. Callers wait for whatever
        // outcome they need.
        click(login, R.id.email_sign_in_button);
        return login;
    }

    /** Logs in and opens the main screen that the login opens, once it has loaded. */
    MainActivity logIn(String username, String password) {
        attemptLogin(username, password);
        Intent started = awaitStarted();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the started Intent, so the main screen is built here from it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // Loading counts as done once the progress view is GONE.
        waitFor(() -> main.findViewById(R.id.progress).getVisibility() == View.GONE);
        return main;
    }
}
