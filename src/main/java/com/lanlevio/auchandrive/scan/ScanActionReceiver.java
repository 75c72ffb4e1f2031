/*
 * Listens for the scan.open broadcast and, on receiving it, opens the scan screen. Any code can
 * request this by sending the intent from openScanIntent, whose action matches the one getFilter
 * registers. onReceive injects the tracker first, then calls clearBackStack, asks the navigation
 * receiver to close the drawers, records a page view and opens a new ScanFragment in
 * home_container with a fade.
 */
package com.lanlevio.auchandrive.scan;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

/**
 * Receiver permettant l'ouverture du scan d'un produit.
 */
public class ScanActionReceiver extends AbstractFragmentActionReceiver {
    private static final String TAG = "ScanActionReceiver";
    private static final String SCAN_BROADCAST = "scan.open";

    @Inject
    TrackerManager trackerManager;

    public static Intent openScanIntent() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.scan.ScanActionReceiver", "openScanIntent", null);
        return new Intent(SCAN_BROADCAST);
    }

    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SCAN_BROADCAST);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        String action = intent.getAction();
        // Injection runs on every receive and must come before trackerManager is used below, or
        // the field would still be null.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        if (SCAN_BROADCAST.equals(action)) {
            clearBackStack();
            activity.sendBroadcast(NavigationActionReceiver.closeDrawers());
            trackerManager.sendTrackPageView("/recherche/scan produit");
            openFragment(ScanFragment.newInstance(), R.id.home_container, ANIM_FADE, "ScanFragment");
        }
    }

}
