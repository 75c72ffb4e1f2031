// Stand-in for com.google.android.gms.analytics.Tracker of Play services analytics (not served by
// any registry). It keeps its parameters (tracking id "&tid", a random client id "&cid", screen
// name "&cd") and logs the hits instead of sending them.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tracker {

    private final Map<String, String> params = new HashMap<String, String>();

    Tracker(String trackingId) {
        params.put("&tid", trackingId);
        params.put("&cid", UUID.randomUUID().toString());
    }

    public String get(String key) {
        return params.get(key);
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void enableExceptionReporting(boolean enable) {
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<String, String>(params);
        all.putAll(hit);
        Log.d("Analytics", all.toString());
    }
}
