/*
 * Adapts the module's DriveWinManager provider to Dagger's Factory interface through one chain:
 * get() to provide() to provideInstance() to proxyProvideDriveWinManager(). The last of these
 * calls the module and applies Preconditions.checkNotNull. The static create() and
 * provideInstance() let callers build the factory or get a manager from a module directly. Each
 * step logs an event to Meldelio before doing its work.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.drivewin.DriveWinManager;

public final class AuchanDriveDaggerModule_ProvideDriveWinManagerFactory implements Factory {
    private final AuchanDriveDaggerModule module;

    @Override
    public Object get(){
        // Meldelio is notified before the module is asked, so it sees the call even if the
        // provider then throws.
        Meldelio.evaluateEvent(this, "get", null);
        return provide();
    }

    public AuchanDriveDaggerModule_ProvideDriveWinManagerFactory(AuchanDriveDaggerModule module){
        this.module = module;
    }

    /**
     * Typed alternative to get(); it skips the get event and starts the chain at provideInstance.
     */
    public DriveWinManager provide(){
        return provideInstance(this.module);
    }

    public static DriveWinManager provideInstance(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDriveWinManagerFactory", "provideInstance", new Object[]{module});
        return proxyProvideDriveWinManager(module);
    }

    public static AuchanDriveDaggerModule_ProvideDriveWinManagerFactory create(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDriveWinManagerFactory", "create", new Object[]{module});
        return new AuchanDriveDaggerModule_ProvideDriveWinManagerFactory(module);
    }

    public static DriveWinManager proxyProvideDriveWinManager(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDriveWinManagerFactory", "proxyProvideDriveWinManager", new Object[]{module});
        // Throws NullPointerException if the module returns null, so callers never receive a null
        // manager.
        return Preconditions.checkNotNull(module.provideDriveWinManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
