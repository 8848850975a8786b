/*
 * Switches the app's resource locale at runtime to the given language code.
 */
package com.valsanex.ecatmini.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LocaleHelper {
    // Changes the app locale to specified one
    public static void setLanguage(Context context, String language) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The application context's configuration is the one changed, so the new locale applies
        // app-wide and not only to the passed context; the display metrics are passed back
        // unchanged.
        Configuration conf = context.getApplicationContext().getResources().getConfiguration();
        conf.locale = new Locale(language);
        context.getApplicationContext().getResources().updateConfiguration(conf, dm);
    }
}
