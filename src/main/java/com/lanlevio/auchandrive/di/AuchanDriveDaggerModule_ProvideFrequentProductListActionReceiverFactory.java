/*
 * Turns the module's FrequentProductListActionReceiver provider into a Dagger Factory. A request
 * through get() passes down provide(), provideInstance() and the proxy method. Only the proxy
 * method touches the module, and it guarantees a non-null receiver. create() is the static
 * constructor that gets the factory for a given module, which is held in a final field and reused
 * for every request.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.receiver.FrequentProductListActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideFrequentProductListActionReceiverFactory implements Factory {
    private final AuchanDriveDaggerModule module;

    @Override
    public Object get(){
        Meldelio.evaluateEvent(this, "get", null);
        return provide();
    }

    public AuchanDriveDaggerModule_ProvideFrequentProductListActionReceiverFactory(AuchanDriveDaggerModule module){
        this.module = module;
    }

    public FrequentProductListActionReceiver provide(){
        // Calls the static path with the stored module, so instance and static requests share one
        // implementation.
        return provideInstance(this.module);
    }

    public static FrequentProductListActionReceiver provideInstance(AuchanDriveDaggerModule module){
        // Each step reports to Meldelio first, so one get() makes three Meldelio calls: get,
        // provideInstance, then the proxy method.
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideFrequentProductListActionReceiverFactory", "provideInstance", new Object[]{module});
        return proxyProvideFrequentProductListActionReceiver(module);
    }

    public static AuchanDriveDaggerModule_ProvideFrequentProductListActionReceiverFactory create(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideFrequentProductListActionReceiverFactory", "create", new Object[]{module});
        // Calling the constructor directly skips this create event.
        return new AuchanDriveDaggerModule_ProvideFrequentProductListActionReceiverFactory(module);
    }

    public static FrequentProductListActionReceiver proxyProvideFrequentProductListActionReceiver(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideFrequentProductListActionReceiverFactory", "proxyProvideFrequentProductListActionReceiver", new Object[]{module});
        // The message names the @Provides contract: a null return fails here with
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideFrequentProductListActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
