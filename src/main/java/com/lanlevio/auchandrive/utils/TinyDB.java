package com.lanlevio.auchandrive.utils;

import android.content.Context;

import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;

/**
 * The app's default shared preferences, with a one-argument getBoolean.
 */
public class TinyDB extends SharedPreferencesManager {

    public TinyDB(Context context) {
        super(context);
    }

    /**
     * @return the stored value, or false when the key is absent
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }
}
