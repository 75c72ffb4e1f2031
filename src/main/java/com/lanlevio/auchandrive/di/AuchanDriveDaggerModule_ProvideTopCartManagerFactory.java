/*
 * Supplies TopCartManager instances to Dagger by delegating to
 * AuchanDriveDaggerModule.provideTopCartManager. A call to get() goes through getInstance, then
 * the static provideInstance, then proxyProvideTopCartManager, and each of these first passes its
 * name and arguments to Meldelio.evaluateEvent. Nothing is cached here, so every successful get()
 * asks the module again.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideTopCartManagerFactory implements Factory<TopCartManager> {
    /**
     * Set once at construction. The constructor does not check it, so a null module only fails
     * with a NullPointerException once proxyProvideTopCartManager calls a method on it.
     */
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvideTopCartManagerFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public TopCartManager get() {
        // The Meldelio hook runs before the module is reached, so the call is reported even when
        // the provider below throws.
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    public TopCartManager getInstance() {
        return provideInstance(module);
    }

    public static TopCartManager provideInstance(AuchanDriveDaggerModule module) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideTopCartManagerFactory", "provideInstance", new Object[]{module});
        return proxyProvideTopCartManager(module);
    }

    public static AuchanDriveDaggerModule_ProvideTopCartManagerFactory create(AuchanDriveDaggerModule module) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideTopCartManagerFactory", "create", new Object[]{module});
        return new AuchanDriveDaggerModule_ProvideTopCartManagerFactory(module);
    }

    public static TopCartManager proxyProvideTopCartManager(AuchanDriveDaggerModule instance) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideTopCartManagerFactory", "proxyProvideTopCartManager", new Object[]{instance});
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so get() never hands null to its caller.
        return Preconditions.checkNotNull(instance.provideTopCartManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
