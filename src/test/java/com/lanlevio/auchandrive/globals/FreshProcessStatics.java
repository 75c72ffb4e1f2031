package com.lanlevio.auchandrive.globals;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric keeps the app's static fields from one test to the next, where a device starts each
 * application in a new process. Before each test's application is created, this gives Config's
 * static hosts back their initial value, so the first Config instance (the data layer's) fills its
 * environment URLs as it does in a new process (a second instance finds BASE_URL set and leaves
 * its RANKING_SUMMARY and image URLs null).
 */
public class FreshProcessStatics implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            for (String name : new String[]{"BASE_URL", "SUGGEST_PRODUCT_BASE_URL"}) {
                Field field = Config.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, "");
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
