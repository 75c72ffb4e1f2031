package com.meldelio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * This class handles information about the app that the current user has installed. This only
 * includes the version information for the app(can't think of any more at the moment). Its used to
 * determine if the app is being installed, being upgraded or just being opened(regular).
 *
 */
public final class AppVersionInfo {

    // Install, upgrade or opened normally
    public static enum InstallState {
        INSTALL, UPGRADE, REGULAR;
    }

    public int versionCode = -1;

    public String versionName = "unknown";

    public InstallState installState = InstallState.REGULAR;

    public String currentVersion;

    // get the previous versions, separated by "|"
    public String previousVersions = Meldelio.getStringFromSharedPrefsForKey("meldelioPrevVersion");

    public AppVersionInfo(Context context) {
        // get the app's version info
        try {
            PackageInfo appInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = appInfo.versionCode;
            versionName = appInfo.versionName;
            currentVersion = appInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // versionCode and versionName keep their defaults of -1 and "unknown" here.
            currentVersion = "0.0"; // couldn't get current version
        }

        // Let's figure out the install state
        if (null == previousVersions || "".equals(previousVersions)) {
            // we'll consider it an install
            Meldelio.saveStringToSharedPrefs("meldelioPrevVersion", currentVersion);
            // The first run stores only the current version, which starts the "|"-separated list.
            installState = InstallState.INSTALL;
        } else if (-1 == ("|" + previousVersions + "|").indexOf("|" + currentVersion + "|")) {
            // we have as least one previous version, but this is an upgrade, so let's
            // save it
            previousVersions = previousVersions + "|" + currentVersion;
            // Reached only when currentVersion is not an entry of the stored list. For example,
            // "1.0|1.2" becomes "1.0|1.2|1.3" for version 1.3.
            Meldelio.saveStringToSharedPrefs("meldelioPrevVersion", previousVersions);
            installState = InstallState.UPGRADE;
        } else {
            // not an install/upgrade, so regular
            installState = InstallState.REGULAR;
        }
    }
}
