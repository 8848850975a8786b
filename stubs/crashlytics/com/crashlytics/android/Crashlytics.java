/*
 * Stand-in for the crash-reporting SDK's Crashlytics kit, which no registry here serves. It holds
 * only what Application.onCreate calls and reports nothing anywhere.
 */
package com.crashlytics.android;

public class Crashlytics {

    public static class Builder {
        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
