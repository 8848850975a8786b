/*
 * Wraps the default SharedPreferences to read and write login state, username, password, session
 * id and language under fixed keys. Every setter opens a fresh editor and commits synchronously,
 * so a getter called right after sees the new value.
 */
package com.valsanex.ecatmini.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferencesUtil {
    private static final String LOGGED_IN = "loggedIn";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String SESSION_ID = "sessionId";
    private static final String LANGUAGE = "language";

    private SharedPreferences sharedPreferences;
    private Context context;

    public SharedPreferencesUtil(Context context) {
        // The context is kept so getLanguage can compute its fallback from the current
        // configuration.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    private SharedPreferences.Editor getEditor() {
        return sharedPreferences.edit();
    }

    public Boolean getLoggedIn() {
        return sharedPreferences.getBoolean(LOGGED_IN, false);
    }

    public void saveLoggenIn(Boolean loggedIn) {
        // commit writes on the calling thread, and its success result is ignored.
        getEditor().putBoolean(LOGGED_IN, loggedIn).commit();
    }

    public String getUsername() {
        // An empty string, not null, means no username was saved; the password getter follows the
        // same rule.
        return sharedPreferences.getString(USERNAME, "");
    }
    public void saveUsername(String username) {
        getEditor().putString(USERNAME, username).commit();
    }

    public String getPassword() {
        return sharedPreferences.getString(PASSWORD, "");
    }
    public void savePassword(String password) {
        getEditor().putString(PASSWORD, password).commit();
    }

    public String getSessionId() {
        // Unlike the username and password getters, this one returns null when no session id was
        // saved.
        return sharedPreferences.getString(SESSION_ID, null);
    }
    public void saveSessionId(String sessionId) {
        getEditor().putString(SESSION_ID, sessionId).commit();
    }

    public String getLanguage() {
        // With no saved choice, this falls back to the language code of the current resource
        // locale, such as "en" for an English configuration.
        return sharedPreferences.getString(LANGUAGE, context.getResources().getConfiguration().locale.getLanguage());
    }
    public void saveLanguage(String language) {
        getEditor().putString(LANGUAGE, language).commit();
    }
}
