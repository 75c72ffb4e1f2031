/*
 * Handles notification broadcasts. When the clicked action arrives with extras, the receiver
 * injects its dependencies, records the notification with the tracker, then parses the extras into
 * a DeepLink and posts it to the deep-linking manager; other broadcasts are only logged.
 */
package com.lanlevio.auchandrive.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.parser.GenericParser;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class AccengageCustomParamsReceiver extends BaseBroadcastReceiver {

    public static String TAG = "AccengageCustomParamsReceiver";

    /**
     * Null until the inject call in onReceive; only the clicked branch reads these fields.
     */
    @Inject
    DeepLinkingManager deepLinkingManager;
    @Inject
    @Named("generiParserAccengageCustomParamsParser")
    Provider<GenericParser<Bundle, DeepLink>> deepLinkCustomParamsParserProvider;
    @Inject
    TrackerManager trackerManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        Bundle extra = intent.getExtras();
        Log.i(TAG, "Received Accengage's Notification Broadcast");
        if (extra != null && intent.getAction().equals("com.ad4screen.sdk.intent.action.CLICKED")) {
            Log.i(TAG, "Accengage Clicked Broadcast");

            // Injection happens here rather than earlier, so the fields are set only for
            // broadcasts that use them; it must precede the tracker and parser calls below.
            DIManagerAuchanDrive.getAppComponent().inject(this);

            // Tracking comes before parsing, so a notification is tracked even when its extras
            // fail to parse.
            trackerManager.trackNotification(extra);

            // Parse the deep link from the notification extras and dispatch it
            try {
                DeepLink deepLink = deepLinkCustomParamsParserProvider.get().parse(extra, null);
                deepLinkingManager.post(deepLink);
            } catch (GenericParser.ParsingException e) {
                Log.e("DeepLinking", "erreur", e);
            }
        }
    }
}
