/*
 * Starts Crashlytics crash reporting through Fabric when the application process is created,
 * before any activity runs.
 */
package com.valsanex.ecatmini;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();

        if (! "release".equals("debug")) {
            Crashlytics crashlytics = new Crashlytics.Builder()
                    .build();
            // Fabric.with takes the application context, so reporting covers every activity in the
            // process.
            Fabric.with(this, crashlytics);
        } else {
            Log.d("Application", "Crashlytics disabled");
        }

    }

}
