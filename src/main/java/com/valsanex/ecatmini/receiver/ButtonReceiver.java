/*
 * Handles the widget's button broadcasts: each one names a destination, and the receiver turns it
 * into a dial or mail intent, a browser page, the login screen, or a widget refresh. The
 * destination and an optional value are read from extras keyed by the WidgetProvider and
 * Recapitulation class names. Browser links to account pages embed the stored username and the
 * password passed through HashHelper.makeMD5 as query parameters.
 */
package com.valsanex.ecatmini.receiver;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.valsanex.ecatmini.R;
import com.valsanex.ecatmini.activity.LoginActivity;
import com.valsanex.ecatmini.model.Recapitulation;
import com.valsanex.ecatmini.provider.WidgetProvider;
import com.valsanex.ecatmini.utils.HashHelper;
import com.valsanex.ecatmini.utils.SharedPreferencesUtil;

import java.util.Arrays;

public class ButtonReceiver extends BroadcastReceiver
{
	/**
	 * Values of the destination extra; each has its own case in onReceive.
	 */
	public static final String		CATALOG_ACTION				= "catalog";
    public static final String      CATALOG_NOTLOGGEDIN_ACTION  = "notloggedin_catalog";
    public static final String      SEARCH_ACTION               = "search";
	public static final String		ELIT_ACTION					= "elit";
	public static final String		UPDATE_WIDGET				= "update_widget";
	public static final String		ECAT_START					= "start";
    public static final String      ORDERED_ACTION              = "ordered";
    public static final String      OVERDUE_ACTION              = "overdue";
    public static final String      MAIL_ACTION_SALES           = "salesMail";
    public static final String      MAIL_ACTION_BRANCH          = "branchMail";
    public static final String      CALL_ACTION_SALES           = "salesPhone";
    public static final String      CALL_ACTION_BRANCH          = "branchPhone";
    public static final String      CONTACT_ACTION              = "contact";

	@Override
	public void onReceive (Context context, Intent intent)
	{
		// getExtras must be non-null and carry the destination, since a switch on a null String
		// throws NullPointerException; a destination matching no case is ignored.
		String destination = intent.getExtras().getString(WidgetProvider.class.getName());
        String extra = intent.getExtras().getString(Recapitulation.class.getName());
        // Created per broadcast; only the catalog, search, ordered and overdue cases read it.
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(context);

        switch (destination)
        {
            case CALL_ACTION_SALES:
                callNumber(context, extra);
                break;
            case MAIL_ACTION_SALES:
                sendEmail(context, extra);
                break;

            case CALL_ACTION_BRANCH:
                callNumber(context, extra);
                break;
            case MAIL_ACTION_BRANCH:
                sendEmail(context, extra);
                break;

            // Opens the mini_uri base address with no credentials.
            case CATALOG_NOTLOGGEDIN_ACTION:
                String uriNotLoggedIn = context.getString(R.string.mini_uri);
                startBrowser(context, uriNotLoggedIn);
                break;

            case CATALOG_ACTION:
				// For example, a username a b is sent as a%20b in loginuser, and loginpass carries
				// the makeMD5 result, not the plain password.
				String uri = context.getString(R.string.mini_uri) + "/preloginpage?loginuser="
                        + Uri.encode(sharedPreferencesUtil.getUsername()) + "&loginpass="
						+ HashHelper.makeMD5(sharedPreferencesUtil.getPassword());
				startBrowser(context, uri);
				break;

            case SEARCH_ACTION:
                // Same prelogin link, plus the encoded value as fulltext.
                String searchUri = context.getString(R.string.mini_uri) + "/preloginpage?loginuser=" + Uri.encode(sharedPreferencesUtil.getUsername())
                        + "&loginpass=" + HashHelper.makeMD5(sharedPreferencesUtil.getPassword()) + "&fulltext=" + Uri.encode(extra);
				startBrowser(context, searchUri);
				break;

            case ORDERED_ACTION:
                // redirect sends the logged-in session on to account/orders.
                String orderedUri = context.getString(R.string.mini_uri) + "/preloginpage?loginuser=" + Uri.encode(sharedPreferencesUtil.getUsername())
                        + "&loginpass=" + HashHelper.makeMD5(sharedPreferencesUtil.getPassword())
                        + "&redirect=account/orders";
                startBrowser(context, orderedUri);
                break;

            case OVERDUE_ACTION:
                // The redirect path carries the open, closed and overdue filter segments without
                // encoding.
                String overdueUri = context.getString(R.string.mini_uri) + "/preloginpage?loginuser=" + Uri.encode(sharedPreferencesUtil.getUsername())
                        + "&loginpass=" + HashHelper.makeMD5(sharedPreferencesUtil.getPassword())
                        + "&redirect=account/invoices/open:0+closed:0+overdue:1";
                startBrowser(context, overdueUri);
                break;

            case CONTACT_ACTION:
                String emailContact = context.getString(R.string.mail_contact);
                sendEmail(context, emailContact);
                break;

			case ELIT_ACTION:
				String elitUrl = context.getString(R.string.elit_url);
				startBrowser(context, elitUrl);
				break;

            case ECAT_START:
                Intent startEcat = new Intent(context, LoginActivity.class);
                // NEW_TASK is needed to start an activity from a receiver's context; together with
                // CLEAR_TASK, any existing task of LoginActivity is cleared first.
                startEcat.setFlags(startEcat.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(startEcat);
                break;

			case UPDATE_WIDGET:
				Intent update = new Intent(context, WidgetProvider.class);
				update.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

				// Collects the ids of every placed widget of this provider; an explicit update
				// intent with these ids makes AppWidgetProvider call WidgetProvider.onUpdate, and
				// with an empty array it calls nothing.
				int[] ids = AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(
						new ComponentName(context.getApplicationContext(), WidgetProvider.class));
				Log.d(this.getClass().getSimpleName(), "Updating widget with " + ids.length + " ids " + Arrays.toString(ids));
				update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);

				context.sendBroadcast(update);
				break;
		}
	}

    private void callNumber(Context context, String phoneNumber)
    {
        // ACTION_DIAL only opens the dialer with the number filled in; fromParts encodes it as the
        // tel scheme-specific part.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
        dialIntent.setFlags(dialIntent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(dialIntent);
    }

    private void sendEmail(Context context, String address)
    {
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        mailIntent.setType("text/html");
        // EXTRA_EMAIL expects an array, so the single address is wrapped; the text/html type
        // decides which apps can handle the send.
        mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        mailIntent.setFlags(mailIntent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mailIntent);
    }

    private void startBrowser(Context context, String uri)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse accepts the string as is, so every URL built above must already be encoded
        // where needed.
        browserIntent.setData(Uri.parse(uri));
        browserIntent.setFlags(browserIntent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(browserIntent);
    }
}
