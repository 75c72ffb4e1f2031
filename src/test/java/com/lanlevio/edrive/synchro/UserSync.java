/*
 * Runs one user sync synchronously for a test and returns the broadcast that ended it. A receiver
 * registered with UserSyncServiceReceiver's filter keeps the latest broadcast that is not a
 * progress one. The sync is requested through SyncServiceManager, the service intent it started is
 * read from the Robolectric application shadow, and SyncService is built and started with that
 * intent. Outcome.until idles the main looper until a final broadcast arrives or its deadline
 * passes, and the receiver is then unregistered.
 */
package com.lanlevio.edrive.synchro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.synchro.broadcasts.UserSyncServiceReceiver;
import com.lanlevio.edrive.utils.Outcome;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a user sync as LoadingFragment starts it after the data sync:
 * SyncServiceManager.startUserSyncService, then the started SyncService.
 */
public final class UserSync {

    private UserSync() {
    }

    /** @return the broadcast that ends the sync (ACTION_USER_SYNC_ENDED or _FAILED), or null on time-out */
    public static Intent run() {
        Application app = RuntimeEnvironment.getApplication();
        final AtomicReference<Intent> end = new AtomicReference<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!UserSyncServiceReceiver.ACTION_USER_SYNC_PROGRESS.equals(intent.getAction())) {
                    end.set(intent);
                }
            }
        };
        // The receiver is registered before the sync starts; otherwise an end broadcast sent while
        // the service starts would be missed.
        app.registerReceiver(receiver, UserSyncServiceReceiver.getFilter());

        DIManagerAuchanDrive.getAppComponent().getSyncServiceManager().startUserSyncService(true);
        // Robolectric records a started service instead of running it, so the intent is taken back
        // here to build the service by hand.
        Intent started = shadowOf(app).getNextStartedService();
        // create followed by startCommand with flags 0 and start id 1 gives the service the
        // lifecycle that a real start would give it.
        Robolectric.buildService(SyncService.class, started).create().startCommand(0, 1);

        // The result of until is ignored: on time-out end stays null, and null is returned.
        Outcome.until(() -> end.get() != null);
        app.unregisterReceiver(receiver);
        return end.get();
    }
}
