package com.valsanex.ecatmini.modules;

import android.content.Context;

import com.valsanex.ecatmini.activity.LoginActivity;
import com.valsanex.ecatmini.activity.MainActivity;
import com.valsanex.ecatmini.activity.SettingsActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Root module for the activities: it supplies the activity as the Context that ContextModule and
 * ApiModule need, and so is complete.
 */
@Module(
        includes = {ContextModule.class},
        injects = {LoginActivity.class, MainActivity.class, SettingsActivity.class},
        library = true
)
public class ActivityModule {

    private final Context context;

    // The context given here is what every Context injection in a graph built from this module
    // receives.
    public ActivityModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

}
