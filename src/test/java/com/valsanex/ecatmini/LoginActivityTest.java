/*
 * Exercises the login screen end to end through AppHost and ApiServer. It covers fields filled
 * from saved credentials, a successful login that stores the session and credentials and starts
 * the main screen, and validation that sends nothing. It also covers a refused login that clears
 * stale state, the automatic login when the logged-in flag is saved, and the intents fired by the
 * catalog, contact and company links. Each test writes prefs before launching, so the screen
 * starts from that state.
 */
package com.valsanex.ecatmini;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.valsanex.ecatmini.activity.LoginActivity;
import com.valsanex.ecatmini.activity.MainActivity;

import org.junit.Test;

public class LoginActivityTest extends AppHost {

    /**
     * Gives the error text set on the EditText with that id, or null when none is set.
     */
    private static CharSequence error(LoginActivity login, int id) {
        return ((EditText) login.findViewById(id)).getError();
    }

    @Test
    public void startOpensLoginFilledFromSavedCredentials() {
        prefs.saveUsername("horak");
        prefs.savePassword("pist0n");

        LoginActivity login = launch();

        // Application here is the app's own class, so this checks that Robolectric created the
        // manifest's Application rather than a plain one.
        assertTrue(app instanceof Application);
        assertEquals("horak", ((EditText) login.findViewById(R.id.username)).getText().toString());
        assertEquals("pist0n", ((EditText) login.findViewById(R.id.password)).getText().toString());
        // Merely opening the screen must not reach the server; AppHost clears the request list
        // before each test, so only this test's requests count.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void loginSavesSessionAndCredentialsAndOpensMainScreen() {
        attemptLogin("novak", "brzda2015");

        // The login completes asynchronously, so the main looper is pumped until the flag appears
        // instead of checking right after the click.
        waitFor(() -> prefs.getLoggedIn());
        assertEquals("novak", prefs.getUsername());
        assertEquals("brzda2015", prefs.getPassword());
        // ApiServer issues ids of 32 lower-case hex digits, so a match shows the id came from the
        // login response and not from earlier state.
        assertTrue(prefs.getSessionId().matches("[0-9a-f]{32}"));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAreRequiredAndSendNoRequest() {
        LoginActivity login = attemptLogin("", "brzda2015");
        assertEquals(app.getString(R.string.error_field_required), error(login, R.id.username));
        // Only the empty field is flagged; the filled one stays without an error.
        assertNull(error(login, R.id.password));

        login = attemptLogin("novak", "");
        assertEquals(app.getString(R.string.error_field_required), error(login, R.id.password));
        assertNull(error(login, R.id.username));

        // Neither of the two attempts reached the server.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void refusedCredentialsShowLoginFailedAndClearSession() {
        // Seeds a stale session so the test can show that a refusal wipes both the flag and the
        // id.
        prefs.saveLoggenIn(true);
        prefs.saveSessionId("stale");

        LoginActivity login = attemptLogin("novak", "wrong");

        // The refusal arrives asynchronously, so the looper is pumped until the error is set.
        waitFor(() -> error(login, R.id.password) != null);
        assertEquals(app.getString(R.string.error_login_failed), error(login, R.id.password));
        assertFalse(prefs.getLoggedIn());
        assertNull(prefs.getSessionId());
    }

    @Test
    public void loginScreenLogsInByItselfAfterASuccessfulLogin() {
        prefs.saveLoggenIn(true);
        prefs.saveUsername("novak");
        prefs.savePassword("brzda2015");

        // No text is typed and no button is clicked: the saved flag and credentials alone make the
        // screen log in.
        launch();

        waitFor(() -> prefs.getSessionId() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void catalogButtonOpensTheWebCatalog() {
        LoginActivity login = launch();

        click(login, R.id.button_catalog);

        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(app.getString(R.string.mini_uri), browser.getDataString());
    }

    @Test
    public void contactAndCompanyLinks() {
        LoginActivity login = launch();

        click(login, R.id.link_contact);
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // EXTRA_EMAIL carries an array holding exactly the contact address.
        assertArrayEquals(new String[]{app.getString(R.string.mail_contact)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        click(login, R.id.link_elit);
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(app.getString(R.string.elit_url), page.getDataString());
    }
}
