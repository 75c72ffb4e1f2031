/*
 * Supplies a ShelvesActionReceiver on demand by asking the held module for one and refusing a null
 * result. A call to get() runs through getInstance, provideInstance and
 * proxyProvideShelvesActionReceiver in that order. Three of those four steps report to Meldelio
 * before the module is reached. The static methods need no factory object, so code that holds only
 * a module can call provideInstance or proxyProvideShelvesActionReceiver directly.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.shelves.ShelvesActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideShelvesActionReceiverFactory  implements Factory {
    /**
     * Set once by the constructor. If it is null, the failure shows up only when
     * proxyProvideShelvesActionReceiver calls into it, after the Meldelio events have already been
     * sent.
     */
    private final AuchanDriveDaggerModule module;

    

    public AuchanDriveDaggerModule_ProvideShelvesActionReceiverFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // This Meldelio event is recorded before any lookup, so it is logged even when the module
        // later returns null and the call throws.
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    /**
     * Typed entry point. Calling it directly sends two Meldelio events rather than the three that
     * get() sends.
     */
    public ShelvesActionReceiver getInstance() {
        return provideInstance(module);
    }

    /**
     * Records its name and the module before handing on. The module itself is called only inside
     * proxyProvideShelvesActionReceiver.
     */
    public static  ShelvesActionReceiver provideInstance(AuchanDriveDaggerModule module) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideShelvesActionReceiverFactory", "provideInstance", new Object[]{module} );return proxyProvideShelvesActionReceiver(module) ;
    }

    /**
     * Static alternative to the constructor that adds one Meldelio event named create. The
     * constructor itself reports nothing.
     */
    public static AuchanDriveDaggerModule_ProvideShelvesActionReceiverFactory create(AuchanDriveDaggerModule module) {
           Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideShelvesActionReceiverFactory", "create", new Object[]{module} );return new AuchanDriveDaggerModule_ProvideShelvesActionReceiverFactory(module) ;
    }

    /**
     * Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying
     * the message below, so callers never receive null.
     */
    public static ShelvesActionReceiver proxyProvideShelvesActionReceiver(AuchanDriveDaggerModule instance) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideShelvesActionReceiverFactory", "proxyProvideShelvesActionReceiver", new Object[]{instance} );return Preconditions.checkNotNull(instance.provideShelvesActionReceiver(), "Cannot return null from a non-@Nullable @Provides method") ;
    }
}
