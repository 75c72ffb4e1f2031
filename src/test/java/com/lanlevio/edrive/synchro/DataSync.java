package com.lanlevio.edrive.synchro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.broadcasts.DataSyncServiceReceiver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a data sync as the app does: the store chosen as ChooseStoreFragment saves it, then
 * SyncServiceManager.startDataSyncService as LoadingFragment calls it, and the started SyncService.
 */
public final class DataSync {

    private static final long TIME_OUT_MS = 30000;

    private DataSync() {
    }

    /**
     * @param shopId the chosen store, or null for none
     * @return the broadcast that ends the sync (ACTION_DATA_SYNC_ENDED or _FAILED), or null on time-out
     */
    public static Intent run(String shopId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A device has a 16-hex-digit ANDROID_ID, which the recommendation session id is cut from;
        // Robolectric leaves it unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        if (shopId != null) {
            UserManager userManager = DIManagerAuchanDrive.getAppComponent().getUserManager();
            userManager.setShopId(shopId);
            userManager.saveUserSession(userManager.getUserSession());
        }
        final AtomicReference<Intent> end = new AtomicReference<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!DataSyncServiceReceiver.ACTION_DATA_SYNC_PROGRESS.equals(intent.getAction())) {
                    end.set(intent);
                }
            }
        }, DataSyncServiceReceiver.getFilter());

        DIManagerAuchanDrive.getAppComponent().getSyncServiceManager().startDataSyncService(true);
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(SyncService.class, started).create().startCommand(0, 1);

        long deadline = System.currentTimeMillis() + TIME_OUT_MS;
        while (end.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return end.get();
    }
}
