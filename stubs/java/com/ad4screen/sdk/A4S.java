// Stand-in for com.ad4screen.sdk.A4S, the Ad4Screen/Accengage push and analytics SDK (not served by
// any registry). There is no A4S process, no push and no in-app message; events go to logcat.
package com.ad4screen.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ad4screen.sdk.analytics.Cart;
import com.ad4screen.sdk.analytics.Purchase;

public class A4S {

    private static final String TAG = "A4S";

    private static A4S instance;

    public static synchronized A4S get(Context context) {
        if (instance == null) {
            instance = new A4S();
        }
        return instance;
    }

    public static boolean isInA4SProcess(Context context) {
        return false;
    }

    public void startActivity(Activity activity) {
    }

    public void stopActivity(Activity activity) {
    }

    public void setIntent(Intent intent) {
    }

    public void setInAppDisplayLocked(boolean locked) {
    }

    public void setPushNotificationLocked(boolean locked) {
    }

    public void updateDeviceInfo(Bundle info) {
        Log.d(TAG, "device info " + info);
    }

    public void setView(String view) {
        Log.d(TAG, "view " + view);
    }

    public void trackEvent(long eventId, String value) {
        Log.d(TAG, "event " + eventId + " " + value);
    }

    public void trackAddToCart(Cart cart) {
        Log.d(TAG, "add to cart");
    }

    public void trackPurchase(Purchase purchase) {
        Log.d(TAG, "purchase");
    }
}
