/*
 * Exercises SharedPreferencesManager under Robolectric. String lists, object lists and single
 * objects are each written through a separate instance and read back through a new one, so the
 * values must be persisted, not held by an instance. Absent keys and a null object come back as
 * empty values. A removed key is gone from the default shared preferences that the manager writes
 * to.
 */
package com.lanlevio.edrive.manager.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesManagerTest {

    /**
     * Declared static so it can be instantiated without an enclosing test instance when an object
     * of this class is read back.
     */
    public static class Item {
        String name;
        List<String> shops;

        Item(String name, List<String> shops) {
            this.name = name;
            this.shops = shops;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsAndObjectsComeBackFromANewInstance() {
        new SharedPreferencesManager(context).putListString("cugs", new ArrayList<>(Arrays.asList("12", "34")));
        new SharedPreferencesManager(context).putListObject("items", new ArrayList<Object>(Arrays.asList(
                new Item("a", Arrays.asList("924")), new Item("b", new ArrayList<String>()))));
        new SharedPreferencesManager(context).putObject("item", new Item("c", Arrays.asList("1", "2")));

        SharedPreferencesManager preferences = new SharedPreferencesManager(context);
        assertEquals(Arrays.asList("12", "34"), preferences.getListString("cugs"));
        // getListObject returns List<Object>, so each element is cast to Item before its fields
        // are read.
        List<Object> items = preferences.getListObject("items", Item.class);
        assertEquals(2, items.size());
        assertEquals("a", ((Item) items.get(0)).name);
        assertEquals(Arrays.asList("924"), ((Item) items.get(0)).shops);
        assertEquals(Arrays.asList("1", "2"), ((Item) preferences.getObject("item", Item.class)).shops);
    }

    @Test
    public void absentKeysGiveEmptyValues() {
        SharedPreferencesManager preferences = new SharedPreferencesManager(context);
        assertEquals("", preferences.getString("none"));
        assertNull(preferences.getObject("none", Item.class));
        assertTrue(preferences.getListString("none").isEmpty());
        assertTrue(preferences.getListObject("none", Item.class).isEmpty());

        // A null object stored under a key reads back as null, the same as a key never written.
        preferences.putObject("mbt_data", null);
        assertNull(preferences.getObject("mbt_data", Item.class));
    }

    @Test
    public void removeForgetsTheKeyInTheDefaultPreferences() {
        SharedPreferencesManager preferences = new SharedPreferencesManager(context);
        preferences.putBoolean("IS_VOICE_USER", true);
        // The data layer reads the same key from the default preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IS_VOICE_USER", false));
        preferences.remove("IS_VOICE_USER");
        // hasKey is false after remove, so remove deletes the entry instead of leaving a value
        // behind.
        assertFalse(preferences.hasKey("IS_VOICE_USER"));
    }
}
