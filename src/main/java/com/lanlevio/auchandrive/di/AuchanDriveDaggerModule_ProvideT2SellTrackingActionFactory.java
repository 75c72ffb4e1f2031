/*
 * Supplies a T2SellTrackingAction by calling the module's provideT2SellTrackingAction and
 * rejecting a null result. The instance methods get and getInstance only forward to the static
 * provideInstance and proxyProvideT2SellTrackingAction. Those static methods do the lookup and the
 * not-null check, so the same result can be had without a factory object. Each static method
 * reports its own name and arguments to Meldelio before acting.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.t2sell.T2SellTrackingAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideT2SellTrackingActionFactory  implements Factory {
    /**
     * Fixed at construction. Every request reads it again, since no result is stored.
     */
    private final AuchanDriveDaggerModule module;


    public AuchanDriveDaggerModule_ProvideT2SellTrackingActionFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // One get() records three Meldelio events: this one, then one in provideInstance and one
        // in proxyProvideT2SellTrackingAction.
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    /**
     * Calling this directly skips the get event, leaving two Meldelio events per call.
     */
    public T2SellTrackingAction getInstance() {
        return provideInstance(module);
    }

    /**
     * Builds a one-element argument array for its event, then hands the module to the proxy
     * method.
     */
    public static  T2SellTrackingAction provideInstance(AuchanDriveDaggerModule module) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideT2SellTrackingActionFactory", "provideInstance", new Object[]{module} );return proxyProvideT2SellTrackingAction(module) ;
    }

    public static AuchanDriveDaggerModule_ProvideT2SellTrackingActionFactory create(AuchanDriveDaggerModule module) {
           Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideT2SellTrackingActionFactory", "create", new Object[]{module} );return new AuchanDriveDaggerModule_ProvideT2SellTrackingActionFactory(module) ;
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with the message below when the
     * module returns null.
     */
    public static T2SellTrackingAction proxyProvideT2SellTrackingAction(AuchanDriveDaggerModule instance) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideT2SellTrackingActionFactory", "proxyProvideT2SellTrackingAction", new Object[]{instance} );return Preconditions.checkNotNull(instance.provideT2SellTrackingAction(), "Cannot return null from a non-@Nullable @Provides method") ;
    }
}
