/*
 * Drives a home-screen widget that shows an account summary for a logged-in user and sign-in and
 * catalog buttons otherwise. Each received broadcast first builds a Dagger graph from
 * WidgetProviderModule and injects the API clients, version and preferences, and only then lets
 * the base class dispatch to onUpdate. onUpdate fills every widget with button texts and either
 * the logged-out layout with its click handlers or, via startLoad, an asynchronous recapitulation
 * request whose callbacks fill the logged-in layout. A 401 answer triggers a login with stored
 * credentials, then either a retry with the new session id or, if those credentials are refused, a
 * logout and an UPDATE_WIDGET broadcast that redraws the widget logged out.
 */
package com.valsanex.ecatmini.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.valsanex.ecatmini.R;
import com.valsanex.ecatmini.api.Account;
import com.valsanex.ecatmini.api.Auth;
import com.valsanex.ecatmini.model.Login;
import com.valsanex.ecatmini.model.Recapitulation;
import com.valsanex.ecatmini.modules.WidgetProviderModule;
import com.valsanex.ecatmini.receiver.ButtonReceiver;
import com.valsanex.ecatmini.utils.ButtonIntentFactory;
import com.valsanex.ecatmini.utils.LocaleHelper;
import com.valsanex.ecatmini.utils.SharedPreferencesUtil;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public class WidgetProvider extends AppWidgetProvider
{
	@Inject
	@Named("version")
	String				version;
	@Inject
	Auth				authApi;
    @Inject
    Account             accountApi;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

	/**
	 * Created at most once per instance, on the first broadcast; while it is null the injected
	 * fields above are also still null.
	 */
	private ObjectGraph	activityGraph;


	@Override
	public void onReceive (Context context, Intent intent)
	{
		if (activityGraph == null)
		{
			// Injection has to precede super.onReceive, because the base class calls onUpdate
			// directly and onUpdate reads sharedPreferencesUtil, accountApi and authApi.
			activityGraph = ObjectGraph.create(getModules(context).toArray());
			activityGraph.inject(this);
		}
		super.onReceive(context, intent);
	}


	/**
	 * Returns the module list for the graph; a subclass can override it to supply a different
	 * list.
	 */
	protected List<Object> getModules(Context context)
	{
		return Arrays.<Object> asList(new WidgetProviderModule(context));
	}

	@Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        Log.d(this.getClass().getSimpleName(), "Updating widget");

        // Update locale
        LocaleHelper.setLanguage(context, sharedPreferencesUtil.getLanguage());

        // Runs after the locale switch above, so every getString in the loop resolves in the
        // stored language.
        final int N = appWidgetIds.length;
        for (int i = 0; i < N; i++)
        {
            final int appWidgetId = appWidgetIds[i];

            // Get the layout for the widget and set the button texts
            final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
            // A fresh RemoteViews is built per widget id; the same object is later handed to
            // startLoad's callbacks, which keep adding actions to it and pushing it again.
            views.setTextViewText(R.id.button_catalog, context.getString(R.string.button_catalog));
            views.setTextViewText(R.id.button_not_logged_catalog, context.getString(R.string.button_catalog));
            views.setTextViewText(R.id.button_not_logged_login, context.getString(R.string.action_sign_in));
            appWidgetManager.updateAppWidget(appWidgetId, views);
            // Update widget to show the logged-out layout instantly
            if (!sharedPreferencesUtil.getLoggedIn())
            {
                // Logged out: the logged-in block and catalog button are hidden and the logged-out
                // block shown, and this is pushed at once, before the click handlers below are
                // attached.
                views.setViewVisibility(R.id.layout_logged_in, View.GONE);
                views.setViewVisibility(R.id.layout_logged_out, View.VISIBLE);
                views.setViewVisibility(R.id.button_catalog, View.GONE);
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }

            // In the logged-in case the layout stays as last drawn until the recapitulation
            // request succeeds and makes the logged-in block visible.
            if (sharedPreferencesUtil.getLoggedIn())
            {
                Log.d(this.getClass().getSimpleName(), "Updating for logged in user");
                startLoad(context, views, appWidgetManager, appWidgetId);
            }
            else
            {
                Log.d(this.getClass().getSimpleName(), "Updating for no user");
                // The not-logged catalog button is shown only when the
                // visibility_button_widget_catalog resource is true, so it can vary per resource
                // configuration.
                views.setViewVisibility(R.id.button_not_logged_catalog, context.getResources().getBoolean(R.bool.visibility_button_widget_catalog) ? View.VISIBLE : View.GONE);
                createPendingIntent(views, R.id.button_not_logged_catalog, context, ButtonReceiver.CATALOG_NOTLOGGEDIN_ACTION, null);
                createPendingIntent(views, R.id.button_not_logged_login, context, ButtonReceiver.ECAT_START, null);
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Shows the spinner, then requests the recapitulation; whichever callback ends the chain hides
     * the spinner, except on logout, where the UPDATE_WIDGET broadcast redraws the widget instead.
     */
    private void startLoad(final Context context, final RemoteViews views, final AppWidgetManager appWidgetManager, final int appWidgetId)
    {
        views.setViewVisibility(R.id.widget_progress, View.VISIBLE);
        accountApi.recapitulation(new Callback<Recapitulation>()
        {
            @Override
            public void success(Recapitulation recapitulation, Response response)
            {
                views.setViewVisibility(R.id.layout_logged_in, View.VISIBLE);
                views.setViewVisibility(R.id.layout_logged_out, View.GONE);
                views.setViewVisibility(R.id.button_catalog, View.VISIBLE);
                appWidgetManager.updateAppWidget(appWidgetId, views);

                views.setTextViewText(R.id.textView_ordered, recapitulation.getAmountInOrder());
                views.setTextViewText(R.id.textView_overdue, recapitulation.getOverdueAmount());
                views.setTextViewText(R.id.textView_salesName, recapitulation.getSalespersonName());
                views.setTextViewText(R.id.textView_branchName, recapitulation.getBranchName());

                // Each contact icon's broadcast carries its mail address or phone number as the
                // value, which ButtonReceiver passes on to the mail or dial intent.
                createPendingIntent(views, R.id.imageView_branchMail, context, ButtonReceiver.MAIL_ACTION_BRANCH, recapitulation.getBranchMail());
                createPendingIntent(views, R.id.imageView_branchPhone, context, ButtonReceiver.CALL_ACTION_BRANCH, recapitulation.getBranchPhone());
                createPendingIntent(views, R.id.imageView_salesMail, context, ButtonReceiver.MAIL_ACTION_SALES, recapitulation.getSalespersonMail());
                createPendingIntent(views, R.id.imageView_salesPhone, context, ButtonReceiver.CALL_ACTION_SALES, recapitulation.getSalespersonPhone());

                createPendingIntent(views, R.id.textView_ordered, context, ButtonReceiver.ORDERED_ACTION, null);
                createPendingIntent(views, R.id.textView_overdue, context, ButtonReceiver.OVERDUE_ACTION, null);

                // Everything is made visible first; the checks below then hide entries with empty
                // data, and because RemoteViews applies its actions in order, the later setting
                // wins.
                views.setViewVisibility(R.id.imageView_branchMail, View.VISIBLE);
                views.setViewVisibility(R.id.imageView_branchPhone, View.VISIBLE);
                views.setViewVisibility(R.id.imageView_salesMail, View.VISIBLE);
                views.setViewVisibility(R.id.imageView_salesPhone, View.VISIBLE);
                views.setViewVisibility(R.id.textView_ordered, View.VISIBLE);
                views.setViewVisibility(R.id.textView_overdue, View.VISIBLE);
                views.setViewVisibility(R.id.textView_salesName, View.VISIBLE);
                views.setViewVisibility(R.id.textView_branchName, View.VISIBLE);
                // Hide the sales and branch layouts if no mail is available
                views.setViewVisibility(R.id.salesLayout,
                        TextUtils.isEmpty(recapitulation.getSalespersonMail()) ? View.INVISIBLE : View.VISIBLE);
                // INVISIBLE rather than GONE keeps the empty block's space in the layout; for
                // example, an empty salesperson mail with a branch mail present hides only the
                // sales block.
                views.setViewVisibility(R.id.branchLayout, TextUtils.isEmpty(recapitulation.getBranchMail()) ? View.INVISIBLE : View.VISIBLE);

                // Handle empty info
                views.setViewVisibility(R.id.imageView_salesMail,
                        TextUtils.isEmpty(recapitulation.getSalespersonMail()) ? View.INVISIBLE : View.VISIBLE);
                // A null or empty value, per TextUtils.isEmpty, hides just that icon; a
                // salesperson with a mail but no phone keeps the mail icon and loses the phone
                // icon.
                views.setViewVisibility(R.id.imageView_salesPhone,
                        TextUtils.isEmpty(recapitulation.getSalespersonPhone()) ? View.INVISIBLE : View.VISIBLE);
                views.setViewVisibility(R.id.imageView_branchMail,
                        TextUtils.isEmpty(recapitulation.getBranchMail()) ? View.INVISIBLE : View.VISIBLE);
                views.setViewVisibility(R.id.imageView_branchPhone,
                        TextUtils.isEmpty(recapitulation.getBranchPhone()) ? View.INVISIBLE : View.VISIBLE);
                // Hide progress spinner
                views.setViewVisibility(R.id.widget_progress, View.GONE);
                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, views);

                // The logo and catalog handlers are set after the spinner update and need this
                // second push to take effect; the catalog broadcast carries the value open.
                createPendingIntent(views, R.id.image_logo, context, ButtonReceiver.ECAT_START, null);
                createPendingIntent(views, R.id.button_catalog, context, ButtonReceiver.CATALOG_ACTION, "open");
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }

            @Override
            public void failure(RetrofitError retrofitError)
            {
                // If 401 try to log in again to recover from stored credentials
                if (retrofitError.getResponse() != null && retrofitError.getResponse().getStatus() == 401)
                {
                    // Only a 401 response takes this path, retrying the session with the stored
                    // username and password; other failures, including those with no response,
                    // just hide the spinner.
                    authApi.login(new Auth.LoginToken(sharedPreferencesUtil.getUsername(),
                            sharedPreferencesUtil.getPassword()), new Callback<Login>()
                    {
                        @Override
                        public void success(Login login, Response response)
                        {
                            /** New session id **/
                            boolean renewed = false;
                            // Scans every header for a Set-Cookie whose value contains sessionid;
                            // if several match, the last one saved wins.
                            for (Header h : response.getHeaders())
                            {
                                if ((h.getName() != null) && (h.getName().equals("Set-Cookie")) && (h.getValue() != null)
                                        && (h.getValue().contains("sessionid")))
                                {
                                    // Takes the text from index 10 up to the first semicolon,
                                    // which assumes the value starts with the ten characters
                                    // sessionid=; for example, sessionid=abc123; Path=/ yields
                                    // abc123.
                                    sharedPreferencesUtil.saveSessionId(h.getValue().substring(10, h.getValue().indexOf(';')));
                                    renewed = true;
                                }
                            }
                            // Without a new session the load would be refused again
                            if (renewed)
                                startLoad(context, views, appWidgetManager, appWidgetId);
                            else
                                hideProgress(views, appWidgetManager, appWidgetId);
                        }

                        @Override
                        public void failure(RetrofitError retrofitError)
                        {
                            // If the stored credentials are rejected too, log out
                            if (retrofitError.getResponse() != null && retrofitError.getResponse().getStatus() == 401)
                            {
                                // Save in widget prefs
                                sharedPreferencesUtil.saveLoggenIn(false);
                                // With the logged-in flag cleared, the onUpdate reached through
                                // ButtonReceiver's UPDATE_WIDGET case takes the logged-out path.
                                sharedPreferencesUtil.saveSessionId(null);
                                // Broadcast update widget for no logged in user
                                context.sendBroadcast(ButtonIntentFactory.getButtonIntent(ButtonReceiver.UPDATE_WIDGET, null));
                            }
                            else
                                hideProgress(views, appWidgetManager, appWidgetId);
                        }
                    });
                }
                else
                    hideProgress(views, appWidgetManager, appWidgetId);
            }
        });
    }


    /**
     * Fallback for failures that keep the current layout: only the spinner is hidden and the
     * widget pushed again.
     */
    private void hideProgress(RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId)
    {
        views.setViewVisibility(R.id.widget_progress, View.GONE);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

	private void createPendingIntent (RemoteViews views, int id, Context context, String action, String value)
	{
		// The view id serves as the request code, so PendingIntents for different views are kept
		// apart even when their intents match.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, ButtonIntentFactory.getButtonIntent(action, value),
				0);
		views.setOnClickPendingIntent(id, pendingIntent);
	}
}
