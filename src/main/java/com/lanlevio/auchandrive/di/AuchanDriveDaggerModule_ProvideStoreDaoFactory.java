/*
 * Obtains a StoreDao from the module's provideStoreDao and guarantees that the result is not null.
 * get() forwards to getInstance, then to the static provideInstance and proxyProvideStoreDao. Each
 * of get, provideInstance and proxyProvideStoreDao sends a Meldelio event first, so the events
 * arrive in that order even when the module call fails.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.store.sql.StoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideStoreDaoFactory  implements Factory {
    /**
     * Kept for the factory's lifetime. Nothing else is stored, so no DAO is cached between calls.
     */
    private final AuchanDriveDaggerModule module;


    public AuchanDriveDaggerModule_ProvideStoreDaoFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    public StoreDao getInstance() {
        return provideInstance(module);
    }

    /**
     * Static, so it can be used without a factory instance. It adds one Meldelio event and leaves
     * the real work to proxyProvideStoreDao.
     */
    public static  StoreDao provideInstance(AuchanDriveDaggerModule module) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideStoreDaoFactory", "provideInstance", new Object[]{module} );return proxyProvideStoreDao(module) ;
    }

    public static AuchanDriveDaggerModule_ProvideStoreDaoFactory create(AuchanDriveDaggerModule module) {
           Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideStoreDaoFactory", "create", new Object[]{module} );return new AuchanDriveDaggerModule_ProvideStoreDaoFactory(module) ;
    }

    /**
     * Calls provideStoreDao once per invocation and throws a NullPointerException with the message
     * below if it returns null.
     */
    public static StoreDao proxyProvideStoreDao(AuchanDriveDaggerModule instance) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideStoreDaoFactory", "proxyProvideStoreDao", new Object[]{instance} );return Preconditions.checkNotNull(instance.provideStoreDao(), "Cannot return null from a non-@Nullable @Provides method") ;
    }
}
