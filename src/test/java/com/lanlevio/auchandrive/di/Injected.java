package com.lanlevio.auchandrive.di;

import java.lang.reflect.Field;

/**
 * Reads what the app's graph injected into a screen (first injected through
 * DIManagerAuchanDrive.getAppComponent().inject), for tests outside the screen's package.
 */
public final class Injected {

    private Injected() {
    }

    /** The screen's field of the given type. */
    public static <T> T field(Object screen, Class<T> type) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() == type) {
                    try {
                        field.setAccessible(true);
                        return type.cast(field.get(screen));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("no " + type.getName() + " field in " + screen.getClass().getName());
    }
}
