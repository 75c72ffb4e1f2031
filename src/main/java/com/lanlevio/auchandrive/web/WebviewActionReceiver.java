/*
 * Turns intents into opened web views. The static factories build intents for a given URL or for
 * the FAQ, CGV and AVIS pages, and getFilter lists the same four actions. onReceive then opens a
 * WebviewFragment in the home container for whichever action matches. For the three fixed pages,
 * it first sends a page view with dimension 1 set to "Institutionnel" and takes the URL from the
 * injected config.
 */
package com.lanlevio.auchandrive.web;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class WebviewActionReceiver extends AbstractFragmentActionReceiver {

    /**
     * All action and extra names share this prefix; a new action must also be added to getFilter,
     * or it is never received.
     */
    private static final String ACTION_OPEN_WEBVIEW = "WebviewActionReceiver" + ".ACTION_OPEN_WEBVIEW";
    private static final String ACTION_OPEN_FAQ = "WebviewActionReceiver" + ".ACTION_OPEN_FAQ";
    private static final String ACTION_OPEN_CGV = "WebviewActionReceiver" + ".ACTION_OPEN_CGV";
    private static final String ACTION_OPEN_AVIS = "WebviewActionReceiver" + ".ACTION_OPEN_AVIS";
    private static final String URL_WEBVIEW = "WebviewActionReceiver" + ".URL_WEBVIEW";

    @Inject
    AuchanDriveConfig config;

    @Inject
    TrackerManager trackerManager;

    public static Intent openWebView(String url) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.web.WebviewActionReceiver", "openWebView", new Object[]{url});
        // The URL travels as a string extra, which onReceive reads back with getStringExtra; an
        // absent extra yields null.
        Intent intent = new Intent(ACTION_OPEN_WEBVIEW);
        intent.putExtra(URL_WEBVIEW, url);
        return intent;
    }

    public static Intent openFaqWebView() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.web.WebviewActionReceiver", "openFaqWebView", null);
        return new Intent(ACTION_OPEN_FAQ);
    }

    public static Intent openAvisWebView() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.web.WebviewActionReceiver", "openAvisWebView", null);
        return new Intent(ACTION_OPEN_AVIS);
    }

    public static Intent openCgvWebView() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.web.WebviewActionReceiver", "openCgvWebView", null);
        return new Intent(ACTION_OPEN_CGV);
    }

    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        IntentFilter intentFilter = new IntentFilter(ACTION_OPEN_WEBVIEW);
        intentFilter.addAction(ACTION_OPEN_FAQ);
        intentFilter.addAction(ACTION_OPEN_CGV);
        intentFilter.addAction(ACTION_OPEN_AVIS);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        // Injection runs on every receive, before config and trackerManager are used below.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        // An action that matches none of the four does nothing.
        if (ACTION_OPEN_WEBVIEW.equals(intent.getAction())) {
            openUrl(intent.getStringExtra(URL_WEBVIEW));
        } else if (ACTION_OPEN_FAQ.equals(intent.getAction())) {
            trackerManager.sendTrackPageView("/informations/FAQ", new TrackerDimension(1, "Institutionnel"));
            openUrl(config.getFAQ_URL());
        } else if (ACTION_OPEN_CGV.equals(intent.getAction())) {
            trackerManager.sendTrackPageView("/informations/CGV", new TrackerDimension(1, "Institutionnel"));
            openUrl(config.getCGV_URL());
        } else if (ACTION_OPEN_AVIS.equals(intent.getAction())) {
            trackerManager.sendTrackPageView("/informations/AVIS", new TrackerDimension(1, "Institutionnel"));
            openUrl(config.getAVIS_URL());
        }
    }

    private void openUrl(String url) {
        Meldelio.evaluateEvent(this, "openUrl", new Object[]{url});
        // Every URL, including a null one from a missing extra, goes to
        // WebviewFragment.newInstance and is shown through the base class's openFragment.
        openFragment(WebviewFragment.newInstance(url), R.id.home_container, ANIM_SLIDE, "WebviewFragment", "WebviewFragment");
    }
}
