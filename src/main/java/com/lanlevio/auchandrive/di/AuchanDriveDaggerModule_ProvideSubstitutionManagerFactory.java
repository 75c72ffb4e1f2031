/*
 * Yields a SubstitutionManager from the module's provideSubstitutionManager, with a not-null check
 * on the result. get() and getInstance lead into two static methods. Code holding only a module
 * can call provideInstance or proxyProvideSubstitutionManager without building a factory. Apart
 * from getInstance and the constructor, each method records a Meldelio event that names itself.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.search.SubstitutionManager;

public final class AuchanDriveDaggerModule_ProvideSubstitutionManagerFactory  implements Factory {
    /**
     * Set once and never replaced. Every request reads it again.
     */
    private final AuchanDriveDaggerModule module;


    public AuchanDriveDaggerModule_ProvideSubstitutionManagerFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    /**
     * Calling this directly produces two Meldelio events, one from provideInstance and one from
     * the proxy method.
     */
    public SubstitutionManager getInstance() {
        return provideInstance(module);
    }

    public static  SubstitutionManager provideInstance(AuchanDriveDaggerModule module) {
          // Logs the call to Meldelio before delegating. An exception thrown later in the module
          // still leaves this event recorded.
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSubstitutionManagerFactory", "provideInstance", new Object[]{module} );return proxyProvideSubstitutionManager(module) ;
    }

    /**
     * Equivalent to the constructor plus one Meldelio event named create.
     */
    public static AuchanDriveDaggerModule_ProvideSubstitutionManagerFactory create(AuchanDriveDaggerModule module) {
           Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSubstitutionManagerFactory", "create", new Object[]{module} );return new AuchanDriveDaggerModule_ProvideSubstitutionManagerFactory(module) ;
    }

    /**
     * Nothing is stored, so every call asks the module again and checks that result for null.
     */
    public static SubstitutionManager proxyProvideSubstitutionManager(AuchanDriveDaggerModule instance) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSubstitutionManagerFactory", "proxyProvideSubstitutionManager", new Object[]{instance} );return Preconditions.checkNotNull(instance.provideSubstitutionManager(), "Cannot return null from a non-@Nullable @Provides method") ;
    }
}
