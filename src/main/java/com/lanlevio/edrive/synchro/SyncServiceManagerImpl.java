/*
 * Starts the data and user sync services on demand, schedules a daily data sync through
 * AlarmManager, and keeps the last data and user sync times in a private SharedPreferences file.
 * The two save methods write the timestamps that getLastSynchroDate and both mustLaunchSynchro
 * overloads read back to decide whether a new sync is due. The constructor injects the context and
 * alarm manager, and every method depends on them.
 */
package com.lanlevio.edrive.synchro;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lanlevio.edrive.di.DIManagerEdrive;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class SyncServiceManagerImpl implements SyncServiceManager {

    /**
     * Name of the preference file; DATE_DATA and DATE_USER are the keys of the two
     * epoch-millisecond timestamps stored in it.
     */
    protected static final String KEY = "sync.store";
    protected static final String DATE_DATA = "sync.date.data";
    protected static final String DATE_USER = "sync.date.user";

    @Inject
    protected Context mContext;
    @Inject
    protected AlarmManager mAlarmManager;

    /**
     * Fills mContext and mAlarmManager from the shared component, so they are set before any
     * method below runs.
     */
    public SyncServiceManagerImpl() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void startDataSyncService(boolean sendBroadcast) {
        Intent intent = SyncService.newDataSyncServiceIntent(mContext, sendBroadcast);
        mContext.startService(intent);
    }

    @Override
    public void startUserSyncService(boolean sendBroadcast) {
        Intent intent = SyncService.newUserSyncServiceIntent(mContext, sendBroadcast);
        mContext.startService(intent);
    }

    @Override
    public void scheduleSyncService() {

        Intent syncIntent = SyncService.newDataSyncServiceIntent(mContext, false);

        // With FLAG_CANCEL_CURRENT and the fixed request code 0, each call replaces any earlier
        // pending intent for the same data-sync intent.
        PendingIntent pendingIntent = PendingIntent.getService(mContext, 0, syncIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTimeInMillis(System.currentTimeMillis());
        // The first trigger is 24 hours ahead with the hour forced to 2, while minutes and seconds
        // stay as they are now: at 15:40 on day D it becomes 02:40 on D+1, and at 01:10 on D it
        // becomes 02:10 on D+1.
        cal.add(Calendar.HOUR, 24);
        cal.set(Calendar.HOUR_OF_DAY, 2);

        // Cancelling first means repeated calls leave a single repeating alarm.
        mAlarmManager.cancel(pendingIntent);

        mAlarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    @Override
    public boolean saveDateSynchroOfData(long dateTime) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
        editor.putLong(DATE_DATA, dateTime);
        // commit writes synchronously and returns whether the value was stored.
        return editor.commit();
    }

    @Override
    public boolean saveDateSynchroOfUser(long dateTime) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
        editor.putLong(DATE_USER, dateTime);
        return editor.commit();
    }

    @Override
    public long getLastSynchroDate() {
        // Serves as the default for missing keys. With nothing stored the result is the current
        // time, and with one key stored it is the older of that value and now.
        long aCurrentDateTime = System.currentTimeMillis();

        SharedPreferences sharedPref = mContext.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        long aData = sharedPref.getLong(DATE_DATA, aCurrentDateTime);
        long aUser = sharedPref.getLong(DATE_USER, aCurrentDateTime);

        // Returns the earlier of the two dates.
        return aData > aUser ? aUser : aData;
    }

    @Override
    public boolean mustLaunchSynchro() {
        // With 2 hours and both keys, a sync is due as soon as either stored date is more than 2
        // hours old.
        return mustLaunchSynchro(2, true, true);
    }

    @Override
    public boolean mustLaunchSynchro(int hourDiff, boolean key_data, boolean key_user) {
        SharedPreferences sharedPref = mContext.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        long aCurrentDateTime = System.currentTimeMillis();

        // A missing date defaults to now, so that key's threshold lies hourDiff hours ahead and,
        // for a positive hourDiff, cannot make a sync due on its own.
        long aData = sharedPref.getLong(DATE_DATA, aCurrentDateTime);
        long aUser = sharedPref.getLong(DATE_USER, aCurrentDateTime);

        Calendar aDateDataToCompare = Calendar.getInstance(Locale.getDefault());
        aDateDataToCompare.setTimeInMillis(aData);
        aDateDataToCompare.add(Calendar.HOUR, hourDiff);

        Calendar aDateUserToCompare = Calendar.getInstance(Locale.getDefault());
        aDateUserToCompare.setTimeInMillis(aUser);
        aDateUserToCompare.add(Calendar.HOUR, hourDiff);

        // If key_data is false, the user threshold is used whatever key_user is. If key_data is
        // true and key_user is false, the data threshold is used. If both are true, the earlier
        // threshold is used. Example: data at 08:00, user at 09:30 and hourDiff 2 give 10:00 and
        // 11:30, so the threshold is 10:00 and the method returns true at 10:15.
        long respectCompare = !key_data ? aDateUserToCompare.getTimeInMillis() : !key_user ? aDateDataToCompare.getTimeInMillis() : aDateDataToCompare.getTimeInMillis() < aDateUserToCompare.getTimeInMillis() ? aDateDataToCompare.getTimeInMillis() : aDateUserToCompare.getTimeInMillis();

        return aCurrentDateTime > respectCompare;
    }
}
