/*
 * Started and bindable service that runs data syncs and user-info updates one at a time on its own
 * background thread. onStartCommand turns the sync type in an intent into a handler message. The
 * handler appends the type to a FIFO queue and starts a job only when none is running. Each job's
 * success or error callback clears the running flag and pulls the next queued type. Progress and
 * outcomes go out as broadcasts, and a per-type boolean array, read through the binder, tells
 * whether each kind of sync is in progress.
 */
package com.lanlevio.edrive.synchro;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.SparseBooleanArray;

import com.lanlevio.base.BaseService;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.ProgressCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

/**
 * Service used to synchronize the data source with the server database, and also to update the user informations
 */
public class SyncService extends BaseService {

    /**
     * Sync type codes, used both as the intent extra value and as Message.what. 0 is kept to mean
     * "no type", because getInt returns 0 when the extra is missing.
     */
    private static final int DATA_SYNC_ID = 1;
    private static final int USER_SYNC_ID = 2;
    public static final String RESULT_OK = "ok";

    private static final String SEND_BROADCAST = "SEND_BROADCAST";
    private static final String SYNC_TYPE = "SYNC_TYPE";

    @Inject
    SynchroManager synchroManager;

    @Inject
    ArrayListManager arrayListManager;

    @Inject
    UserManager userManager;

    @Inject
    SyncServiceManager syncServiceManager;


    /**
     * Created in onCreate on a dedicated HandlerThread. Every queue access and job start happens
     * through it, never on the caller's thread.
     */
    private ServiceHandler serviceHandler;
    /**
     * Handed to bound clients so they can reach getService and the isRunning getters.
     */
    private final IBinder binder = new SyncServiceBinder();
    /**
     * Keyed by sync type code; true from the start of a job until its callback ends it. A key that
     * was never set reads as false.
     */
    private SparseBooleanArray servicesStates = new SparseBooleanArray(2);

    /**
     * Creates an intent that will trigger a data synchronization
     *
     * @param context       the application's context
     * @param sendBroadcast is set to true if the service needs to send broadcast after success or failure
     * @return the intent that will trigger a data synchronization
     */
    public static Intent newDataSyncServiceIntent(Context context, boolean sendBroadcast) {
        // The data-sync type and the broadcast flag are stored as extras; onStartCommand reads
        // only the type.
        Intent intent = new Intent(context, SyncService.class);
        intent.putExtra(SYNC_TYPE, DATA_SYNC_ID);
        intent.putExtra(SEND_BROADCAST, sendBroadcast);
        return intent;
    }

    /**
     * Creates an intent that will trigger a user data update
     *
     * @param context       the application's context
     * @param sendBroadcast is set to true if the service needs to send broadcast after success or failure
     * @return the intent that will trigger a user data update
     */
    public static Intent newUserSyncServiceIntent(Context context, boolean sendBroadcast) {
        // Same as the data-sync intent except for the type code, which selects the user-info
        // update branch in the handler.
        Intent intent = new Intent(context, SyncService.class);
        intent.putExtra(SYNC_TYPE, USER_SYNC_ID);
        intent.putExtra(SEND_BROADCAST, sendBroadcast);
        return intent;
    }

    /**
     * Creates a {@link SyncService}
     */
    public SyncService() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection comes first so the managers exist before any message can be handled. The
        // handler thread is then started and its Looper drives the ServiceHandler.
        DIManagerEdrive.getComponent().inject(this);

        // Create a new HandlerThread
        HandlerThread thread = new HandlerThread("SyncService");
        // Start the thread
        thread.start();
        // Get the HandlerThread's Looper and use it for the Handler
        serviceHandler = new ServiceHandler(thread.getLooper());
    }

    @Override
    public void onDestroy() {
        // Quitting the looper ends the background thread and drops any messages not yet handled.
        serviceHandler.getLooper().quit();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without a usable type are ignored; every path returns
        // START_STICKY_COMPATIBILITY.
        if (intent == null) {
            return START_STICKY_COMPATIBILITY;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return START_STICKY_COMPATIBILITY;
        }

        // A missing extra gives 0, which is treated as no request.
        int syncType = extras.getInt(SYNC_TYPE, 0);
        if (syncType == 0) {
            return START_STICKY_COMPATIBILITY;
        }

        // The sync type goes in Message.what, which is the value handleMessage reads.
        Message msg = serviceHandler.obtainMessage(syncType);
        msg.arg1 = startId;
        serviceHandler.sendMessage(msg);

        return START_STICKY_COMPATIBILITY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Reads the per-type state array; false unless a data sync has started and not yet called
     * back.
     */
    public boolean getDataSyncIsRunning() {
        return servicesStates.get(DATA_SYNC_ID);
    }

    public boolean getUserSyncIsRunning() {
        return servicesStates.get(USER_SYNC_ID);
    }

    public class SyncServiceBinder extends Binder {

        /**
         * Returns a reference to the sync service.
         *
         * @return a reference to the sync service
         */
        public SyncService getService() {
            return SyncService.this;
        }
    }

    /**
     * Runs on the service's handler thread. It serialises sync jobs: at most one is in flight, and
     * the rest wait in arrival order.
     */
    private final class ServiceHandler extends Handler {

        /**
         * Sync type codes waiting to run, in arrival order. Duplicates are kept, so two data-sync
         * intents queue two runs.
         */
        private LinkedList<Integer> messageQueue = new LinkedList<>();
        /**
         * Set when a job is claimed and cleared in its callback. volatile so a clear made on a
         * callback thread is seen by the handler thread.
         */
        private volatile boolean isRunning = false;

        ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // The handler locks itself, and tryToReadMessage uses the same lock, so adding and
            // removing queue entries cannot interleave.
            synchronized (this) {
                messageQueue.add(msg.what);
            }

            // Example: requests for data, user and data arrive. Data starts at once and leaves the
            // queue empty. User and data then wait as [user, data], and each starts when the job
            // before it calls back.
            tryToReadMessage();
        }

        private void tryToReadMessage() {
            int message;

            // Checking the flag, removing the head and claiming the flag happen under one lock, so
            // two callers cannot both start a job.
            synchronized (this) {
                if (isRunning) {
                    return;
                }
                try {
                    // An empty queue throws here, and that is read as nothing to run.
                    message = messageQueue.removeFirst();
                } catch (NoSuchElementException e) {
                    return;
                }

                isRunning = true;
            }

            // The job starts outside the lock, so new messages can still be queued while the sync
            // call is being set up.
            switch (message) {
                case DATA_SYNC_ID:

                    ProgressCallback dataSyncCallback = new ProgressCallback<String>() {
                        @Override
                        public void onProgress(int progress) {
                            // Each progress step goes out as a broadcast carrying the percentage
                            // under the extra key "PROGRESS".
                            Intent dataSyncProgress = new Intent();
                            dataSyncProgress.setAction("fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_DATA_SYNC_PROGRESS");
                            dataSyncProgress.putExtra("PROGRESS", progress);
                            sendBroadcast(dataSyncProgress);
                        }

                        @Override
                        public void onSuccess(String success) {
                            // On success the state flag is cleared and the data sync time saved
                            // before the end broadcast goes out.
                            servicesStates.put(DATA_SYNC_ID, false);
                            syncServiceManager.saveDateSynchroOfData(System.currentTimeMillis());
                            Intent dataSyncEnded = new Intent();
                            dataSyncEnded.setAction("fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_DATA_SYNC_ENDED");
                            dataSyncEnded.putExtra("SUCCESS", success);
                            sendBroadcast(dataSyncEnded);

                            // The flag must be cleared before the recursive call. Otherwise
                            // tryToReadMessage would see a job still running and the queue would
                            // stall.
                            isRunning = false;
                            tryToReadMessage();
                        }

                        @Override
                        public void onError(Exception error) {
                            // On failure no sync time is saved. The error is attached to the
                            // broadcast as a Serializable extra.
                            servicesStates.put(DATA_SYNC_ID, false);
                            Intent dataSyncEnded = new Intent();
                            dataSyncEnded.setAction("fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_DATA_SYNC_FAILED");
                            dataSyncEnded.putExtra("ERROR", error);
                            sendBroadcast(dataSyncEnded);

                            isRunning = false;
                            tryToReadMessage();
                        }
                    };

                    // The data sync runs through the callback above, which releases the queue and
                    // starts the next job.
                    synchroManager.synchronizationAction(dataSyncCallback);
                    servicesStates.put(DATA_SYNC_ID, true);
                    break;
                case USER_SYNC_ID:

                    ProgressCallback userSyncCallback = new ProgressCallback<List<CartDelta>>() {
                        @Override
                        public void onProgress(int progress) {
                            Intent userSyncProgress = new Intent();
                            userSyncProgress.setAction("fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_USER_SYNC_PROGRESS");
                            userSyncProgress.putExtra("PROGRESS", progress);
                            sendBroadcast(userSyncProgress);
                        }

                        @Override
                        public void onSuccess(List<CartDelta> listCartDelta) {
                            // Only a successful user update saves the user sync time.
                            syncServiceManager.saveDateSynchroOfUser(System.currentTimeMillis());
                            servicesStates.put(USER_SYNC_ID, false);
                            // The cart deltas are copied into a new list and handed to the array
                            // list manager before the end broadcast, so receivers can read them
                            // when it arrives.
                            arrayListManager.setOpenCartQuantityChangeCartDelta(new ArrayList<>(listCartDelta));
                            Intent userSyncEnded = new Intent();
                            userSyncEnded.setAction("fr.lanlevio.datamanager.synchro.UserSyncServiceReceiver.ACTION_USER_SYNC_ENDED");
                            sendBroadcast(userSyncEnded);

                            isRunning = false;
                            tryToReadMessage();
                        }

                        @Override
                        public void onError(Exception error) {
                            // On failure the state flag is cleared and the error broadcast;
                            // nothing is saved and the stored deltas are left as they were.
                            servicesStates.put(USER_SYNC_ID, false);
                            Intent userSyncEnded = new Intent();
                            userSyncEnded.setAction("fr.lanlevio.datamanager.synchro.UserSyncServiceReceiver.ACTION_USER_SYNC_FAILED");
                            userSyncEnded.putExtra("ERROR", error);
                            sendBroadcast(userSyncEnded);

                            isRunning = false;
                            tryToReadMessage();
                        }
                    };

                    // Starts the user-info update; its callback releases the queue the same way
                    // the data-sync callbacks do.
                    userManager.updateUserInfosAction(userSyncCallback);
                    servicesStates.put(USER_SYNC_ID, true);
                    break;
                default:
                    // An unknown type has no callback to release the queue, so the flag is cleared
                    // here and the next queued type is tried at once.
                    isRunning = false;
                    tryToReadMessage();
                    break;
            }
        }
    }

}
