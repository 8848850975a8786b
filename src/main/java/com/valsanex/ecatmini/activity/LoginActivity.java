/*
 * Login screen. It pre-fills the form from saved credentials, checks that both fields are
 * non-empty and calls the Auth API asynchronously. On the callback it stores the session cookie,
 * login flag and credentials, then posts a bus event. The activity's own Subscribe methods receive
 * that event while it is started, then either open MainActivity in a cleared task or show an
 * error. After a previously successful login, a new attempt starts on create.
 */
package com.valsanex.ecatmini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valsanex.ecatmini.ContentView;
import com.valsanex.ecatmini.R;
import com.valsanex.ecatmini.api.Auth;
import com.valsanex.ecatmini.events.LoginFailedEvent;
import com.valsanex.ecatmini.events.LoginSucceededEvent;
import com.valsanex.ecatmini.model.Login;
import com.valsanex.ecatmini.receiver.ButtonReceiver;
import com.valsanex.ecatmini.utils.ButtonIntentFactory;
import com.valsanex.ecatmini.utils.SharedPreferencesUtil;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    // Log in automatically when a previous login succeeded
    private static final boolean AUTO_LOGIN = true;

    // UI references.
    @Bind(R.id.username)
    EditText mUsernameView;
    @Bind(R.id.password)
    EditText mPasswordView;
    @Inject
    Auth authApi;
    /**
     * Hides BaseActivity's field of the same name; both are injected, each by its own binding.
     */
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @Bind(R.id.button_catalog)
    View buttonCatalog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate injects fields and binds views, so everything used below is non-null
        // after it.
        super.onCreate(savedInstanceState);

        // Set up the login form.
        mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Returning true consumes the action. Other editor actions fall through to default
                // handling.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        // Restores the credentials saved after the last successful login.
        mUsernameView.setText(sharedPreferencesUtil.getUsername());
        mPasswordView.setText(sharedPreferencesUtil.getPassword());

        // This button is found directly rather than bound, so the layout must contain it or the
        // next line throws.
        Button mEmailSignInButton = (Button) findViewById(R.id.email_sign_in_button);
        mEmailSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });

        if (AUTO_LOGIN) {
            // The flag is true only after a successful login and false after a failed one, so a
            // failure stops automatic retries.
            if (sharedPreferencesUtil.getLoggedIn()) {
                attemptLogin();
            }
        }
        // Visibility of the catalog button comes from a boolean resource, so it can differ per
        // resource configuration.
        if (getResources().getBoolean(R.bool.visibility_button_login_catalog)) {
            buttonCatalog.setVisibility(View.VISIBLE);
        } else {
            buttonCatalog.setVisibility(View.GONE);
        }
    }

    /**
     * Attempts to sign in with the account specified by the login form.
     * If fields are missing, the errors are presented and no actual
     * login attempt is made.
     */
    public void attemptLogin() {

        // Keeps the soft keyboard hidden while the login runs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Reset errors.
        mUsernameView.setError(null);
        mPasswordView.setError(null);

        // Store values at the time of the login attempt.
        final String username = mUsernameView.getText().toString();
        final String password = mPasswordView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check that a password was entered.
        if (TextUtils.isEmpty(password)) {
            // Password is checked before username, so when both are empty focusView ends up on the
            // username field, the first field of the form.
            mPasswordView.setError(getString(R.string.error_field_required));
            focusView = mPasswordView;
            cancel = true;
        }

        // Check that a username was entered.
        if (TextUtils.isEmpty(username)) {
            mUsernameView.setError(getString(R.string.error_field_required));
            focusView = mUsernameView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and launch login to
            // perform the user login attempt.
            showProgress(true);
            // The request is asynchronous; one of the two callbacks runs later, and the progress
            // spinner stays visible until then.
            authApi.login(new Auth.LoginToken(username, password), new Callback<Login>() {
                @Override
                public void success(Login login, Response response) {
                    for (Header h : response.getHeaders()) {
                        // The header name match is case-sensitive, and only cookies whose value
                        // contains sessionid are kept.
                        if (h.getName() != null && h.getName().equals("Set-Cookie") && h.getValue() != null && h.getValue().contains("sessionid")) {
                            // Skips the 10 characters of the leading "sessionid=" up to the first
                            // ';'. For example, "sessionid=abc123; Path=/" stores "abc123". The
                            // value must start that way and contain a ';'.
                            sharedPreferencesUtil.saveSessionId(h.getValue().substring(10, h.getValue().indexOf(';')));
                        }
                    }
                    sharedPreferencesUtil.saveLoggenIn(true);
                    sharedPreferencesUtil.saveUsername(username);
                    sharedPreferencesUtil.savePassword(password);
                    // The widget is asked to refresh after both success and failure.
                    sendBroadcast(ButtonIntentFactory.getButtonIntent(ButtonReceiver.UPDATE_WIDGET, null));
                    // Navigation goes through the bus, so if this activity has been stopped the
                    // event reaches no handler here.
                    bus.post(new LoginSucceededEvent());
                }

                @Override
                public void failure(RetrofitError error) {
                    // Clearing the flag and session id stops the next onCreate from logging in
                    // again automatically.
                    sharedPreferencesUtil.saveLoggenIn(false);
                    sharedPreferencesUtil.saveSessionId(null);
                    bus.post(new LoginFailedEvent());
                }
            });
        }
    }

    @Subscribe
    public void onLogginSucceeded(LoginSucceededEvent event) {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes this login screen from the back stack, so Back from
        // MainActivity does not return to it.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Passing zero for both animations removes the transition.
        overridePendingTransition(0, 0);
    }

    @Subscribe
    public void onLoginfailed(LoginFailedEvent event) {
        // Restores the form and shows the failure message on the password field.
        showProgress(false);
        mPasswordView.setError(getString(R.string.error_login_failed));
        sendBroadcast(ButtonIntentFactory.getButtonIntent(ButtonReceiver.UPDATE_WIDGET, null));
    }

    @OnClick(R.id.button_catalog)
    public void onCatalogClick() {
        sendBroadcast(ButtonIntentFactory.getButtonIntent(ButtonReceiver.CATALOG_NOTLOGGEDIN_ACTION, null));
    }
}
