/*
 * Formats a string whose first placeholder receives a colour as "#RRGGBB" hex text and, in the
 * three-argument overload, whose second placeholder receives arg.
 */
package com.lanlevio.auchandrive.utils;

import android.support.annotation.ColorInt;

import com.meldelio.Meldelio;

public class ColorUtils {

    public static String getStringFormattedWithColor(String s, @ColorInt int c, String arg) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.ColorUtils", "getStringFormattedWithColor",
                new Object[]{s, Integer.valueOf(c), arg});
        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six upper-case digits; e.g.
        // 0xFF336699 gives "#336699" and 0xFF0000FF gives "#0000FF".
        int c2 = c & 0xFFFFFF;
        String colorRGB = String.format("#%06X", c2);
        return String.format(s, colorRGB, arg);
    }

    public static String getStringFormattedWithColor(String s, @ColorInt int c) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.ColorUtils", "getStringFormattedWithColor",
                new Object[]{s, Integer.valueOf(c)});
        int c2 = c & 0xFFFFFF;
        String colorRGB = String.format("#%06X", c2);
        return String.format(s, colorRGB);
    }
}
