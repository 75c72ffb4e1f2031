/*
 * Responds to an "action.open.checkout" broadcast by sending a tracking event when the intent says
 * it came from the side menu. openCheckoutIntent builds the matching intent, and getFilter
 * registers only that action. Unlike NotificationActionReceiver, it injects its tracker once in
 * the constructor, so trackerManager is already set before any broadcast arrives. onReceive also
 * writes an error-level log line with the tag "DBGFSTD" on every call.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import javax.inject.Inject;

public class OpenCheckoutActivityActionReceiver extends AbstractActionReceiver{
    private static final String OPEN_CHECKOUT_ACTIVITY_BROADCAST = "action.open.checkout";
    /**
     * The extra key is the action plus ".PARAM_FROM_MENU"; both sender and receiver use this
     * constant.
     */
    private static final String PARAM_FROM_MENU = OPEN_CHECKOUT_ACTIVITY_BROADCAST + ".PARAM_FROM_MENU";

    @Inject
    TrackerManager trackerManager;

    public OpenCheckoutActivityActionReceiver() {
        super();
        // Dependency Injection
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    public static Intent openCheckoutIntent(boolean fromMenu) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.OpenCheckoutActivityActionReceiver", "openCheckoutIntent", new Object[]{fromMenu});
        Intent intent = new Intent(OPEN_CHECKOUT_ACTIVITY_BROADCAST);
        // The flag decides whether onReceive sends the menu tracking event.
        intent.putExtra(PARAM_FROM_MENU, fromMenu);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        Log.e("DBGFSTD", "OpenCheckoutActivityActionReceiver->onReceive");

        // A missing extra reads as false, so no event is sent. When it is true, the three fixed
        // strings are passed to sendTrackEvent as they stand.
        if (intent.getBooleanExtra(PARAM_FROM_MENU, false)) {
            trackerManager.sendTrackEvent(
                    "Menu Lateral",
                    "Mon compte",
                    "Easy Drive");
        }
    }

    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        // Registers just one action, so other broadcasts never reach onReceive.
        return new IntentFilter(OPEN_CHECKOUT_ACTIVITY_BROADCAST);
    }
}
