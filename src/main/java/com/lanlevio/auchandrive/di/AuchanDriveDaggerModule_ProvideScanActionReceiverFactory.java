/*
 * Wraps the module's provideScanActionReceiver so a Dagger component can get the receiver through
 * the Factory interface. A call to get() goes through getInstance and the static provideInstance
 * to the static proxy method, which calls the module and returns its result. The static methods
 * need no factory instance.
 */
package com.lanlevio.auchandrive.di;

import com.lanlevio.auchandrive.scan.ScanActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's ScanActionReceiver; each get() asks the module again.
 */
public final class AuchanDriveDaggerModule_ProvideScanActionReceiverFactory implements Factory<ScanActionReceiver> {
    /**
     * Every call goes to this one module, so whether receivers are shared depends only on the
     * module.
     */
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvideScanActionReceiverFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public ScanActionReceiver get() {
        return getInstance();
    }

    public ScanActionReceiver getInstance() {
        return provideInstance(module);
    }

    public static ScanActionReceiver provideInstance(AuchanDriveDaggerModule module) {
        return proxyProvideScanActionReceiver(module);
    }

    public static AuchanDriveDaggerModule_ProvideScanActionReceiverFactory create(AuchanDriveDaggerModule module) {
        return new AuchanDriveDaggerModule_ProvideScanActionReceiverFactory(module);
    }

    public static ScanActionReceiver proxyProvideScanActionReceiver(AuchanDriveDaggerModule instance) {
        // If the module returns null, the call ends here in a NullPointerException carrying the
        // shown message.
        return Preconditions.checkNotNull(instance.provideScanActionReceiver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
