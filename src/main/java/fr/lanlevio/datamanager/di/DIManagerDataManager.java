package fr.lanlevio.datamanager.di;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lanlevio.edrive.globals.AuchanDriveConfig;

import fr.lanlevio.datamanager.AuchanConfig;

public class DIManagerDataManager {

    /**
     * Stays null until init() runs. getComponent() fails fast rather than returning it.
     */
    @Nullable
    private static DataManagerComponent component;

    private DIManagerDataManager() {
    }

    /**
     * Each call builds a new component and replaces the previous one. The singleton module may be
     * a subclass that overrides its bindings.
     */
    public static void init(Context appContext, AuchanDriveConfig auchanDriveConfig, AuchanConfig auchanConfig, DataManagerSingletonModule dataManagerSingletonModule) {
        component = DaggerDataManagerComponent.builder()
                .dataManagerDaggerModule(new DataManagerDaggerModule(appContext, auchanDriveConfig, auchanConfig))
                .dataManagerSingletonModule(dataManagerSingletonModule)
                .build();
    }

    public static DataManagerComponent getComponent() {
        if (component == null) {
            throw new IllegalStateException(
                    String.format("You haven't initialized %s. Make sure you call %s's init() method.",
                            DataManagerComponent.class.getSimpleName(),
                            DIManagerDataManager.class.getSimpleName()));
        }

        return component;
    }
}
