/*
 * Hands out a ShelvesManager by delegating to the module's provideShelvesManager and rejecting
 * null. The factory keeps no result of its own, so every get() asks the module again. Whether that
 * yields the same manager depends on the module. Calls flow from get through getInstance and
 * provideInstance to proxyProvideShelvesManager, and each static step reports its name and
 * arguments to Meldelio.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideShelvesManagerFactory  implements Factory {
    /**
     * The only state. It is fixed at construction and reused for every lookup.
     */
    private final AuchanDriveDaggerModule module;


    public AuchanDriveDaggerModule_ProvideShelvesManagerFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // get() reports here, and provideInstance and proxyProvideShelvesManager each report
        // again. One get() therefore produces three Meldelio events.
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    /**
     * Typed entry point. Calling it directly sends two Meldelio events instead of the three that
     * get() sends.
     */
    public ShelvesManager getInstance() {
        return provideInstance(module);
    }

    public static  ShelvesManager provideInstance(AuchanDriveDaggerModule module) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideShelvesManagerFactory", "provideInstance", new Object[]{module} );return proxyProvideShelvesManager(module) ;
    }

    /**
     * Static builder to use instead of the constructor when a Meldelio record of the creation is
     * wanted. The constructor itself reports nothing.
     */
    public static AuchanDriveDaggerModule_ProvideShelvesManagerFactory create(AuchanDriveDaggerModule module) {
           Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideShelvesManagerFactory", "create", new Object[]{module} );return new AuchanDriveDaggerModule_ProvideShelvesManagerFactory(module) ;
    }

    /**
     * A null from provideShelvesManager becomes a NullPointerException with the message given
     * here.
     */
    public static ShelvesManager proxyProvideShelvesManager(AuchanDriveDaggerModule instance) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideShelvesManagerFactory", "proxyProvideShelvesManager", new Object[]{instance} );return Preconditions.checkNotNull(instance.provideShelvesManager(), "Cannot return null from a non-@Nullable @Provides method") ;
    }
}
