package com.lanlevio.edrive.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Collections {

    /**
     * Separator of collectionToString. Entries sent to the web service may themselves hold ','
     * and ':' (e.g. "android,123,2" or "123:1"), so the entries are joined with ';'.
     */
    public static final String SEPARATOR = ";";

    private Collections() {
    }

    /**
     * Joins the entries in iteration order, e.g. ["12", "34"] gives "12;34"; an empty
     * collection gives "".
     */
    public static String collectionToString(Collection<String> collection) {
        return TextUtils.join(SEPARATOR, collection);
    }

    /**
     * @return a new list with the first count elements of list, or all of them if it is shorter
     */
    public static <T> List<T> head(List<T> list, int count) {
        return new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }
}
