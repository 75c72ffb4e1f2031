/*
 * Activity lifecycle callbacks extended with a query for whether the app is counted as started.
 */
package com.lanlevio.auchandrive.utils;

import android.app.Application;
import android.os.Build;
import android.support.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public interface AppLifecycleManager extends Application.ActivityLifecycleCallbacks {

    boolean isAppStarted();
}
