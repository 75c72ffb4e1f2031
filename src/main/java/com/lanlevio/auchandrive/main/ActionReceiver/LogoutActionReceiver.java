/*
 * Handles the logout broadcast, which also serves as the sign-in path when no user is logged in.
 * onReceive injects userManager and trackerManager, and logout then branches on the session. A
 * logged-in user is asked to confirm; on OK the event is tracked, the login is saved in userEmail,
 * the session is ended and the crash reporter's user identifier is reset before restart. A
 * logged-out user is tracked as a connection click and sent straight to restart. restart opens
 * LoginActivity with CLEAR_TOP and finishes the current activity.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import com.crashlytics.android.Crashlytics;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.login.LoginActivity;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.user.UserManager;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class LogoutActionReceiver extends AbstractActionReceiver {

    private static final String LOGOUT_BROADCAST = "LOGOUT_BROADCAST";

    public static final Intent logoutIntent() {
        return new Intent(LOGOUT_BROADCAST);
    }

    // ==========================
    // = AbstractActionReceiver =
    // ==========================

    @Override
    public IntentFilter getFilter() {
        return new IntentFilter(LOGOUT_BROADCAST);
    }

    // ===========
    // = Process =
    // ===========

    @Inject
    UserManager userManager;
    @Inject
    TrackerManager trackerManager;

    /**
     * Holds the login read just before logout so that restart can pass it on. It stays null until
     * the first confirmed logout and keeps its value on this instance afterwards.
     */
    private String userEmail;

    @Override
    public void onReceive(Context context, Intent intent) {
        DIManagerAuchanDrive.getAppComponent().inject(this);

        logout();
    }

    private void logout() {
        if (userManager.getUserSession().isLogged()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.home_logout);

            builder.setPositiveButton(activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface di, int i) {
                    trackerManager.sendTrackEvent("accueil", "clic icone", "deconnexion", 1L, new TrackerDimension[0]);
                    // The login is read before userManager.logout(), while the session is still
                    // the logged-in one.
                    userEmail = userManager.getUserSession().getLogin();
                    userManager.logout();

                    /* Reset userID */
                    Crashlytics.setUserIdentifier("");

                    restart();
                }
            });
            // Cancel has a null listener, so it only closes the dialog and nothing is tracked or
            // restarted.
            builder.setNegativeButton(activity.getString(android.R.string.cancel), null);

            builder.show();
        } else {
            trackerManager.sendTrackEvent("accueil", "clic icone", "connexion", 1L, new TrackerDimension[0]);
            restart();
        }
    }

    private void restart() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The extra is added only when userEmail is not null, which happens after a confirmed
        // logout on this instance.
        if (userEmail != null) {
            intent.putExtra("USER_EMAIL", userEmail);
        }

        activity.startActivity(intent);
        activity.finish();
    }
}
