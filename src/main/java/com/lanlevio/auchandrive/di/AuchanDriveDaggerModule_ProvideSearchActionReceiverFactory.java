/*
 * Wraps the module's provideSearchActionReceiver so a Dagger component can get the receiver
 * through the Factory interface. A call to get() goes through getInstance and the static
 * provideInstance to the static proxy method, which calls the module and returns its result. The
 * static methods need no factory instance.
 */
package com.lanlevio.auchandrive.di;

import com.lanlevio.auchandrive.search.SearchActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's SearchActionReceiver; each get() asks the module again.
 */
public final class AuchanDriveDaggerModule_ProvideSearchActionReceiverFactory implements Factory<SearchActionReceiver> {
    /**
     * Every call goes to this one module, so whether receivers are shared between screens depends
     * only on the module.
     */
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvideSearchActionReceiverFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public SearchActionReceiver get() {
        return getInstance();
    }

    public SearchActionReceiver getInstance() {
        return provideInstance(module);
    }

    public static SearchActionReceiver provideInstance(AuchanDriveDaggerModule module) {
        return proxyProvideSearchActionReceiver(module);
    }

    public static AuchanDriveDaggerModule_ProvideSearchActionReceiverFactory create(AuchanDriveDaggerModule module) {
        return new AuchanDriveDaggerModule_ProvideSearchActionReceiverFactory(module);
    }

    public static SearchActionReceiver proxyProvideSearchActionReceiver(AuchanDriveDaggerModule instance) {
        // If the module returns null, the call ends here in a NullPointerException carrying the
        // shown message.
        return Preconditions.checkNotNull(instance.provideSearchActionReceiver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
