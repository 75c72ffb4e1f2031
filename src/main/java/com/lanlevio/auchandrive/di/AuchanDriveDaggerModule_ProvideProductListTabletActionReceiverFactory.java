/*
 * Wraps the module's provideProductListTabletActionReceiver so a Dagger component can get this
 * tablet receiver through the Factory interface. A call to get() goes through getInstance and the
 * static provideInstance to the static proxy method, which calls the module and returns its
 * result. The static methods need no factory instance, and create is the same as calling the
 * constructor.
 */
package com.lanlevio.auchandrive.di;

import com.lanlevio.auchandrive.productlist.receiver.ProductListTabletActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's ProductListTabletActionReceiver; each get() asks the module again.
 */
public final class AuchanDriveDaggerModule_ProvideProductListTabletActionReceiverFactory implements Factory<ProductListTabletActionReceiver> {
    /**
     * Every call goes to this one module, so whether one receiver is shared between tablet screens
     * depends only on the module.
     */
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvideProductListTabletActionReceiverFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public ProductListTabletActionReceiver get() {
        return getInstance();
    }

    public ProductListTabletActionReceiver getInstance() {
        return provideInstance(module);
    }

    public static ProductListTabletActionReceiver provideInstance(AuchanDriveDaggerModule module) {
        return proxyProvideProductListTabletActionReceiver(module);
    }

    public static AuchanDriveDaggerModule_ProvideProductListTabletActionReceiverFactory create(AuchanDriveDaggerModule module) {
        return new AuchanDriveDaggerModule_ProvideProductListTabletActionReceiverFactory(module);
    }

    public static ProductListTabletActionReceiver proxyProvideProductListTabletActionReceiver(AuchanDriveDaggerModule instance) {
        // If the module returns null, the call ends here in a NullPointerException carrying the
        // shown message.
        return Preconditions.checkNotNull(instance.provideProductListTabletActionReceiver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
