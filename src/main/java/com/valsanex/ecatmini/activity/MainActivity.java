/*
 * Home screen that asks the account API for a recapitulation when created, shows the ordered and
 * overdue amounts plus salesperson and branch contact details, and hides each contact row whose
 * value is empty. A failed request posts an event on the bus: a 401 leads to onLoginFailedEvent,
 * which opens LoginActivity in a fresh task, and any other failure leads to onRestartRequestEvent,
 * which repeats the request. Button taps become broadcasts built by ButtonIntentFactory, except
 * settings, which opens SettingsActivity. The four contact buttons do nothing until a request has
 * succeeded.
 */
package com.valsanex.ecatmini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valsanex.ecatmini.ContentView;
import com.valsanex.ecatmini.R;
import com.valsanex.ecatmini.api.Account;
import com.valsanex.ecatmini.api.Auth;
import com.valsanex.ecatmini.events.LoginFailedEvent;
import com.valsanex.ecatmini.events.RestartRequestEvent;
import com.valsanex.ecatmini.model.Recapitulation;
import com.valsanex.ecatmini.receiver.ButtonReceiver;
import com.valsanex.ecatmini.utils.ButtonIntentFactory;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    /**
     * Package-private so MainActivity$$InjectAdapter can assign them directly; doRequest
     * dereferences accountApi, so injection must be done before onCreate reaches it.
     */
    @Inject Auth authApi;
    @Inject Account accountApi;

    /**
     * Package-private so the view binder can assign them; they are null again after unbind.
     */
    @Bind(R.id.textView_ordered)            TextView textViewOrdered;
    @Bind(R.id.textView_overdue)            TextView textViewOverdue;
    @Bind(R.id.textView_salesName)          TextView textViewSalesName;
    @Bind(R.id.textView_salesPhoneNumber)   TextView textViewSalesPhone;
    @Bind(R.id.textView_salesEmail)         TextView textViewSalesEmail;
    @Bind(R.id.textView_branchName)         TextView textViewBranchName;
    @Bind(R.id.textView_branchPhone)        TextView textViewBranchPhone;
    @Bind(R.id.textView_branchEmail)        TextView textViewBranchEmail;
    @Bind(R.id.editText_search)             EditText editTextSearch;

    /**
     * Row containers whose visibility follows whether the matching phone or email value is empty.
     */
    @Bind(R.id.textView_row_salesPhoneNumber)  LinearLayout textViewRowSalesPhone;
    @Bind(R.id.textView_row_salesEmail)        LinearLayout textViewRowSalesEmail;
    @Bind(R.id.textView_row_branchPhoneNumber) LinearLayout textViewRowBranchPhone;
    @Bind(R.id.textView_row_branchEmail)       LinearLayout textViewRowBranchEmail;

    /**
     * Null until the first successful request; the contact click handlers check it before use.
     */
    private Recapitulation recapitulation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so the injected API and the bound views it uses are already
        // set.
        doRequest();
    }

    private void doRequest() {
        accountApi.recapitulation(new Callback<Recapitulation>() {
            @Override
            public void success(Recapitulation recapitulation, Response response) {
                // Stored first so the contact buttons use the same data that the views show.
                MainActivity.this.recapitulation = recapitulation;
                textViewOrdered.setText(recapitulation.getAmountInOrder());
                textViewOverdue.setText(recapitulation.getOverdueAmount());

                textViewSalesName.setText(recapitulation.getSalespersonName());
                textViewSalesPhone.setText(recapitulation.getSalespersonPhone());
                textViewSalesEmail.setText(recapitulation.getSalespersonMail());
                // TextUtils.isEmpty is true for null and for "", so a salesperson phone of ""
                // gives View.GONE and any other value gives View.VISIBLE.
                textViewRowSalesPhone.setVisibility(TextUtils.isEmpty(recapitulation.getSalespersonPhone()) ? View.GONE : View.VISIBLE);
                textViewRowSalesEmail.setVisibility(TextUtils.isEmpty(recapitulation.getSalespersonMail()) ? View.GONE : View.VISIBLE);

                textViewBranchName.setText(recapitulation.getBranchName());
                textViewBranchPhone.setText(recapitulation.getBranchPhone());
                textViewBranchEmail.setText(recapitulation.getBranchMail());
                textViewRowBranchPhone.setVisibility(TextUtils.isEmpty(recapitulation.getBranchPhone()) ? View.GONE : View.VISIBLE);
                textViewRowBranchEmail.setVisibility(TextUtils.isEmpty(recapitulation.getBranchMail()) ? View.GONE : View.VISIBLE);

                // The progress indicator is hidden only on success; after a failure it stays shown
                // while a retry or the login screen follows.
                showProgress(false);
            }

            // A 401 response means the login was rejected; any other status, such as 500, or a
            // network error retries the whole load at once, with no delay or attempt limit in this
            // class.
            @Override
            public void failure(RetrofitError error) {
                // network errors carry no response
                if (error.getResponse() != null && error.getResponse().getStatus() == 401)
                    bus.post(new LoginFailedEvent());
                else
                    bus.post(new RestartRequestEvent());
            }
        });

        // Shown after the request is queued; the callback that hides it runs later, once the
        // response arrives.
        showProgress(true);
    }

    @Subscribe
    public void onRestartRequestEvent(RestartRequestEvent event) {
        doRequest();
    }

    @Subscribe
    public void onLoginFailedEvent(LoginFailedEvent event) {
        final Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the current task, so Back from the login
        // screen cannot return to this one.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @OnClick(R.id.imageView_branchEmail)
    public void onBranchMailClick() {
        // A tap before data arrives, or after only failures, is ignored because recapitulation is
        // still null.
        if (recapitulation != null)
            sendIntent(ButtonReceiver.MAIL_ACTION_BRANCH, recapitulation.getBranchMail());
    }

    @OnClick(R.id.imageView_branchPhone)
    public void onBranchPhoneClick() {
        if (recapitulation != null)
            sendIntent(ButtonReceiver.CALL_ACTION_BRANCH, recapitulation.getBranchPhone());
    }

    @OnClick(R.id.imageView_salesPhone)
    public void onSalesPhoneClick() {
        if (recapitulation != null)
            sendIntent(ButtonReceiver.CALL_ACTION_SALES, recapitulation.getSalespersonPhone());
    }

    @OnClick(R.id.imageView_salesEmail)
    public void onSalesMailClick() {
        if (recapitulation != null)
            sendIntent(ButtonReceiver.MAIL_ACTION_SALES, recapitulation.getSalespersonMail());
    }

    @OnClick(R.id.button_catalog)
    public void onCatalogClick() {
        // Actions that need no value pass null.
        sendIntent(ButtonReceiver.CATALOG_ACTION, null);
    }

    @OnClick(R.id.button_search)
    public void onSearchClick() {
        // The typed text is sent as is, including an empty string when the field is blank.
        sendIntent(ButtonReceiver.SEARCH_ACTION, editTextSearch.getText().toString());
    }

    @OnClick(R.id.layout_ordered)
    public void orderedClick() {
        sendIntent(ButtonReceiver.ORDERED_ACTION, null);
    }

    @OnClick(R.id.layout_overdue)
    public void overdueClick() {
        sendIntent(ButtonReceiver.OVERDUE_ACTION, null);
    }

    @OnClick(R.id.button_settings)
    public void onSettingsClick() {
        Intent settings = new Intent(this, SettingsActivity.class);
        // Request code 0; no result handling is declared in this class.
        startActivityForResult(settings, 0);
    }

    private void sendIntent(String action, String value) {
        // Every button action goes out as a broadcast built by ButtonIntentFactory from the action
        // and optional value, for whichever receiver registers for it.
        sendBroadcast(ButtonIntentFactory.getButtonIntent(action, value));
    }
}
