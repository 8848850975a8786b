/*
 * Boots the whole app under Robolectric against a local ApiServer and prints the visible text of
 * the first screen. start brings the server up before the activity is built, so any request sent
 * during setup finds it. It resolves the launcher activity from the package manager rather than
 * naming a class. The finally block stops the server even when setup throws. print walks the view
 * tree depth-first.
 */
package com.valsanex.ecatmini;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsanex.ecatmini.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Starts the app in its host, Robolectric: the API server stand-in, the manifest's Application
 * (Robolectric creates it), then the launcher's activity, and prints what the screen shows.
 * Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The data path is relative, so it resolves against the working directory the test runs
        // in.
        ApiServer server = new ApiServer(ApiServer.PORT, new File(ApiServer.DATA));
        server.start();
        try {
            android.app.Application application = RuntimeEnvironment.getApplication();
            Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            System.out.println(application.getClass().getName() + " started; " + activity.getClass().getSimpleName() + " shows:");
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A view that is not visible hides its whole subtree, so the walk stops here rather than
        // printing hidden children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A view without an id gets no prefix; one with the id username prints as "[username]
            // " before its text.
            String id = view.getId() == View.NO_ID ? "" : "[" + view.getResources().getResourceEntryName(view.getId()) + "] ";
            // An empty view prints its hint in parentheses instead, so input fields show what they
            // ask for; with no hint set, this prints "(null)".
            System.out.println("  " + id + (text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
