/*
 * Hands out a SuggestionDao obtained from the module's provideSuggestionDao and raises a
 * NullPointerException if the module returns null. get() reaches the module through getInstance,
 * provideInstance and proxyProvideSuggestionDao. The Meldelio events come from get,
 * provideInstance and the proxy method, in that order. The static create method builds a factory
 * the same way as the constructor but logs first.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.search.sql.SuggestionDao;

public final class AuchanDriveDaggerModule_ProvideSuggestionDaoFactory  implements Factory {
    /**
     * The only state. It is fixed at construction and reused for every lookup.
     */
    private final AuchanDriveDaggerModule module;


    public AuchanDriveDaggerModule_ProvideSuggestionDaoFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    public SuggestionDao getInstance() {
        // Typed counterpart of get(). It skips the instance-level Meldelio event but still
        // records the two static ones.
        return provideInstance(module);
    }

    /**
     * Static, so no factory instance is needed. It adds one event and defers to
     * proxyProvideSuggestionDao.
     */
    public static  SuggestionDao provideInstance(AuchanDriveDaggerModule module) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSuggestionDaoFactory", "provideInstance", new Object[]{module} );return proxyProvideSuggestionDao(module) ;
    }

    public static AuchanDriveDaggerModule_ProvideSuggestionDaoFactory create(AuchanDriveDaggerModule module) {
           Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSuggestionDaoFactory", "create", new Object[]{module} );return new AuchanDriveDaggerModule_ProvideSuggestionDaoFactory(module) ;
    }

    /**
     * Sends its event with the module as the sole argument, then calls provideSuggestionDao once
     * per invocation.
     */
    public static SuggestionDao proxyProvideSuggestionDao(AuchanDriveDaggerModule instance) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSuggestionDaoFactory", "proxyProvideSuggestionDao", new Object[]{instance} );return Preconditions.checkNotNull(instance.provideSuggestionDao(), "Cannot return null from a non-@Nullable @Provides method") ;
    }
}
