/*
 * Builds a collection of action receivers by passing a product-list tablet receiver and a shelves
 * receiver to the module's provideShelvesOpener. It holds two Providers as well as the module and
 * resolves both on each request, so a later get() may see new receiver objects if those providers
 * create them. Control runs from get through getInstance to provideInstance, where the providers
 * are read. It then reaches proxyProvideShelvesOpener, which calls the module and refuses a null
 * collection.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.receiver.ProductListTabletActionReceiver;
import com.lanlevio.auchandrive.shelves.ShelvesActionReceiver;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

public final class AuchanDriveDaggerModule_ProvideShelvesOpenerFactory  implements Factory {
    /**
     * Reused for every request. Its provideShelvesOpener receives the two resolved receivers.
     */
    private final AuchanDriveDaggerModule module;

    /**
     * Queried once per provideInstance call, before the shelves provider, because Java evaluates
     * call arguments left to right.
     */
    private final Provider<ProductListTabletActionReceiver> productListTabletProvider;
    /**
     * Queried second on each request. If it throws, the tablet receiver has already been obtained
     * but the module is never called.
     */
    private final Provider<ShelvesActionReceiver> shelvesActionReceiverProvider;

    public AuchanDriveDaggerModule_ProvideShelvesOpenerFactory(AuchanDriveDaggerModule module, Provider<ProductListTabletActionReceiver> productListTabletProvider, Provider<ShelvesActionReceiver> shelvesActionReceiverProvider) {
        this.module = module;
        this.productListTabletProvider = productListTabletProvider;
        this.shelvesActionReceiverProvider = shelvesActionReceiverProvider;
    }

    @Override
    public Object get() {
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    /**
     * Passes the stored module and both stored providers unchanged. The providers are resolved
     * inside provideInstance, not here.
     */
    public Collection<AbstractActionReceiver> getInstance() {
        return provideInstance(module, productListTabletProvider, shelvesActionReceiverProvider);
    }

    /**
     * The Meldelio event here records the Provider objects themselves. The resolved receivers
     * appear only in the event sent by proxyProvideShelvesOpener. If either provider throws, the
     * module is never called.
     */
    public static  Collection<AbstractActionReceiver> provideInstance(AuchanDriveDaggerModule module, Provider<ProductListTabletActionReceiver> productListTabletProvider, Provider<ShelvesActionReceiver> shelvesActionReceiverProvider) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideShelvesOpenerFactory", "provideInstance", new Object[]{module,productListTabletProvider,shelvesActionReceiverProvider} );return proxyProvideShelvesOpener(module, productListTabletProvider.get(), shelvesActionReceiverProvider.get()) ;
    }

    /**
     * Same as the constructor except for one Meldelio event that lists all three arguments.
     */
    public static AuchanDriveDaggerModule_ProvideShelvesOpenerFactory create(AuchanDriveDaggerModule module, Provider<ProductListTabletActionReceiver> productListTabletProvider, Provider<ShelvesActionReceiver> shelvesActionReceiverProvider) {
           Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideShelvesOpenerFactory", "create", new Object[]{module,productListTabletProvider,shelvesActionReceiverProvider} );return new AuchanDriveDaggerModule_ProvideShelvesOpenerFactory(module, productListTabletProvider, shelvesActionReceiverProvider) ;
    }

    /**
     * Takes receivers that are already resolved, so a caller with concrete objects can skip the
     * providers. A null collection from the module becomes a NullPointerException.
     */
    public static Collection<AbstractActionReceiver> proxyProvideShelvesOpener(AuchanDriveDaggerModule instance, ProductListTabletActionReceiver productListTablet, ShelvesActionReceiver shelvesActionReceiver) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideShelvesOpenerFactory", "proxyProvideShelvesOpener", new Object[]{instance,productListTablet,shelvesActionReceiver} );return Preconditions.checkNotNull(instance.provideShelvesOpener(productListTablet, shelvesActionReceiver), "Cannot return null from a non-@Nullable @Provides method") ;
    }
}
