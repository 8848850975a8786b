/*
 * Drives the main screen after a real login through ApiServer. It covers the summary fields filled
 * from the account, the headers each request sends, and the hiding of rows whose phone or mail is
 * empty. It also covers the return to login when the session is gone, the retry while the server
 * is down, and the URLs that the buttons open. The figures and contacts asserted here are the
 * novak and horak accounts in ApiServer's data file, so changing that file changes these
 * expectations.
 */
package com.valsanex.ecatmini;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsanex.ecatmini.activity.LoginActivity;
import com.valsanex.ecatmini.activity.MainActivity;
import com.valsanex.ecatmini.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class MainActivityTest extends AppHost {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheAccountSummary() {
        // novak's account has every contact filled, so all rows stay visible.
        MainActivity main = logIn("novak", "brzda2015");

        assertEquals("12 480,00 Kč", text(main, R.id.textView_ordered));
        assertEquals("1 830,50 Kč", text(main, R.id.textView_overdue));
        assertEquals("Petr Dvořák", text(main, R.id.textView_salesName));
        assertEquals("+420 603 000 222", text(main, R.id.textView_salesPhoneNumber));
        assertEquals("dvorak@example.com", text(main, R.id.textView_salesEmail));
        assertEquals("Brno branch", text(main, R.id.textView_branchName));
        assertEquals("+420 541 000 111", text(main, R.id.textView_branchPhone));
        assertEquals("brno@example.com", text(main, R.id.textView_branchEmail));
        assertEquals(View.VISIBLE, visibility(main, R.id.textView_row_salesPhoneNumber));
        assertEquals(View.VISIBLE, visibility(main, R.id.textView_row_branchEmail));
    }

    @Test
    public void everyRequestCarriesUserAgentApiKeyAndSessionCookie() {
        logIn("novak", "brzda2015");

        // Index 0 is the login, because AppHost clears the list before each test and logIn sends
        // the login first.
        Map<String, String> login = server.requests.get(0);
        // NanoHTTPD lower-cases header names, so they are looked up as "user-agent" and
        // "authorization".
        assertEquals("eCat Mini", login.get("user-agent"));
        assertEquals("ApiKey " + app.getString(R.string.api_key), login.get("authorization"));
        // The last request is the summary load, sent after the session exists; its cookie must
        // carry the id that was saved in prefs.
        Map<String, String> summary = server.requests.get(server.requests.size() - 1);
        assertEquals("ApiKey " + app.getString(R.string.api_key), summary.get("authorization"));
        assertEquals("sessionid=" + prefs.getSessionId(), summary.get("cookie"));
    }

    @Test
    public void rowsWithAnEmptyPhoneOrMailAreHidden() {
        // horak's account has an empty phone and mail for both the sales contact and the branch,
        // so all four contact rows collapse to GONE.
        MainActivity main = logIn("horak", "pist0n");

        assertEquals("Jana Malá", text(main, R.id.textView_salesName));
        assertEquals(View.GONE, visibility(main, R.id.textView_row_salesPhoneNumber));
        assertEquals(View.GONE, visibility(main, R.id.textView_row_salesEmail));
        assertEquals(View.GONE, visibility(main, R.id.textView_row_branchPhoneNumber));
        assertEquals(View.GONE, visibility(main, R.id.textView_row_branchEmail));
    }

    @Test
    public void aLostSessionOpensTheLoginScreen() throws Exception {
        logIn("novak", "brzda2015");
        // The new server instance starts with no sessions, so the id saved by this login is now
        // refused with 401.
        restartServer();

        // A fresh main screen loads with the stale cookie; the refusal must lead it to start the
        // login screen.
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedRequestIsAskedAgainAndContactsWaitForIt() throws Exception {
        logIn("novak", "brzda2015");
        // Stops the server so that the next load fails outright.
        server.stop();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the failing request time to return before the looper runs; the ordered field is
        // still empty, so nothing was shown from a failed load.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(main, R.id.textView_ordered));
        click(main, R.id.imageView_salesEmail);
        // With no data loaded, tapping a contact starts nothing.
        assertNull(nextStarted());
        // Starting the same instance again keeps its sessions map, unlike restartServer, so the
        // retry is accepted with the session from the login above.
        server.start();

        // The test does nothing more: the screen asks again by itself, and the figure appears once
        // the server answers.
        waitFor(() -> !text(main, R.id.textView_ordered).isEmpty());
        assertEquals("12 480,00 Kč", text(main, R.id.textView_ordered));
    }

    @Test
    public void actionsOpenMailDialerAndCatalogPages() {
        MainActivity main = logIn("novak", "brzda2015");
        // Each catalog link opens through this prelogin URL, which carries the username and a
        // 32-hex-digit password value, and then appends its own parameter.
        String login = app.getString(R.string.mini_uri) + "/preloginpage?loginuser=novak&loginpass=8a0d8213d569facc2f01c7e01f8ea928";

        click(main, R.id.imageView_salesPhone);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        // The number reaches the dialer as the tel URI's scheme-specific part, spaces included,
        // just as stored.
        assertEquals("+420 603 000 222", dial.getData().getSchemeSpecificPart());
        click(main, R.id.imageView_branchEmail);
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"brno@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        click(main, R.id.button_catalog);
        assertEquals(login, nextStarted().getDataString());
        ((EditText) main.findViewById(R.id.editText_search)).setText("brake pad & disc");
        click(main, R.id.button_search);
        // The search text is percent-encoded: spaces become %20 and "&" becomes %26, so "brake pad
        // & disc" turns into brake%20pad%20%26%20disc and cannot split the query.
        assertEquals(login + "&fulltext=brake%20pad%20%26%20disc", nextStarted().getDataString());
        click(main, R.id.layout_ordered);
        assertEquals(login + "&redirect=account/orders", nextStarted().getDataString());
        click(main, R.id.layout_overdue);
        // The redirect values are appended as written, with colons and plus signs left unencoded,
        // unlike the search text.
        assertEquals(login + "&redirect=account/invoices/open:0+closed:0+overdue:1", nextStarted().getDataString());

        click(main, R.id.button_settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
