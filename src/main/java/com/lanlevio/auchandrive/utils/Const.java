/*
 * Holds the French locale used as the default, e.g. by DateUtils date formatting.
 */
package com.lanlevio.auchandrive.utils;

import java.util.Locale;

public class Const {
    public static final Locale DEFAULT_LOCALE = Locale.FRANCE;
}
