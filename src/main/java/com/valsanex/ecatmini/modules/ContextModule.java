/*
 * Dagger module that turns an Android Context into app-wide singletons: preference access, the
 * endpoint URL and API key from string resources, the installed version name and one Otto event
 * bus. It includes ApiModule so the strings it provides reach the RestAdapter and the interceptor.
 */
package com.valsanex.ecatmini.modules;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.valsanex.ecatmini.R;
import com.valsanex.ecatmini.utils.SharedPreferencesUtil;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * complete=false because Context itself must come from an including module.
 */
@Module(
        includes = {ApiModule.class},
        complete = false,
        library = true
)
public class ContextModule {

    @Provides
    @Singleton
    SharedPreferencesUtil provideSharedPreferencesUtil(Context context) {
        return new SharedPreferencesUtil(context);
    }

    @Provides
    @Named("endpoint_uri")
    @Singleton
    String provideEnpointUri(Context context) {
        return context.getResources().getString(R.string.endpoint_uri);
    }

    @Provides
    @Named(ApiModule.APIKEY)
    @Singleton
    String provideApiKey(Context context) {
        return context.getResources().getString(R.string.api_key);
    }

    @Provides
    @Named("version")
    @Singleton
    String provideVersion(Context context) {
        // Stays null when PackageManager cannot find this package; the error is logged and null is
        // returned instead of an exception.
        String versionName = null;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(ContextModule.class.getSimpleName(), e.getLocalizedMessage());
        }
        return versionName;
    }

    @Provides
    @Singleton
    Bus provideEventbus() {
        return new Bus();
    }
}
