/*
 * Passes deep links to listeners over the bus looked up by the id "deeplinks", and separately
 * keeps one deep link as JSON in shared preferences under PREFS_KEY_DEEPLINK. The two sides share
 * no state: post and used touch only the bus, while setDeeplink, getDeeplink and clearDeeplink
 * touch only the stored string. Every method first reports its name and arguments to
 * Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.deeplinking;

import android.content.Context;
import android.util.Log;

import com.meldelio.Meldelio;
import com.google.gson.Gson;
import com.lanlevio.bus.IkoBus;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;

public class DeepLinkingManagerImpl implements DeepLinkingManager {
    public static final String TAG = "DeepLinkingManagerImpl";
    public static final String PREFS_KEY_DEEPLINK = "PREFS_KEY_DEEPLINK";

    /**
     * Looked up once per manager instance, so register, unregister, post and used on one instance
     * all act on this same bus.
     */
    private IkoBus bus = IkoBus.getById("deeplinks");

    @Override
    public void register(Object activity) {
        Meldelio.evaluateEvent(this, "register", new Object[]{activity});
        bus.register(activity);
    }

    @Override
    public void unregister(Object activity) {
        Meldelio.evaluateEvent(this, "unregister", new Object[]{activity});
        bus.unregister(activity);
    }

    @Override
    public void used(DeepLink deeplink) {
        Meldelio.evaluateEvent(this, "used", new Object[]{deeplink});
        bus.removeStickyEvent(deeplink);
    }

    @Override
    public void setDeeplink(Context context, DeepLink deeplink) {
        Meldelio.evaluateEvent(this, "setDeeplink", new Object[]{context, deeplink});
        SharedPreferencesManager spm = new SharedPreferencesManager(context);
        // A new Gson is built per call; a null deeplink is written as the JSON text null, which
        // getDeeplink reads back as null.
        spm.putString(PREFS_KEY_DEEPLINK, new Gson().toJson(deeplink));
    }

    @Override
    public DeepLink getDeeplink(Context context) {
        Meldelio.evaluateEvent(this, "getDeeplink", new Object[]{context});
        SharedPreferencesManager spm = new SharedPreferencesManager(context);
        // If the stored string is null, Gson.fromJson returns null instead of throwing, so callers
        // of getDeeplink must handle a null DeepLink.
        return new Gson().fromJson(spm.getString(PREFS_KEY_DEEPLINK), DeepLink.class);
    }

    @Override
    public void clearDeeplink(Context context) {
        Meldelio.evaluateEvent(this, "clearDeeplink", new Object[]{context});
        SharedPreferencesManager spm = new SharedPreferencesManager(context);
        spm.remove(PREFS_KEY_DEEPLINK);
    }

    @Override
    public void post(DeepLink deeplink) {
        Meldelio.evaluateEvent(this, "post", new Object[]{deeplink});
        // Reads type and params before posting, so a null deeplink throws here and nothing reaches
        // the bus.
        Log.i(TAG, "DEEPLINK SENT :: \n Type :: " + deeplink.type + "\n" + " params :: " + deeplink.params);
        bus.postSticky(deeplink);
    }
}
