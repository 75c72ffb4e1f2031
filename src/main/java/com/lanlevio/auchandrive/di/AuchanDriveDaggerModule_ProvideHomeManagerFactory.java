/*
 * Provides a HomeManager from the module to a Dagger graph through a get(), provide(),
 * provideInstance() and proxy-method chain. Every method in the chain first sends its name to
 * Meldelio. Only the proxy method calls the module, and it turns a null result into a
 * NullPointerException via Preconditions.checkNotNull.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.homepage.HomeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideHomeManagerFactory implements Factory {
    /**
     * Held for the factory's lifetime and used by every provide() call; the factory caches
     * nothing, so each request asks the module again.
     */
    private final AuchanDriveDaggerModule module;

    @Override
    public Object get(){
        Meldelio.evaluateEvent(this, "get", null);
        return provide();
    }

    public AuchanDriveDaggerModule_ProvideHomeManagerFactory(AuchanDriveDaggerModule module){
        this.module = module;
    }

    public HomeManager provide(){
        return provideInstance(this.module);
    }

    public static HomeManager provideInstance(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideHomeManagerFactory", "provideInstance", new Object[]{module});
        return proxyProvideHomeManager(module);
    }

    public static AuchanDriveDaggerModule_ProvideHomeManagerFactory create(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideHomeManagerFactory", "create", new Object[]{module});
        // Each call makes a new object, so two create() calls with one module give two factories
        // over the same module.
        return new AuchanDriveDaggerModule_ProvideHomeManagerFactory(module);
    }

    public static HomeManager proxyProvideHomeManager(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideHomeManagerFactory", "proxyProvideHomeManager", new Object[]{module});
        return Preconditions.checkNotNull(module.provideHomeManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
