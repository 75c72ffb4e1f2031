/*
 * Runs the user information sync, cart included, as a started service and reports its result on an
 * optional bus. A caller builds the intent with newIntent and may name a bus. onStartCommand
 * resolves that bus, asks UserManager to update the user infos, and turns each callback into an
 * OnProgressEvent, OnSuccessEvent or OnErrorEvent. Success and error both record the user sync
 * time through SyncServiceManager and stop the service. A static flag, set in onCreate and cleared
 * in onDestroy, tells other code whether an instance is alive.
 */
package com.lanlevio.edrive.synchro;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lanlevio.base.BaseService;
import com.lanlevio.bus.IkoBus;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.ProgressCallback;

import java.util.List;

import javax.inject.Inject;

/**
 * Ce service permet de gèrer la synchro des informations du user dont le panier.
 */
public class UserSyncService extends BaseService {
    /**
     * Static, so it describes the service for the whole process rather than one instance;
     * isServiceRunning reads it.
     */
    private static boolean isRunning = false;
    private static final String PARAMETER_CALLBACK_BUS = "PARAMETER_CALLBACK_BUS";

    @Inject
    UserManager userManager;
    @Inject
    SyncServiceManager syncServiceManager;

    /**
     * Kept across start commands: if a later intent has no bus extra, the bus from the earlier
     * intent stays in use.
     */
    private IkoBus callbackBus;

    /**
     * Créer l'intent du service.
     * @param context Contexte
     * @param callbackBusId L'id du bus sur lequel seront remontés les différents évènements de statut.
     * @return Intent du service.
     */
    public static Intent newIntent(Context context, @Nullable String callbackBusId) {
        Intent intent = new Intent(context, UserSyncService.class);
        // Without an id no events are posted, but the sync still runs.
        if (callbackBusId != null) {
            intent.putExtra(PARAMETER_CALLBACK_BUS, callbackBusId);
        }

        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection happens here rather than in a constructor because the system creates the
        // service. userManager and syncServiceManager are set before any onStartCommand.
        DIManagerEdrive.getComponent().inject(this);

        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is skipped entirely: no sync runs and stopSelf is not called for that
        // start.
        if (intent != null) {
            if (intent.hasExtra(PARAMETER_CALLBACK_BUS)) {
                this.callbackBus = IkoBus.getById(intent.getStringExtra(PARAMETER_CALLBACK_BUS));
            }
            ProgressCallback<List<CartDelta>> progressCallback = new ProgressCallback<List<CartDelta>>() {
                @Override
                public void onProgress(int progress) {
                    if (callbackBus != null) {
                        callbackBus.post(new OnProgressEvent(progress));
                    }
                }

                @Override
                public void onSuccess(List<CartDelta> result) {
                    // The date is saved on error too, so a failed attempt also resets the clock
                    // that mustLaunchSynchro compares against.
                    syncServiceManager.saveDateSynchroOfUser(System.currentTimeMillis());
                    if (callbackBus != null) {
                        callbackBus.post(new OnSuccessEvent(result));
                    }
                    stopSelf();
                }

                @Override
                public void onError(Exception exception) {
                    syncServiceManager.saveDateSynchroOfUser(System.currentTimeMillis());
                    if (callbackBus != null) {
                        callbackBus.post(new OnErrorEvent(exception));
                    }
                    stopSelf();
                }
            };
            long aCurrentTime = System.currentTimeMillis();
            userManager.updateUserInfosAction(progressCallback);
            // Measures only the time spent inside the updateUserInfosAction call and logs it at
            // error level under a fixed tag.
            Log.e("UserSyncIntentService","Durée appel updateUserInfosAction : "+(System.currentTimeMillis()-aCurrentTime));
        }
        // START_NOT_STICKY: if the process is killed, the system does not restart the service
        // until a new start request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
    }

    public static boolean isServiceRunning() {
        return isRunning;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Classe représentant l'évènement de progression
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
     * Classe représentant l'évènement de succes
     */
    public static class OnSuccessEvent {
        private final List<CartDelta> cartDeltas;

        public OnSuccessEvent(List<CartDelta> cartDeltas) {
            this.cartDeltas = cartDeltas;
        }

        public List<CartDelta> getCartDeltas() {
            return cartDeltas;
        }
    }

    /**
     * Classe représentant l'évènement d'erreur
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
}
