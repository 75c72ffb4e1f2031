/*
 * Provides a SubstitutionDao by delegating to the module's provideSubstitutionDao and rejecting a
 * null result. A request passes from get() through getInstance and provideInstance to
 * proxyProvideSubstitutionDao. Three of these report to Meldelio, so one request leaves three
 * events in call order. The factory holds only the module and caches nothing.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDao;

public final class AuchanDriveDaggerModule_ProvideSubstitutionDaoFactory  implements Factory {
    /**
     * The only state, fixed at construction and shared by every lookup on this factory.
     */
    private final AuchanDriveDaggerModule module;


    public AuchanDriveDaggerModule_ProvideSubstitutionDaoFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Instance-level Meldelio hook. The static methods below report with a null target and
        // the class name instead.
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    /**
     * Returns the DAO with its concrete type, unlike get(), which returns Object because the class
     * implements the raw Factory interface.
     */
    public SubstitutionDao getInstance() {
        return provideInstance(module);
    }

    /**
     * Static entry that records one event and then defers entirely to proxyProvideSubstitutionDao.
     */
    public static  SubstitutionDao provideInstance(AuchanDriveDaggerModule module) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSubstitutionDaoFactory", "provideInstance", new Object[]{module} );return proxyProvideSubstitutionDao(module) ;
    }

    /**
     * Equivalent to the constructor plus one Meldelio event named create.
     */
    public static AuchanDriveDaggerModule_ProvideSubstitutionDaoFactory create(AuchanDriveDaggerModule module) {
           Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSubstitutionDaoFactory", "create", new Object[]{module} );return new AuchanDriveDaggerModule_ProvideSubstitutionDaoFactory(module) ;
    }

    /**
     * A null from provideSubstitutionDao is turned into a NullPointerException with the message
     * given here.
     */
    public static SubstitutionDao proxyProvideSubstitutionDao(AuchanDriveDaggerModule instance) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSubstitutionDaoFactory", "proxyProvideSubstitutionDao", new Object[]{instance} );return Preconditions.checkNotNull(instance.provideSubstitutionDao(), "Cannot return null from a non-@Nullable @Provides method") ;
    }
}
