/*
 * Builds an EcouponActionReceiver by forwarding to the module's provider through a fixed chain of
 * get(), provide(), provideInstance() and the proxy method. Each hop records an event with
 * Meldelio, then the proxy null-checks the module's result with Preconditions.checkNotNull.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ecouponing.EcouponActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideEcouponActionReceiverFactory implements Factory {
    /**
     * Final and assigned only in the constructor, so one factory always asks the same module
     * instance.
     */
    private final AuchanDriveDaggerModule module;

    @Override
    public Object get(){
        Meldelio.evaluateEvent(this, "get", null);
        return provide();
    }

    public AuchanDriveDaggerModule_ProvideEcouponActionReceiverFactory(AuchanDriveDaggerModule module){
        this.module = module;
    }

    public EcouponActionReceiver provide(){
        return provideInstance(this.module);
    }

    public static EcouponActionReceiver provideInstance(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideEcouponActionReceiverFactory", "provideInstance", new Object[]{module});
        return proxyProvideEcouponActionReceiver(module);
    }

    public static AuchanDriveDaggerModule_ProvideEcouponActionReceiverFactory create(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideEcouponActionReceiverFactory", "create", new Object[]{module});
        // create() only wraps the module; no receiver is built until get() or provide() is called.
        return new AuchanDriveDaggerModule_ProvideEcouponActionReceiverFactory(module);
    }

    public static EcouponActionReceiver proxyProvideEcouponActionReceiver(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideEcouponActionReceiverFactory", "proxyProvideEcouponActionReceiver", new Object[]{module});
        // Any exception from the module's provider passes through unchanged; only a null return
        // becomes a NullPointerException.
        return Preconditions.checkNotNull(module.provideEcouponActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
