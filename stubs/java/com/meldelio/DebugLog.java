// Stand-in for com.meldelio.DebugLog of the Meldelio instrumentation SDK (not served by any
// registry). Debug logging is off; the log methods write to logcat.
package com.meldelio;

import android.util.Log;

public final class DebugLog {

    private static final String TAG = "Meldelio";

    private DebugLog() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean shouldLogExceptions() {
        return false;
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "exception", t);
    }

    public static void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** Short name of shouldLogExceptions(). */
    public static boolean h() {
        return shouldLogExceptions();
    }

    /** Short name of logException(Throwable). */
    public static void c(Throwable t) {
        logException(t);
    }
}
