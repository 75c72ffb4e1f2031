/*
 * Opens the search screen when an "open.search" broadcast arrives. The static openSearchIntent
 * builders make that broadcast with a "search" extra and an optional "voice_text" extra. onReceive
 * reads them, logs a page view, closes the navigation drawers, then opens a SearchFragment in the
 * home container.
 */
package com.lanlevio.auchandrive.search;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver;
import com.lanlevio.auchandrive.search.compat_samsung_tab_4_1_2.SearchFragment_4_1_2;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.auchandrive.utils.Utils;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class SearchActionReceiver extends AbstractFragmentActionReceiver {


    public static final String SEARCH_BROADCAST = "open.search";

    /**
     * Builds the broadcast that getFilter matches; without "voice_text" the receiver falls back to
     * an empty voice text.
     */
    public static final Intent openSearchIntent(String search) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchActionReceiver", "openSearchIntent",
                new Object[]{search});
        Intent intent = new Intent(SEARCH_BROADCAST);
        intent.putExtra("search", search);
        return intent;
    }

    /**
     * Same broadcast, with textQuery carried under "voice_text" so the search fragment also gets
     * the spoken text.
     */
    public static final Intent openSearchIntent(String query, String textQuery) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchActionReceiver", "openSearchIntent",
                new Object[]{query, textQuery});
        Intent intent = new Intent(SEARCH_BROADCAST);
        intent.putExtra("search", query);
        intent.putExtra("voice_text", textQuery);
        return intent;
    }

    @Inject
    TrackerManager trackerManager;

    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        return new IntentFilter(SEARCH_BROADCAST);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        // Injection runs on every broadcast, so trackerManager is set before the tracking call
        // just below.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        String query = intent.getStringExtra("search");
        // Defaults to "" so the fragment gets a non-null voice text when the intent has no
        // "voice_text" extra.
        String textQuery = "";

        if (intent.hasExtra("voice_text")) {
            textQuery = intent.getStringExtra("voice_text");
        }

        // The page path is "/recherche/" plus the query, e.g. "lait" gives "/recherche/lait"; a
        // missing "search" extra gives "/recherche/null" by string concatenation.
        trackerManager.sendTrackPageView("/recherche/" + query, new TrackerDimension(1, "Recherche"));

        context.sendBroadcast(NavigationActionReceiver.closeDrawers());
        // When Utils.isSamsungTab4_1_2 is true, the compat fragment is used and only gets the
        // query, so any voice text is dropped; both branches use the tag "SearchFragment".
        if (!Utils.isSamsungTab4_1_2(this.activity)) {
            openFragment(SearchFragment.newSearchInstance(query, textQuery), R.id.home_container, ANIM_SLIDE_TOP, "SearchFragment");
        } else {
            openFragment(SearchFragment_4_1_2.newSearchInstance(query), R.id.home_container, ANIM_SLIDE_TOP, "SearchFragment");
        }
    }
}
