/*
 * Exposes AuchanDriveDaggerModule.trackerManager to Dagger as a Factory of TrackerManager. Calls
 * flow from get() to getInstance, then provideInstance, then proxyTrackerManager, then the module.
 * Meldelio.evaluateEvent is invoked at the start of get, provideInstance and proxyTrackerManager.
 * The factory stores only the module, so repeated get() calls ask the module afresh each time.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 *
 * Utilise pour la manager de tracking
 *
 */
public final class AuchanDriveDaggerModule_TrackerManagerFactory implements Factory<TrackerManager> {
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_TrackerManagerFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public TrackerManager get() {
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    public TrackerManager getInstance() {
        return provideInstance(module);
    }

    public static TrackerManager provideInstance(AuchanDriveDaggerModule module) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_TrackerManagerFactory", "provideInstance", new Object[]{module});
        return proxyTrackerManager(module);
    }

    public static AuchanDriveDaggerModule_TrackerManagerFactory create(AuchanDriveDaggerModule module) {
        // Construction goes through here so that creating the factory also passes through
        // Meldelio.evaluateEvent, with the module as argument.
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_TrackerManagerFactory", "create", new Object[]{module});
        return new AuchanDriveDaggerModule_TrackerManagerFactory(module);
    }

    public static TrackerManager proxyTrackerManager(AuchanDriveDaggerModule instance) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_TrackerManagerFactory", "proxyTrackerManager", new Object[]{instance});
        // Rejects a null TrackerManager with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.trackerManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
