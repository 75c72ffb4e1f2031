// Stand-in for com.crittercism.app.Crittercism of the Crittercism SDK (not served by any
// registry). Everything goes to logcat; nothing is reported.
package com.crittercism.app;

import android.content.Context;
import android.util.Log;

public final class Crittercism {

    private static final String TAG = "Crittercism";

    private Crittercism() {
    }

    public static void initialize(Context context, String appId) {
    }

    public static void setUsername(String username) {
        Log.d(TAG, "user=" + username);
    }

    public static void logHandledException(Throwable t) {
        Log.w(TAG, "handled exception", t);
    }
}
