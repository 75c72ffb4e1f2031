/*
 * Feeds Dagger the T2SellTrackerManager returned by AuchanDriveDaggerModule.t2SellTrackerManager.
 * get() walks through getInstance, provideInstance and proxyT2SellTrackerManager in turn. Each of
 * those steps calls Meldelio.evaluateEvent before going on. The static provideInstance and create
 * can be called with any module, without an existing factory.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_T2SellTrackerManagerFactory implements Factory<T2SellTrackerManager> {
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_T2SellTrackerManagerFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public T2SellTrackerManager get() {
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    public T2SellTrackerManager getInstance() {
        // Delegating to the static method keeps a single code path: get() on a factory built from
        // module m ends in m.t2SellTrackerManager(), exactly as provideInstance(m) does.
        return provideInstance(module);
    }

    public static T2SellTrackerManager provideInstance(AuchanDriveDaggerModule module) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_T2SellTrackerManagerFactory", "provideInstance", new Object[]{module});
        return proxyT2SellTrackerManager(module);
    }

    public static AuchanDriveDaggerModule_T2SellTrackerManagerFactory create(AuchanDriveDaggerModule module) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_T2SellTrackerManagerFactory", "create", new Object[]{module});
        return new AuchanDriveDaggerModule_T2SellTrackerManagerFactory(module);
    }

    public static T2SellTrackerManager proxyT2SellTrackerManager(AuchanDriveDaggerModule instance) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_T2SellTrackerManagerFactory", "proxyT2SellTrackerManager", new Object[]{instance});
        // A null from the module is turned into a NullPointerException with this message, so no
        // caller receives null.
        return Preconditions.checkNotNull(instance.t2SellTrackerManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
