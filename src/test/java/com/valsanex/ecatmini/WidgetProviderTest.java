/*
 * Tests the home-screen widget through Robolectric's AppWidgetManager shadow, which renders the
 * provider's updates into a view the test can read. Placing a widget runs the provider's update,
 * so each test seeds login state in prefs before placing it. The tests cover the logged-out
 * layout, the refresh after a login, logging in again when the session has expired, a failed load
 * and a refused saved password.
 */
package com.valsanex.ecatmini;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valsanex.ecatmini.activity.LoginActivity;
import com.valsanex.ecatmini.provider.WidgetProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;

public class WidgetProviderTest extends AppHost {

    private View widget;

    private void placeWidget() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget makes a widget id for WidgetProvider with this layout and runs its update;
        // getViewFor gives the view that updates render into, so later changes show up in widget.
        widget = widgets.getViewFor(widgets.createWidget(WidgetProvider.class, R.layout.widget));
    }

    private int visibility(int id) {
        return widget.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /**
     * Writes the same state that a successful login leaves: the flag, the credentials and the
     * session id.
     */
    private void saveLogin(String username, String password, String sessionId) {
        prefs.saveLoggenIn(true);
        prefs.saveUsername(username);
        prefs.savePassword(password);
        prefs.saveSessionId(sessionId);
    }

    /**
     * Widget clicks start activities through intents, so the looper is pumped until one starts and
     * that intent is returned.
     */
    private Intent tap(int id) {
        widget.findViewById(id).performClick();
        return awaitStarted();
    }

    @Test
    public void loggedOutShowsCatalogAndSignIn() {
        placeWidget();

        assertEquals(View.GONE, visibility(R.id.layout_logged_in));
        // While logged out, only the logged-out block shows.
        assertEquals(View.VISIBLE, visibility(R.id.layout_logged_out));
        assertEquals(View.VISIBLE, visibility(R.id.button_not_logged_catalog));
        assertEquals(app.getString(R.string.action_sign_in), text(R.id.button_not_logged_login));
        assertEquals(app.getString(R.string.mini_uri), tap(R.id.button_not_logged_catalog).getDataString());
        assertEquals(LoginActivity.class.getName(), tap(R.id.button_not_logged_login).getComponent().getClassName());
    }

    @Test
    public void loginUpdatesThePlacedWidgetWhichLoadsTheSummary() {
        placeWidget();
        // Collects the ids of the widgets placed for this provider, so the test can check that the
        // login's update targets exactly them.
        int[] placed = AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, WidgetProvider.class));

        attemptLogin("novak", "brzda2015");
        // Only a login happens here, with no new placement; the test waits until the placed widget
        // shows the ordered figure.
        waitFor(() -> "12 480,00 Kč".equals(text(R.id.textView_ordered)));
        // Discards the start of the main screen from the login, so the intents from the taps below
        // come next.
        nextStarted();

        // Picks out the APPWIDGET_UPDATE broadcast from any others the login sent.
        Intent update = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction())).findFirst().get();
        assertArrayEquals(placed, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
        assertEquals(View.VISIBLE, visibility(R.id.layout_logged_in));
        assertEquals(View.GONE, visibility(R.id.layout_logged_out));
        assertEquals(View.GONE, visibility(R.id.widget_progress));
        assertEquals("1 830,50 Kč", text(R.id.textView_overdue));
        assertEquals("Petr Dvořák", text(R.id.textView_salesName));
        assertEquals("Brno branch", text(R.id.textView_branchName));
        assertArrayEquals(new String[]{"brno@example.com"}, tap(R.id.imageView_branchMail).getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("+420 603 000 222", tap(R.id.imageView_salesPhone).getData().getSchemeSpecificPart());
        assertEquals(LoginActivity.class.getName(), tap(R.id.image_logo).getComponent().getClassName());
        // The same prelogin URL that the main screen's catalog button opens.
        assertEquals(app.getString(R.string.mini_uri) + "/preloginpage?loginuser=novak&loginpass=8a0d8213d569facc2f01c7e01f8ea928",
                tap(R.id.button_catalog).getDataString());
    }

    @Test
    public void lostSessionLogsInAgainAndHidesEmptyPhoneAndMail() {
        // ApiServer knows no session "expired", so the first load is refused and the widget must
        // log in with the saved credentials.
        saveLogin("horak", "pist0n", "expired");

        placeWidget();
        waitFor(() -> "Jana Malá".equals(text(R.id.textView_salesName)));

        // The session id was replaced by the new login.
        assertFalse(prefs.getSessionId().equals("expired"));
        assertEquals(View.VISIBLE, visibility(R.id.layout_logged_in));
        // These parts turn INVISIBLE, not GONE, so they keep their place in the widget's layout.
        assertEquals(View.INVISIBLE, visibility(R.id.salesLayout));
        assertEquals(View.INVISIBLE, visibility(R.id.imageView_salesPhone));
        assertEquals(View.INVISIBLE, visibility(R.id.imageView_branchMail));
    }

    @Test
    public void aFailedLoadHidesTheSpinner() throws Exception {
        saveLogin("novak", "brzda2015", "any");
        // With the server down, the load fails whatever the saved session holds.
        server.stop();

        placeWidget();
        // The spinner shows right after placement, while the load is pending.
        assertEquals(View.VISIBLE, visibility(R.id.widget_progress));
        waitFor(() -> visibility(R.id.widget_progress) == View.GONE);
        // The server is shared by the whole class and is stopped only after class, so it is
        // started again for the tests that follow.
        server.start();
    }

    @Test
    public void refusedSavedPasswordMarksLoggedOut() {
        // The saved password does not match novak's in ApiServer's data, so both the session and
        // the new login are refused.
        saveLogin("novak", "changed", "expired");

        placeWidget();
        waitFor(() -> visibility(R.id.layout_logged_out) == View.VISIBLE);

        assertFalse(prefs.getLoggedIn());
        assertEquals(View.GONE, visibility(R.id.layout_logged_in));
        // Logged out, the logged-in block's catalog button is hidden too.
        assertEquals(View.GONE, visibility(R.id.button_catalog));
    }
}
