package com.lanlevio.edrive.manager.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Reads and writes the app's default shared preferences (the file the data layer also uses for
 * IS_VOICE_USER). Objects and lists are stored as Gson JSON strings.
 */
public class SharedPreferencesManager {

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SharedPreferencesManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * @return the stored string, or "" when the key is absent
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * @return the object stored by putObject, or null when the key is absent or null was stored
     */
    public Object getObject(String key, Class<?> classOfObject) {
        return gson.fromJson(getString(key), classOfObject);
    }

    public void putObject(String key, Object object) {
        putString(key, gson.toJson(object));
    }

    /**
     * @return a new list of the stored strings, empty when the key is absent
     */
    public ArrayList<String> getListString(String key) {
        ArrayList<String> list = gson.fromJson(getString(key), new TypeToken<ArrayList<String>>() { }.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    public void putListString(String key, ArrayList<String> list) {
        putString(key, gson.toJson(list));
    }

    /**
     * @return a new list of the stored objects, each of classOfObject, empty when the key is absent
     */
    public ArrayList<Object> getListObject(String key, Class<?> classOfObject) {
        ArrayList<Object> list = gson.fromJson(getString(key), TypeToken.getParameterized(ArrayList.class, classOfObject).getType());
        return list == null ? new ArrayList<Object>() : list;
    }

    public void putListObject(String key, ArrayList<Object> list) {
        putString(key, gson.toJson(list));
    }
}
