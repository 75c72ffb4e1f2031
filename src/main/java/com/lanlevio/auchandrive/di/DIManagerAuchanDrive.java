/*
 * Keeps the application AppComponent in one static field. init builds it from an
 * AuchanDriveDaggerModule and a DataManagerDaggerModule, and getAppComponent hands it out
 * afterward. init must run before any getAppComponent call, or an IllegalStateException is thrown.
 * The private constructor leaves only these static methods as the way in.
 */
package com.lanlevio.auchandrive.di;

import android.content.Context;
import android.support.annotation.Nullable;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.edrive.globals.AuchanDriveConfig;

import fr.lanlevio.datamanager.AuchanConfig;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule;

public class DIManagerAuchanDrive {

    /**
     * Stays null until init runs. A second init replaces the component with a newly built one.
     */
    @Nullable
    private static AppComponent appComponent;

    private DIManagerAuchanDrive() {
    }

    public static void init(Context appContext, AuchanDriveConfig auchanDriveConfig, AuchanConfig auchanConfig, Config config) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.DIManagerAuchanDrive", "init", new Object[]{appContext, auchanDriveConfig, auchanConfig, config});
        // auchanDriveConfig and auchanConfig go only to the data-manager module, config goes only
        // to AuchanDriveDaggerModule, and appContext goes to both.
        appComponent = DaggerAppComponent.builder()
                .auchanDriveDaggerModule(new AuchanDriveDaggerModule(appContext, config))
                .dataManagerDaggerModule(new DataManagerDaggerModule(appContext, auchanDriveConfig, auchanConfig))
                .build();

    }

    public static AppComponent getAppComponent() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.DIManagerAuchanDrive", "getAppComponent", null);
        // Guards against use before init. The message names AppComponent and DIManagerAuchanDrive
        // through getSimpleName, so it follows any rename of either class.
        if (appComponent == null) {
            throw new IllegalStateException(
                    String.format("You haven't initialized %s. Make sure you call %s's init() method.",
                            AppComponent.class.getSimpleName(),
                            DIManagerAuchanDrive.class.getSimpleName()));
        }

        return appComponent;
    }
}
