/*
 * Returns the WarnManager built by AuchanDriveDaggerModule.warnManager whenever Dagger calls
 * get(). The call passes through getInstance, provideInstance and proxyWarnManager. Each static
 * step first calls Meldelio.evaluateEvent with the class name, its own name and the module.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ui.WarnManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_WarnManagerFactory implements Factory<WarnManager> {
    /**
     * Never reassigned. A null module passes the constructor and create() and fails only inside
     * proxyWarnManager.
     */
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_WarnManagerFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public WarnManager get() {
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    public WarnManager getInstance() {
        return provideInstance(module);
    }

    public static WarnManager provideInstance(AuchanDriveDaggerModule module) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_WarnManagerFactory", "provideInstance", new Object[]{module});
        return proxyWarnManager(module);
    }

    public static AuchanDriveDaggerModule_WarnManagerFactory create(AuchanDriveDaggerModule module) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_WarnManagerFactory", "create", new Object[]{module});
        return new AuchanDriveDaggerModule_WarnManagerFactory(module);
    }

    public static WarnManager proxyWarnManager(AuchanDriveDaggerModule instance) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_WarnManagerFactory", "proxyWarnManager", new Object[]{instance});
        // checkNotNull makes a null warnManager() result throw here, instead of reaching the
        // caller.
        return Preconditions.checkNotNull(instance.warnManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
