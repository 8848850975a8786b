/*
 * Stand-in for the crash-reporting SDK's Fabric entry point, which no registry here serves. It
 * holds only what Application.onCreate calls: it logs the kits that it is given and sends nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {

    /**
     * Accepts any objects, unlike Fabric, which takes only Kit instances.
     */
    public static void with(Context context, Object... kits) {
        Log.d("Fabric", "stand-in: crash reporting kits " + Arrays.toString(kits) + " not started");
    }
}
