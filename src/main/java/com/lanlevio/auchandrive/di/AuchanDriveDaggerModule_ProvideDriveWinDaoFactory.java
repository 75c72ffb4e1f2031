/*
 * Exposes the module's DriveWinDao provider as a Dagger Factory. get() and provide() reach
 * provideInstance, which calls the proxy method; that method invokes the module and null-checks
 * its result. The module is fixed at construction and shared by every call. Nothing here caches
 * the DAO, so each request reaches the module again.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDao;

public final class AuchanDriveDaggerModule_ProvideDriveWinDaoFactory implements Factory {
    /**
     * Set once in the constructor and never checked for null; a null value fails only when the
     * module's provider is invoked.
     */
    private final AuchanDriveDaggerModule module;

    @Override
    public Object get(){
        // Passes this instance as the event target, unlike the static methods, which pass null
        // plus the class name as a string.
        Meldelio.evaluateEvent(this, "get", null);
        return provide();
    }

    public AuchanDriveDaggerModule_ProvideDriveWinDaoFactory(AuchanDriveDaggerModule module){
        this.module = module;
    }

    public DriveWinDao provide(){
        return provideInstance(this.module);
    }

    /**
     * Static path that needs no factory instance. It reports to Meldelio with a null target, then
     * delegates.
     */
    public static DriveWinDao provideInstance(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDriveWinDaoFactory", "provideInstance", new Object[]{module});
        return proxyProvideDriveWinDao(module);
    }

    public static AuchanDriveDaggerModule_ProvideDriveWinDaoFactory create(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDriveWinDaoFactory", "create", new Object[]{module});
        return new AuchanDriveDaggerModule_ProvideDriveWinDaoFactory(module);
    }

    public static DriveWinDao proxyProvideDriveWinDao(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDriveWinDaoFactory", "proxyProvideDriveWinDao", new Object[]{module});
        return Preconditions.checkNotNull(module.provideDriveWinDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
