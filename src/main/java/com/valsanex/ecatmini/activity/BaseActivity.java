/*
 * Base class for the app's screens. onCreate builds a per-activity object graph from getModules
 * and injects the bus, preferences and version fields. It then applies the saved language,
 * inflates the layout named by the subclass's ContentView annotation and binds the views. The bus
 * is registered in onStart and unregistered in onStop, so subscriber methods in subclasses get
 * events only while the screen is started. showProgress swaps the content and progress views.
 */
package com.valsanex.ecatmini.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valsanex.ecatmini.BuildConfig;
import com.valsanex.ecatmini.ContentView;
import com.valsanex.ecatmini.R;
import com.valsanex.ecatmini.modules.ActivityModule;
import com.valsanex.ecatmini.receiver.ButtonReceiver;
import com.valsanex.ecatmini.utils.ButtonIntentFactory;
import com.valsanex.ecatmini.utils.LocaleHelper;
import com.valsanex.ecatmini.utils.SharedPreferencesUtil;
import com.squareup.otto.Bus;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public abstract class BaseActivity extends Activity {

    /**
     * Set in onCreate and cleared in onDestroy, so getActivityGraph returns null before creation
     * and after destruction.
     */
    private ObjectGraph activityGraph;
    @Nullable
    @Bind(R.id.progress)
    ProgressBar progressBar;
    @Nullable
    @Bind(R.id.content)
    View content;
    @Inject
    Bus bus;
    @Nullable
    @Bind(R.id.textView_version)
    TextView textViewVersion;
    @Inject
    @Named("version")
    String version;
    @Nullable
    @Bind(R.id.link_contact)
    TextView linkContact;
    @Nullable
    @Bind(R.id.link_elit)
    TextView linkElit;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before the language call, because sharedPreferencesUtil is null until
        // the graph fills it.
        activityGraph = ObjectGraph.create(getModules().toArray());
        activityGraph.inject(this);

        // Set language
        LocaleHelper.setLanguage(this, sharedPreferencesUtil.getLanguage());
        setContentView();
    }

    private void setContentView() {
        // getClass is the runtime subclass, so LoginActivity's annotation supplies
        // R.layout.activity_login. Without the annotation no layout is set here.
        ContentView annotation = getClass().getAnnotation(ContentView.class);
        if (annotation != null) {
            setContentView(annotation.value());
        }
        // Binding happens after the layout is set so the views it looks up already exist.
        ButterKnife.bind(this);

        // Set version info
        if (textViewVersion != null) {
            // The version text is set in every build but is visible only when DEBUG is true.
            if (BuildConfig.DEBUG) {
                textViewVersion.setVisibility(View.VISIBLE);
            } else {
                textViewVersion.setVisibility(View.GONE);
            }
            textViewVersion.setText(version);
        }
        // Underline links
        if (linkContact != null) {
            // OR-ing the flag keeps the existing paint flags and adds only the underline.
            linkContact.setPaintFlags(linkContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        if (linkElit != null) {
            linkElit.setPaintFlags(linkElit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @Nullable
    @OnClick(R.id.link_elit)
    public void onElitClicked() {
        sendBroadcast(ButtonIntentFactory.getButtonIntent(ButtonReceiver.ELIT_ACTION, null));
    }

    @Nullable
    @OnClick(R.id.link_contact)
    public void onContactClicked() {
        sendBroadcast(ButtonIntentFactory.getButtonIntent(ButtonReceiver.CONTACT_ACTION, null));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result recreates the activity, whatever the codes are, so onCreate runs
        // again and rereads the saved language.
        recreate();
    }

    @Override
    protected void onDestroy() {
        activityGraph = null;
        super.onDestroy();
    }

    /**
     * A list of modules to use for the individual activity graph. Subclasses can override this
     * method to provide additional modules provided they call {@code super.getModules()}.
     */
    protected List<Object> getModules() {
        // Arrays.asList gives a fixed-size list, so an override must copy it into a new list
        // before adding modules.
        return Arrays.<Object>asList(new ActivityModule(this));
    }

    public ObjectGraph getActivityGraph() {
        return activityGraph;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registering here and unregistering in onStop limits delivery of bus posts to this
        // activity's started period.
        bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        bus.unregister(this);
    }

    /**
     * Needs both the content and progress views in the layout, because they are dereferenced here
     * without the null checks used elsewhere.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public void showProgress(final boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // With show true, content goes GONE and fades to alpha 0, while the progress bar turns
            // VISIBLE and fades to 1. The end listeners set the same visibility again once the
            // fade finishes.
            content.setVisibility(show ? View.GONE : View.VISIBLE);
            content.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    content.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            // SRC_IN tints the indeterminate spinner drawable with the blue color resource.
            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_IN);
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            progressBar.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // On older platforms the two views are simply toggled, with no animation.
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            content.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }
}
