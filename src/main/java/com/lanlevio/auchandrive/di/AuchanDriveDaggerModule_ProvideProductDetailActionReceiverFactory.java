/*
 * Wraps the module's provideProductDetailActionReceiver so a Dagger component can get the receiver
 * through the Factory interface. A call to get() goes through getInstance and the static
 * provideInstance to the static proxy method, which calls the module and returns its result. The
 * static methods need no factory instance, and create is the same as calling the constructor.
 */
package com.lanlevio.auchandrive.di;

import com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's ProductDetailActionReceiver; each get() asks the module again.
 */
public final class AuchanDriveDaggerModule_ProvideProductDetailActionReceiverFactory implements Factory<ProductDetailActionReceiver> {
    /**
     * Every call goes to this one module, so whether receivers are shared between screens depends
     * only on the module.
     */
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvideProductDetailActionReceiverFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public ProductDetailActionReceiver get() {
        return getInstance();
    }

    public ProductDetailActionReceiver getInstance() {
        return provideInstance(module);
    }

    public static ProductDetailActionReceiver provideInstance(AuchanDriveDaggerModule module) {
        return proxyProvideProductDetailActionReceiver(module);
    }

    public static AuchanDriveDaggerModule_ProvideProductDetailActionReceiverFactory create(AuchanDriveDaggerModule module) {
        return new AuchanDriveDaggerModule_ProvideProductDetailActionReceiverFactory(module);
    }

    public static ProductDetailActionReceiver proxyProvideProductDetailActionReceiver(AuchanDriveDaggerModule instance) {
        // If the module returns null, the call ends here in a NullPointerException carrying the
        // shown message.
        return Preconditions.checkNotNull(instance.provideProductDetailActionReceiver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
