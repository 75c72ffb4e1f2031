/*
 * Drives a user-started synchronisation and the toasts that report it. launchSynchro starts the
 * data sync and shows a loader toast; when the data sync succeeds, its listener starts the user
 * sync. The two listeners map their progress onto 0–80 and 80–100 of that loader. On success a
 * confirmation toast follows; on any error the loader is closed and a retry or network-settings
 * toast is shown. loaderToastNotifier and toastButton are the shared state: while either is set,
 * no new sync or failure toast starts.
 */
package com.lanlevio.auchandrive.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.github.johnpersano.supertoasts.SuperCardToast;
import com.github.johnpersano.supertoasts.SuperToast;
import com.github.johnpersano.supertoasts.util.Wrappers;
import com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.broadcasts.DataSyncServiceReceiver;
import com.lanlevio.edrive.synchro.broadcasts.UserSyncServiceReceiver;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.ProgressCallback;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;

public class SyncToastHelper {
    private static final String TAG = "SyncToastHelper";

    private Activity activity;
    private WarnManager warnManager;
    private SyncServiceManager syncServiceManager;

    /**
     * Each receiver forwards broadcasts to its listener below; they only receive once
     * onRestoreState has registered them.
     */
    private DataSyncServiceReceiver dataSyncServiceReceiver = new DataSyncServiceReceiver(new SynchronisationListener());
    private UserSyncServiceReceiver userSyncServiceReceiver = new UserSyncServiceReceiver(new UserListener());
    /**
     * Set while a sync is running, and cleared when it ends in success or error.
     */
    private WarnManager.ToastNotifier loaderToastNotifier;
    /**
     * Set while a retry or settings toast is shown; cleared by that toast's listener.
     */
    private WarnManager.ToastNotifier toastButton;

    public SyncToastHelper(Activity activity, WarnManager warnManager, SyncServiceManager syncServiceManager) {
        this.warnManager = warnManager;
        this.activity = activity;
        this.syncServiceManager = syncServiceManager;
    }

    /**
     * Persisting SuperCardToast state over configuration changes
     */
    public void onSaveState(Bundle out) {
        SuperCardToast.onSaveState(out);
    }

    /**
     * Restoring SuperCardToast state and registering the sync receivers
     */
    public void onRestoreState(Bundle savedInstanceState) {
        if (loaderToastNotifier != null) {
            // Passing the live loader's wrapper lets the restored card toast keep its callbacks.
            SuperCardToast.onRestoreState(savedInstanceState, activity, (Wrappers) loaderToastNotifier.getWrapper());
        }
        else {
            SuperCardToast.onRestoreState(savedInstanceState, activity);
        }

        activity.registerReceiver(dataSyncServiceReceiver, DataSyncServiceReceiver.getFilter());
        activity.registerReceiver(userSyncServiceReceiver, UserSyncServiceReceiver.getFilter());
    }
    public void onActivityDestroy() {
        // Context.unregisterReceiver throws IllegalArgumentException for receivers that were never
        // registered, so onRestoreState must have run first.
        activity.unregisterReceiver(dataSyncServiceReceiver);
        activity.unregisterReceiver(userSyncServiceReceiver);
    }


    private WarnManager.ToastListener onDisconnectWrapper = new WarnManager.ToastListener() {

        @Override
        public void onDismiss() {
            // Clearing the field reopens the guard in launchSynchro and showSyncFailToast.
            toastButton = null;
        }

        @Override
        public void onActionClicked() {
            activity.startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 0);
        }

        @Override
        public void onTextClicked() {
        }
    };

    private WarnManager.ToastListener onSynFailClickWrapper = new WarnManager.ToastListener() {

        @Override
        public void onDismiss() {
            toastButton = null;
        }

        @Override
        public void onActionClicked() {
            // Must be cleared before launchSynchro, whose guard would otherwise ignore the retry.
            toastButton = null;

            launchSynchro();
        }

        @Override
        public void onTextClicked() {
        }
    };

    /**
     * Launch synchronisation
     */
    public void launchSynchro() {
        // Does nothing while a sync or action toast is up, so repeated calls don't start parallel
        // syncs.
        if (loaderToastNotifier == null && toastButton == null) {
            syncServiceManager.startDataSyncService(true);

            loaderToastNotifier =
                    warnManager.makeLoaderToast(
                            activity,
                            activity.getString(R.string.loading_view_chargement),
                            R.style.normal_warm,
                            activity.getResources().getInteger(R.integer.toast_no_duration),
                            false, null);
        }
    }

    /**
     * Synchronisation failed, show toast only
     */
    public void showSyncFailToast() {
        // Connectivity picks the message: if connected, the sync itself failed and a retry is
        // offered; otherwise the user is sent to settings.
        if (loaderToastNotifier == null && toastButton == null) {
            if (NetworkUtils.isConnected(activity)) {
                // Message warn of failure and option to retry
                toastButton =
                        warnManager.makeActionToast(
                                activity, activity.getString(R.string.error_sync_failed), R.style.error_warm,
                                activity.getResources().getInteger(R.integer.toast_long_duration),
                                activity.getString(R.string.retry), SuperToast.Icon.Light.UNDO, onSynFailClickWrapper);
            }
            else {
                showNoConnectionToast();
            }
        }
    }

    private void showNoConnectionToast() {
        // Message warn no connection and option to open settings
        toastButton =
                warnManager.makeActionToast(
                        activity, activity.getString(R.string.error_network_disconnected), R.style.error_warm,
                        activity.getResources().getInteger(R.integer.toast_long_duration),
                        activity.getString(R.string.action_network_disconnected), SuperToast.Icon.Light.UNDO, onDisconnectWrapper);
    }


    /**
     * Datasync listener
     */
    private class SynchronisationListener implements ProgressCallback<String> {

        @Override
        public void onSuccess(String message) {
            if (loaderToastNotifier != null) {
                // The data sync fills the first 80 percent; the user sync started next covers the
                // rest.
                loaderToastNotifier.onProgress(80);
            }

            syncServiceManager.startUserSyncService(true);
        }

        @Override
        public void onError(Exception e) {
            Logger.e(TAG, activity.getString(R.string.error_sync_failed), e);

            if (loaderToastNotifier != null) {
                loaderToastNotifier.onProgress(100);
                loaderToastNotifier.dismiss();
                // The loader must be nulled before showSyncFailToast, because that method's guard
                // would otherwise skip the failure toast.
                loaderToastNotifier = null;
            }

            showSyncFailToast();
        }

        @Override
        public void onProgress(int progress) {
            if (loaderToastNotifier != null) {
                // Scales into 0–80; for example, 50 becomes 40.
                loaderToastNotifier.onProgress(progress * 80 / 100);
            }
        }
    }

    /**
     * Usersync listener
     */
    private class UserListener implements ProgressCallback<ArrayList<CartDelta>> {

        @Override
        public void onProgress(int progress) {
            if (loaderToastNotifier != null) {
                // Maps into 80–100: progress 50 gives 20 × 0.5 + 80 = 90.
                loaderToastNotifier.onProgress((int) ((20 * (((float) progress) / 100)) + 80));
            }
        }

        @Override
        public void onSuccess(ArrayList<CartDelta> cartDeltas) {
            if (loaderToastNotifier != null) {
                loaderToastNotifier.onProgress(100);
                loaderToastNotifier.dismiss();
                loaderToastNotifier = null;
            }

            // Broadcasts the cart quantity change once the user sync has finished, with false as
            // its flag.
            activity.sendBroadcast(NotificationActionReceiver.openCartQuantityChange(false));

            warnManager.makeToast(activity, activity.getString(R.string.toast_sync_success), R.style.normal_warm, activity.getResources().getInteger(R.integer.toast_normal_duration), null);
        }

        @Override
        public void onError(Exception e) {
            Logger.e(TAG, activity.getString(R.string.error_sync_failed), e);

            if (loaderToastNotifier != null) {
                loaderToastNotifier.onProgress(100);
                loaderToastNotifier.dismiss();
                loaderToastNotifier = null;
            }

            // Same cleanup as the data sync error path, so a failure in either stage ends with the
            // same toast.
            showSyncFailToast();
        }
    }
}
