/*
 * Static connectivity check: it asks the system connectivity service for the active network and
 * reports whether that network is connected.
 */
package com.lanlevio.edrive.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * @return true when the active network is connected
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, and that counts as
        // not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
