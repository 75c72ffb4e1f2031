/*
 * Started service that runs one data synchronization for each start command that carries an
 * intent. Progress, success and failure are posted as events on an optional bus, found by an id
 * passed in the intent. A shared atomic counter tracks syncs still pending. Every finished sync,
 * successful or failed, saves the sync time and decrements the counter, and the service stops
 * itself only when the counter reaches zero. A static flag, set in onCreate and cleared in
 * onDestroy, lets other code ask whether the service exists without binding to it.
 */
package com.lanlevio.edrive.synchro;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lanlevio.base.BaseService;
import com.lanlevio.bus.IkoBus;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.utils.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class DataSyncService extends BaseService {

    /**
     * Key of the intent extra that carries the bus id; newIntent adds it only for a non-null id.
     */
    private static final String PARAMETER_CALLBACK_BUS = "PARAMETER_CALLBACK_BUS";
    /**
     * Static, so isServiceRunning can answer without a reference to the service. It reads true
     * from onCreate until onDestroy.
     */
    private static boolean isRunning;

    @Inject
    SynchroManager synchroManager;
    @Inject
    SyncServiceManager syncServiceManager;

    private IkoBus callbackBus;

    /**
     * Incremented once for each accepted start command and decremented once when that command's
     * sync ends. Being atomic keeps the count correct if callbacks run on a thread other than the
     * one that calls onStartCommand.
     */
    private final AtomicInteger pendingSyncs = new AtomicInteger();
    /**
     * The most recent start id, passed to stopSelf. Android's stopSelf(int) stops the service only
     * if no newer start command has arrived since.
     */
    private volatile int lastStartId;

    public static Intent newIntent(Context context, @Nullable String callbackBusId) {
        Intent intent = new Intent(context, DataSyncService.class);
        // With a null id the intent carries no bus id, so events go to whatever bus an earlier
        // command set, or to none.
        if (callbackBusId != null) {
            intent.putExtra(PARAMETER_CALLBACK_BUS, callbackBusId);
        }
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DIManagerEdrive.getComponent().inject(this);

        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent starts no sync and leaves the counter unchanged.
        if (intent != null) {
            pendingSyncs.incrementAndGet();
            lastStartId = startId;
            if (intent.hasExtra(PARAMETER_CALLBACK_BUS)) {
                // callbackBus is a single field shared by every sync, so a later command with an
                // id sends the events of syncs already running to the new bus.
                callbackBus = IkoBus.getById(intent.getStringExtra(PARAMETER_CALLBACK_BUS));
            }

            ProgressCallback dataSyncCallback = new ProgressCallback<String>() {
                @Override
                public void onProgress(int progress) {
                    if (callbackBus != null) {
                        callbackBus.post(new OnProgressEvent(progress));
                    }
                }

                @Override
                public void onSuccess(String success) {
                    // The sync time is saved on success and on error alike, so it records the last
                    // attempt and not only the last success.
                    syncServiceManager.saveDateSynchroOfData(System.currentTimeMillis());
                    if (callbackBus != null) {
                        callbackBus.post(new OnSuccessEvent(success));
                    }

                    // The service stops only once no sync from any start command is pending.
                    onSyncFinished();
                }

                @Override
                public void onError(Exception error) {
                    syncServiceManager.saveDateSynchroOfData(System.currentTimeMillis());
                    if (callbackBus != null) {
                        callbackBus.post(new OnErrorEvent(error));
                    }

                    onSyncFinished();
                }
            };

            // The callback decides when the service stops, so every sync must end in onSuccess or
            // onError, or the counter never reaches zero.
            synchroManager.synchronizationAction(dataSyncCallback);
        }

        // If the process is killed, the system does not recreate the service to run a sync again.
        return START_NOT_STICKY;
    }

    private void onSyncFinished() {
        // Example: start ids 1 and 2 raise the counter to 2 and lastStartId to 2. The first sync
        // to end brings the counter to 1 and nothing stops; the second brings it to 0 and calls
        // stopSelf(2).
        if (pendingSyncs.decrementAndGet() == 0) {
            stopSelf(lastStartId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        isRunning = false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns true if the service is running
     *
     * @return true if the service is running
     */
    public static boolean isServiceRunning() {
        return isRunning;
    }


    /**
     * Event called during the progression of the synchronization
     */
    public static class OnProgressEvent {

        private final int progress;

        public OnProgressEvent(int progress) {
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }
    }

    /**
     * Event called when the synchronization fails
     */
    public static class OnErrorEvent {

        private final Exception exception;

        public OnErrorEvent(Exception exception) {
            this.exception = exception;
        }

        public Exception getException() {
            return exception;
        }
    }

    /**
     * Event called at the end of the synchronization
     */
    public static class OnSuccessEvent {

        private final String string;

        public OnSuccessEvent(String string) {
            this.string = string;
        }

        public String getString() {
            return string;
        }
    }
}
