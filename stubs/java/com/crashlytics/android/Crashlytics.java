// Stand-in for com.crashlytics.android.Crashlytics of the Crashlytics SDK (not served by any
// registry). Breadcrumbs and keys go to logcat; nothing is reported.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void setString(String key, String value) {
        Log.d(TAG, key + "=" + value);
    }

    public static void setUserIdentifier(String identifier) {
        Log.d(TAG, "user=" + identifier);
    }
}
