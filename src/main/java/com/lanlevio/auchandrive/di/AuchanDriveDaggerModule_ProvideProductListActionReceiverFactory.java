/*
 * Wraps the module's provideProductListActionReceiver so a Dagger component can get the receiver
 * through the Factory interface. A call to get() goes through getInstance and the static
 * provideInstance to the static proxy method, which calls the module and returns its result. The
 * static methods need no factory instance, and create is the same as calling the constructor.
 */
package com.lanlevio.auchandrive.di;

import com.lanlevio.auchandrive.productlist.receiver.ProductListActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's ProductListActionReceiver; each get() asks the module again.
 */
public final class AuchanDriveDaggerModule_ProvideProductListActionReceiverFactory implements Factory<ProductListActionReceiver> {
    /**
     * Every call goes to this one module, so whether receivers are shared depends only on the
     * module.
     */
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvideProductListActionReceiverFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public ProductListActionReceiver get() {
        return getInstance();
    }

    public ProductListActionReceiver getInstance() {
        return provideInstance(module);
    }

    public static ProductListActionReceiver provideInstance(AuchanDriveDaggerModule module) {
        return proxyProvideProductListActionReceiver(module);
    }

    public static AuchanDriveDaggerModule_ProvideProductListActionReceiverFactory create(AuchanDriveDaggerModule module) {
        return new AuchanDriveDaggerModule_ProvideProductListActionReceiverFactory(module);
    }

    public static ProductListActionReceiver proxyProvideProductListActionReceiver(AuchanDriveDaggerModule instance) {
        // If the module returns null, the call ends here in a NullPointerException carrying the
        // shown message.
        return Preconditions.checkNotNull(instance.provideProductListActionReceiver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
