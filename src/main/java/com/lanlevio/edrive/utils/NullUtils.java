/*
 * Static checks for strings, collections and maps that are true for null or for a value of size
 * zero.
 */
package com.lanlevio.edrive.utils;

import java.util.Collection;
import java.util.Map;

public final class NullUtils {

    private NullUtils() {
    }

    public static boolean isNullOrEmpty(String string) {
        // Whitespace counts as content, so " " is not empty.
        return string == null || string.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
