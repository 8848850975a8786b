/*
 * Tests the settings screen as opened from a logged-in main screen, so the username it shows and
 * the result it returns are real. openSettings keeps the main activity and the intent that opened
 * settings in fields, because the save test hands a result back through them. The tests cover the
 * language list, saving a language, logging out and the home arrow.
 */
package com.valsanex.ecatmini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.valsanex.ecatmini.activity.LoginActivity;
import com.valsanex.ecatmini.activity.MainActivity;
import com.valsanex.ecatmini.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsActivityTest extends AppHost {

    private MainActivity main;
    private Intent open;

    /**
     * Each test calls this first; it logs in as novak and opens settings through the main screen's
     * button, not directly.
     */
    private SettingsActivity openSettings() {
        main = logIn("novak", "brzda2015");
        click(main, R.id.button_settings);
        open = nextStarted();
        return Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
    }

    @Test
    public void showsUsernameAndLanguagesByTheirNames() {
        SettingsActivity settings = openSettings();

        assertEquals("novak", ((TextView) settings.findViewById(R.id.textView_username)).getText().toString());
        Spinner spinner = (Spinner) settings.findViewById(R.id.spinner_language);
        SpinnerAdapter languages = spinner.getAdapter();
        // Each language is listed under its own name and in this order; position 1 is Deutsch,
        // which the save test relies on.
        String[] names = {"Čeština", "Deutsch", "English", "Français", "Italiano", "Polski", "Română", "Русский", "Slovenčina"};
        assertEquals(names.length, languages.getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) languages.getDropDownView(i, null, spinner).findViewById(android.R.id.text1)).getText().toString());
        }
        // No language is chosen in this test, and English shows as the selected one.
        assertEquals("English", ((TextView) spinner.getSelectedView()).getText().toString());
    }

    @Test
    public void saveStoresAndAppliesTheLanguageUpdatesTheWidgetAndReturns() {
        SettingsActivity settings = openSettings();
        // Clears the broadcasts sent during the login, so index 0 below is the one sent by saving.
        shadowOf(app).clearBroadcastIntents();

        ((Spinner) settings.findViewById(R.id.spinner_language)).setSelection(1);
        click(settings, R.id.button_save);

        assertEquals("de", prefs.getLanguage());
        // Saving both stores "de" and switches the app's resource configuration right away.
        assertEquals("de", app.getResources().getConfiguration().locale.getLanguage());
        Intent update = shadowOf(app).getBroadcastIntents().get(0);
        // The extra is keyed by the provider's class name and holds "update_widget".
        assertEquals("update_widget", update.getStringExtra("com.valsanex.ecatmini.provider.WidgetProvider"));
        assertTrue(settings.isFinishing());
        // Hands the main screen a cancelled result, as the system does when settings finishes; the
        // main screen must then end, and the test waits until it is destroyed.
        shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null);
        waitFor(main::isDestroyed);
    }

    @Test
    public void logOutClearsLoginSessionAndCredentials() {
        SettingsActivity settings = openSettings();

        click(settings, R.id.button_logout);

        assertFalse(prefs.getLoggedIn());
        assertNull(prefs.getSessionId());
        assertEquals("", prefs.getUsername());
        // Credentials are cleared to empty strings, whereas the session id becomes null.
        assertEquals("", prefs.getPassword());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeArrowClosesTheScreen() {
        SettingsActivity settings = openSettings();

        // android.R.id.home is the action bar's home arrow.
        shadowOf(settings).clickMenuItem(android.R.id.home);

        assertTrue(settings.isFinishing());
    }
}
