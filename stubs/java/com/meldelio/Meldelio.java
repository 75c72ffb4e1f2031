// Stand-in for com.meldelio.Meldelio, the entry point of the Meldelio instrumentation SDK (not
// served by any registry). Events, views and notifications are accepted and dropped; the SDK keeps
// the application's context and its own shared preferences.
package com.meldelio;

import android.content.Context;
import android.view.View;

public final class Meldelio {

    private static final String PREFS_NAME = "meldelio";

    private static volatile Context context;

    private static final EventManager eventManager = new EventManager();

    private Meldelio() {
    }

    public static void bootstrap(Context ctx, String account, String appKey) {
        context = ctx.getApplicationContext();
    }

    /** Instance methods report here; the first Context among the targets gives the app context. */
    public static void evaluateEvent(Object target, String methodName, Object[] args) {
        if (context == null && target instanceof Context) {
            context = ((Context) target).getApplicationContext();
        }
    }

    /** Static methods report here, with their class name. */
    public static void evaluateEvent(Object target, String className, String methodName, Object[] args) {
    }

    public static void processView(Object component, String callback) {
    }

    public static void getViewReturnValue(View view, int position) {
    }

    public static void evaluateNotification(NamedValue tag) {
    }

    public static Context getContext() {
        return context;
    }

    public static EventManager getEventManager() {
        return eventManager;
    }

    public static void saveStringToSharedPrefs(String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getStringFromSharedPrefsForKey(String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
