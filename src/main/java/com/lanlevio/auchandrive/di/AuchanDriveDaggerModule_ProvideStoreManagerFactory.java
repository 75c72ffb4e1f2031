/*
 * Supplies a StoreManager by calling the module's provideStoreManager each time one is requested.
 * It throws a NullPointerException rather than return null. The single field is the module, and
 * all lookup work happens in the static methods. get() and getInstance reach those through
 * provideInstance, and each static method logs to Meldelio on the way.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.store.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideStoreManagerFactory  implements Factory {
    /**
     * Set by the constructor without a check. A null module only fails when
     * proxyProvideStoreManager calls it.
     */
    private final AuchanDriveDaggerModule module;


    public AuchanDriveDaggerModule_ProvideStoreManagerFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    /**
     * Typed counterpart of get() that skips the instance-level Meldelio event.
     */
    public StoreManager getInstance() {
        return provideInstance(module);
    }

    /**
     * Each call builds a one-element argument array for the Meldelio event before delegating to
     * proxyProvideStoreManager.
     */
    public static  StoreManager provideInstance(AuchanDriveDaggerModule module) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideStoreManagerFactory", "provideInstance", new Object[]{module} );return proxyProvideStoreManager(module) ;
    }

    public static AuchanDriveDaggerModule_ProvideStoreManagerFactory create(AuchanDriveDaggerModule module) {
           // Does the same as the constructor, except that it records an Meldelio event first.
           Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideStoreManagerFactory", "create", new Object[]{module} );return new AuchanDriveDaggerModule_ProvideStoreManagerFactory(module) ;
    }

    /**
     * The event is sent before the module is touched, so a null instance throws only after this
     * record exists.
     */
    public static StoreManager proxyProvideStoreManager(AuchanDriveDaggerModule instance) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideStoreManagerFactory", "proxyProvideStoreManager", new Object[]{instance} );return Preconditions.checkNotNull(instance.provideStoreManager(), "Cannot return null from a non-@Nullable @Provides method") ;
    }
}
