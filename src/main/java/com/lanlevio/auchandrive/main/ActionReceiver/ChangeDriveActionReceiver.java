/*
 * Handles the "action.change.drive" broadcast by sending the user back to the login screen to pick
 * a store, or by reporting that the network is down. The static factories build the broadcast with
 * or without a drive id extra, getFilter matches the same action, and onReceive hands the intent
 * to changeDrive. When a drive id is present it is forwarded to LoginActivity as
 * "openFragmentWithId"; otherwise LoginActivity is asked to open "ChooseStoreFragment". The
 * warnManager field is injected only on the offline path, which is the one place it is read.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.login.LoginActivity;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.edrive.utils.NetworkUtils;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class ChangeDriveActionReceiver extends AbstractActionReceiver {

    private static final String CHANGE_DRIVE_BROADCAST = "action.change.drive";
    /**
     * The extra key is prefixed with the action, so it reads
     * "action.change.drive.INTENT_DRIVE_ID".
     */
    private static final String INTENT_DRIVE_ID = CHANGE_DRIVE_BROADCAST + ".INTENT_DRIVE_ID";

    public static final Intent changeDriveIntent() {
        return new Intent(CHANGE_DRIVE_BROADCAST);
    }

    public static final Intent changeDriveWithIdIntent(String driveId) {
        Intent intent = new Intent(CHANGE_DRIVE_BROADCAST);
        intent.putExtra(INTENT_DRIVE_ID, driveId);
        return intent;
    }

    @Inject
    WarnManager warnManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        changeDrive(intent);
    }

    @Override
    public IntentFilter getFilter() {
        return new IntentFilter(CHANGE_DRIVE_BROADCAST);
    }

    // =========
    // = Logic =
    // =========

    private void changeDrive(Intent intent) {
        // The network check comes first, so no navigation happens while offline; the user only
        // gets an error toast of normal duration.
        if (!NetworkUtils.isConnected(activity)) {
            // Injection has to run here, before warnManager is dereferenced on the next line.
            DIManagerAuchanDrive.getAppComponent().inject(this);
            warnManager.makeToast(activity, activity.getString(R.string.error_network_unavailable),
                    R.style.error_warm,
                    activity.getResources().getInteger(R.integer.toast_normal_duration), null);
        } else {
            Intent myIntent = new Intent(activity, LoginActivity.class);
            if (intent.hasExtra(INTENT_DRIVE_ID)) {
                myIntent.putExtra("openFragmentWithId", intent.getStringExtra((INTENT_DRIVE_ID)));
            } else {
                myIntent.putExtra("openFragment", "ChooseStoreFragment");
            }
            // CLEAR_TOP brings an existing LoginActivity in the task forward and clears the
            // activities above it; finish() then closes the current activity as well.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(myIntent);
            activity.finish();
        }
    }
}
