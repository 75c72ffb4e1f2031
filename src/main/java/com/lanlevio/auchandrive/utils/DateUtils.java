/*
 * Parses and formats "yyyy-MM-dd HH:mm:ss" date strings with one shared SimpleDateFormat in the
 * default locale. It also tests whether a calendar falls within a number of hours of now.
 */
package com.lanlevio.auchandrive.utils;

import android.support.annotation.Nullable;
import android.util.Log;

import com.meldelio.Meldelio;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class DateUtils {

    private static final String TAG = DateUtils.class.getCanonicalName();
    private static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss", Const.DEFAULT_LOCALE);

    @Nullable
    public static Date parseApiDate(String date) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.DateUtils", "parseApiDate", new Object[]{date});
        try {
            return DEFAULT_DATE_FORMAT.parse(date);
        } catch (ParseException e) {
            Log.d(TAG, "Error parsing date : " + date + ". Returning a null date");
            return null;
        }
    }

    /**
     * @return true if the date of {@code calendar} lies strictly between now minus {@code hours}
     * and now plus {@code hours}; false otherwise
     */
    public static boolean isDateInIntervalHoursFromNow(int hours, Calendar calendar) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.DateUtils", "isDateInIntervalHoursFromNow",
                new Object[]{Integer.valueOf(hours), calendar});
        // Both bounds come from getInstance at call time and the comparison is strict; e.g. hours
        // 2 at 12:00 accepts 13:59 but not 14:00. A negative hours value puts the forward bound
        // before the backward one, so the result is then always false.
        Calendar calendarForward = Calendar.getInstance();
        Calendar calendarBackWard = Calendar.getInstance();
        calendarForward.add(Calendar.HOUR_OF_DAY, hours);
        calendarBackWard.add(Calendar.HOUR_OF_DAY, -hours);
        return calendarForward.getTimeInMillis() > calendar.getTimeInMillis() && calendar.getTimeInMillis() > calendarBackWard.getTimeInMillis();
    }

    public static String format(Calendar calendar) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.DateUtils", "format", new Object[]{calendar});
        // Uses the same pattern as parseApiDate, so its output parses back with parseApiDate to
        // the second.
        return DEFAULT_DATE_FORMAT.format(calendar.getTime());
    }
}
