/*
 * A settings screen that shows the stored username, an optional version label and a language
 * picker, with save and logout actions. onCreate builds an activity-scoped Dagger graph from
 * getModules and injects the fields before init inflates the layout and binds the views. That
 * order means version and sharedPreferencesUtil are ready when init reads them. The bus is
 * registered from onStart to onStop. Save stores the chosen language code, applies it, broadcasts
 * a widget update and closes. Logout clears the stored credentials, broadcasts the same update and
 * restarts at LoginActivity in a fresh task.
 */
package com.valsanex.ecatmini.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

/**
 * The layout is named here and is also set explicitly in init.
 */
@ContentView(R.layout.activity_settings)
public class SettingsActivity extends ActionBarActivity {

    private ObjectGraph activityGraph;

    /**
     * The spinner lists these codes in this order. Each code needs a string resource named
     * "language_" plus the code, and a saved code's index here picks the preselected item.
     */
    private static final String[] LANGUAGES = {"cs", "de", "en", "fr", "it", "pl", "ro", "ru", "sk"};

    /**
     * Nullable views may be absent from a layout variant, and init checks each one for null before
     * use.
     */
    @Nullable @Bind(R.id.textView_version)
    TextView textViewVersion;
    @Bind(R.id.textView_username)
    TextView textViewUsername;
    @Bind(R.id.spinner_language)
    Spinner spinnerLanguage;
    @Nullable @Bind(R.id.link_contact)
    TextView linkContact;
    @Nullable @Bind(R.id.link_elit)
    TextView linkElit;

    /**
     * Filled by activityGraph.inject in onCreate, before init runs.
     */
    @Inject @Named("version") String version;
    @Inject SharedPreferencesUtil sharedPreferencesUtil;
    @Inject Bus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getModules is protected, so a subclass can supply different modules for this graph.
        activityGraph = ObjectGraph.create(getModules().toArray());
        activityGraph.inject(this);

        init();
    }

    private void init()
    {
        // Inject your views with Butterknife
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        if (textViewVersion != null)
        {
            // The version text is still set on the label even though the label is hidden.
            textViewVersion.setVisibility(View.GONE);
            textViewVersion.setText(version);
        }
        textViewUsername.setText(sharedPreferencesUtil.getUsername());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        // SRC_ATOP keeps the arrow's alpha shape and paints it white.
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        String hexColor = "#ffffff";
        getSupportActionBar().setTitle(Html.fromHtml("<font color='"+hexColor+"'>"+getString(R.string.settings_label)+"</font>"));
        spinnerLanguage.setAdapter(new LanguagesAdapter(this));
        // getPosition gives the saved code's index in LANGUAGES, for example "en" gives 2. A code
        // that is not in the list gives -1.
        spinnerLanguage.setSelection(((ArrayAdapter)spinnerLanguage.getAdapter()).getPosition(sharedPreferencesUtil.getLanguage()));
        if (linkContact != null)
            linkContact.setPaintFlags(linkContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (linkElit != null)
            linkElit.setPaintFlags(linkElit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onDestroy() {
        // Drops the graph reference so the graph is not kept beyond the activity's life.
        activityGraph = null;
        super.onDestroy();
    }

    protected List<Object> getModules() {
        return Arrays.<Object>asList(new ActivityModule(this));
    }

    /**
     * An objectgraph to use with Dagger
     * @return ObjectGraph
     */
    public ObjectGraph getActivityGraph() {
        return activityGraph;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the activity receives bus events only while it is
        // started.
        bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    /**
     * Login state, session and credentials are cleared before the widget broadcast and the jump to
     * login.
     */
    @OnClick(R.id.button_logout) public void logOut() {
        sharedPreferencesUtil.saveLoggenIn(false);
        sharedPreferencesUtil.saveSessionId(null);
        sharedPreferencesUtil.savePassword("");
        sharedPreferencesUtil.saveUsername("");
        sendBroadcast(ButtonIntentFactory.getButtonIntent(ButtonReceiver.UPDATE_WIDGET, null));
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to this
        // screen after logout.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @OnClick(R.id.button_save) public void save()
    {
        // The adapter holds raw codes, so the selected item is a code such as "de" and not the
        // displayed name.
        sharedPreferencesUtil.saveLanguage((String)spinnerLanguage.getSelectedItem());
        // The language is read back from preferences, so the locale applied and logged is the
        // value actually stored.
        LocaleHelper.setLanguage(SettingsActivity.this, sharedPreferencesUtil.getLanguage());
        Log.i("Language", "Language changed to " + sharedPreferencesUtil.getLanguage());
        sendBroadcast(ButtonIntentFactory.getButtonIntent(ButtonReceiver.UPDATE_WIDGET, null));
        finish();
    }

    @Nullable @OnClick(R.id.link_elit) public void onElitClicked()
    {
        sendBroadcast(ButtonIntentFactory.getButtonIntent(ButtonReceiver.ELIT_ACTION, null));
    }

    @Nullable @OnClick(R.id.link_contact) public void onContactClicked()
    {
        sendBroadcast(ButtonIntentFactory.getButtonIntent(ButtonReceiver.CONTACT_ACTION, null));
    }

    /**
     * Holds the language codes but shows their localized names, which are looked up through string
     * resources.
     */
    private static class LanguagesAdapter extends ArrayAdapter<String>
    {
        public LanguagesAdapter(Context context) {
            // row_spinner_selected is used for the closed spinner, and getDropDownView uses
            // row_spinner for the list rows.
            super(context, R.layout.row_spinner_selected);
            addAll(LANGUAGES);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            setText(view, position);
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and only a missing one is inflated.
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_spinner, parent, false);
            }
            setText(convertView, position);
            return convertView;
        }

        private void setText(View view, int position)
        {
            //look for language_de or language_cs or language_en or ...
            Log.i("Language", "looking for string " + getItem(position));
            // Both row layouts must contain a TextView with id android.R.id.text1.
            TextView tv = (TextView)view.findViewById(android.R.id.text1);
            // Builds a resource name such as "language_de". If no such resource exists,
            // getIdentifier returns 0 and getString throws.
            tv.setText(getContext().getString(getContext().getResources().getIdentifier("language_"+getItem(position), "string", getContext().getPackageName())));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) arrow closes the screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
