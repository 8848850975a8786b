/*
 * Builds a broadcast Intent that carries an action string and a value, each stored as an extra
 * under a class's fully qualified name.
 */
package com.valsanex.ecatmini.utils;

import android.content.Intent;

import com.valsanex.ecatmini.model.Recapitulation;
import com.valsanex.ecatmini.provider.WidgetProvider;

public class ButtonIntentFactory {

    public static Intent getButtonIntent(String action, String value) {
        Intent intent = new Intent();
        intent.setAction("com.valsanex.ecatmini.BROADCAST");
        // Receivers must read these extras using the same class-name keys.
        intent.putExtra(WidgetProvider.class.getName(), action);
        intent.putExtra(Recapitulation.class.getName(), value);

        return intent;
    }
}
