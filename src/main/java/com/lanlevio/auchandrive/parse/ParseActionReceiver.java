/*
 * Broadcast receiver that responds to login and logout broadcasts. On login, it reads the stored
 * user session through a lazily created DatabaseManager. If the session exists and is logged in,
 * it sends the client ID, surname, first name, title and current shop to the A4S SDK as device
 * info. Logout is only logged. getFilters supplies the matching IntentFilter for registering the
 * receiver.
 */
package com.lanlevio.auchandrive.parse;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.ad4screen.sdk.A4S;
import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.user.UserSession;

import dagger.Lazy;

import javax.inject.Inject;

public class ParseActionReceiver extends BaseBroadcastReceiver {

    public static final String IS_NOTIFIABLE = "isNotifiable";

    private static final String TAG = "ParseActionReceiver";

    /**
     * Lazy means the DatabaseManager is created only on the first get(), which happens only when a
     * login broadcast arrives.
     */
    @Inject
    Lazy<DatabaseManager> mDatabaseManager;

    /**
     * Injection happens in the constructor, so mDatabaseManager is set before any onReceive call.
     */
    public ParseActionReceiver() {
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});

        String action = intent.getAction();

        if (BroadcastAction.ACTION_LOGIN.equals(action)) {
            UserSession userSession = mDatabaseManager.get().getUserSession();
            // A missing session or one that is not logged in sends nothing to A4S.
            if (userSession != null && userSession.isLogged()) {
                // id_client is sent as an int, so an ID that is not numeric makes Integer.parseInt
                // throw NumberFormatException before updateDeviceInfo is reached.
                Bundle fields = new Bundle();

                // Correspondances des valeurs envoyées :
                // userSession.getID() -> id_client
                // userSession.getSurname() -> nom
                // userSession.getName() -> prenom
                // userSession.getTitle() -> civilite
                // userSession.getShopID() -> current_drive
                fields.putInt("id_client", Integer.parseInt(userSession.getID()));
                fields.putString("nom", userSession.getSurname());
                fields.putString("prenom", userSession.getName());
                fields.putString("civilite", userSession.getTitle());
                // The shop ID is turned into a String with String.valueOf before it goes into the
                // bundle.
                fields.putString("current_drive", String.valueOf(userSession.getShopID()));

                Log.i(TAG, "Sent 2 ACCENGAGE via :: updateDeviceInfo() method ::\n>> UserId :: "+userSession.getID()+"\n>> Nom :: "+userSession.getSurname()+"\n>> Prenom :: "+userSession.getName()+"\n>> Civilité :: "+userSession.getTitle());
                // A4S.get(context) gets the SDK instance for this context and pushes all five
                // fields in one call.
                A4S.get(context).updateDeviceInfo(fields);
            }
        } else if (BroadcastAction.ACTION_LOGOUT.equals(action)) {
            // On logout no device info is cleared; the broadcast is only logged at error level.
            Log.e("ParseActionReceiver", "LOGOUT BROADCAST");
        }
    }

    /**
     * The filter lists exactly the two actions that onReceive handles; any other action would fall
     * through both branches.
     */
    public IntentFilter getFilters() {Meldelio.evaluateEvent(this, "getFilters", null);
        IntentFilter filters = new IntentFilter();
        filters.addAction(BroadcastAction.ACTION_LOGIN);
        filters.addAction(BroadcastAction.ACTION_LOGOUT);

        return filters;
    }
}
