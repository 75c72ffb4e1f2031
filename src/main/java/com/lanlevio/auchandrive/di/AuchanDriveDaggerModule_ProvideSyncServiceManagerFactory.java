/*
 * Provides a SyncServiceManager by calling the module's provideSyncServiceManager and refusing
 * null. A request passes through get, getInstance, the static provideInstance and the static
 * proxyProvideSyncServiceManager. Meldelio hears from get and from both static methods, each time
 * before anything below it runs.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.synchro.SyncServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideSyncServiceManagerFactory  implements Factory {
    /**
     * Shared by every call on this factory. A null here fails only inside
     * proxyProvideSyncServiceManager, after the Meldelio events.
     */
    private final AuchanDriveDaggerModule module;


    public AuchanDriveDaggerModule_ProvideSyncServiceManagerFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    /**
     * Typed counterpart of get(). Calling it directly yields two events instead of three.
     */
    public SyncServiceManager getInstance() {
        return provideInstance(module);
    }

    public static  SyncServiceManager provideInstance(AuchanDriveDaggerModule module) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSyncServiceManagerFactory", "provideInstance", new Object[]{module} );return proxyProvideSyncServiceManager(module) ;
    }

    /**
     * Static alternative to the constructor that first reports a create event to Meldelio.
     */
    public static AuchanDriveDaggerModule_ProvideSyncServiceManagerFactory create(AuchanDriveDaggerModule module) {
           Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSyncServiceManagerFactory", "create", new Object[]{module} );return new AuchanDriveDaggerModule_ProvideSyncServiceManagerFactory(module) ;
    }

    /**
     * No caching: each call returns whatever the module gives back this time, after the not-null
     * check.
     */
    public static SyncServiceManager proxyProvideSyncServiceManager(AuchanDriveDaggerModule instance) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSyncServiceManagerFactory", "proxyProvideSyncServiceManager", new Object[]{instance} );return Preconditions.checkNotNull(instance.provideSyncServiceManager(), "Cannot return null from a non-@Nullable @Provides method") ;
    }
}
