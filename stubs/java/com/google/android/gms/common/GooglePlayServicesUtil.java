// Stand-in for com.google.android.gms.common.GooglePlayServicesUtil of Play services (not served by
// any registry). The stand-in services (the map) are always there.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
