/*
 * Wraps the module's providePushActionReceiver so a Dagger component can get the receiver through
 * the Factory interface. A call to get() goes through getInstance and the static provideInstance
 * to the static proxy method, which calls the module and returns its result. The static methods
 * need no factory instance.
 */
package com.lanlevio.auchandrive.di;

import com.lanlevio.auchandrive.main.ActionReceiver.PushActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's PushActionReceiver; each get() asks the module again.
 */
public final class AuchanDriveDaggerModule_ProvidePushActionReceiverFactory implements Factory<PushActionReceiver> {
    /**
     * Every call goes to this one module, so whether receivers are shared depends only on the
     * module.
     */
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvidePushActionReceiverFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public PushActionReceiver get() {
        return getInstance();
    }

    public PushActionReceiver getInstance() {
        return provideInstance(module);
    }

    public static PushActionReceiver provideInstance(AuchanDriveDaggerModule module) {
        return proxyProvidePushActionReceiver(module);
    }

    public static AuchanDriveDaggerModule_ProvidePushActionReceiverFactory create(AuchanDriveDaggerModule module) {
        return new AuchanDriveDaggerModule_ProvidePushActionReceiverFactory(module);
    }

    public static PushActionReceiver proxyProvidePushActionReceiver(AuchanDriveDaggerModule instance) {
        // If the module returns null, the call ends here in a NullPointerException carrying the
        // shown message.
        return Preconditions.checkNotNull(instance.providePushActionReceiver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
