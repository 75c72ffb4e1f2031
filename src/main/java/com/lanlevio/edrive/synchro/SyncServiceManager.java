package com.lanlevio.edrive.synchro;

/**
 * Starts and schedules the data and user synchronisations and keeps their last dates.
 */
public interface SyncServiceManager {

    /**
     * Starts SyncService for a data (patch client) synchronisation.
     */
    void startDataSyncService(boolean sendBroadcast);

    /**
     * Starts SyncService for a user (cart, lists, orders...) synchronisation.
     */
    void startUserSyncService(boolean sendBroadcast);

    /**
     * Schedules the daily data synchronisation.
     */
    void scheduleSyncService();

    /**
     * @return true if the date was stored
     */
    boolean saveDateSynchroOfData(long dateTime);

    /**
     * @return true if the date was stored
     */
    boolean saveDateSynchroOfUser(long dateTime);

    /**
     * @return the older of the two synchronisation dates, in milliseconds
     */
    long getLastSynchroDate();

    boolean mustLaunchSynchro();

    /**
     * @return true when the chosen synchronisation dates are more than hourDiff hours old
     */
    boolean mustLaunchSynchro(int hourDiff, boolean key_data, boolean key_user);
}
