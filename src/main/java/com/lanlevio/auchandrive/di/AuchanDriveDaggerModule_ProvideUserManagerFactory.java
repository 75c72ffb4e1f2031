/*
 * Lets Dagger obtain the UserManager from AuchanDriveDaggerModule.provideUserManager through
 * get(), then getInstance, provideInstance and proxyProvideUserManager. The static methods take
 * the module as an argument and need no factory instance. Each of them, like get(), first calls
 * Meldelio.evaluateEvent. Nothing is cached, so whether callers share one UserManager depends only
 * on the module.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideUserManagerFactory implements Factory<UserManager> {
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvideUserManagerFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public UserManager get() {
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    public UserManager getInstance() {
        // The instance path reuses the static path with the stored module, so both give the same
        // result for the same module.
        return provideInstance(module);
    }

    public static UserManager provideInstance(AuchanDriveDaggerModule module) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideUserManagerFactory", "provideInstance", new Object[]{module});
        return proxyProvideUserManager(module);
    }

    public static AuchanDriveDaggerModule_ProvideUserManagerFactory create(AuchanDriveDaggerModule module) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideUserManagerFactory", "create", new Object[]{module});
        return new AuchanDriveDaggerModule_ProvideUserManagerFactory(module);
    }

    public static UserManager proxyProvideUserManager(AuchanDriveDaggerModule instance) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideUserManagerFactory", "proxyProvideUserManager", new Object[]{instance});
        // If provideUserManager returns null, this throws a NullPointerException with the given
        // message instead of returning.
        return Preconditions.checkNotNull(instance.provideUserManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
