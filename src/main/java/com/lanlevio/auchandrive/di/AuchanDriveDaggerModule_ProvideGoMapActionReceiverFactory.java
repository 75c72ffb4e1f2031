/*
 * Delivers a GoMapActionReceiver from the module through Dagger's Factory contract. get() logs to
 * Meldelio and defers to provide(), which runs the static provideInstance(). That calls
 * proxyProvideGoMapActionReceiver(), the only method that invokes the module, and it rejects a
 * null result. The static methods need only a module, so code can get a receiver without creating
 * the factory.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.GoMapActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideGoMapActionReceiverFactory implements Factory {
    private final AuchanDriveDaggerModule module;

    @Override
    public Object get(){
        Meldelio.evaluateEvent(this, "get", null);
        // Returning the typed receiver as Object satisfies the raw Factory interface.
        return provide();
    }

    public AuchanDriveDaggerModule_ProvideGoMapActionReceiverFactory(AuchanDriveDaggerModule module){
        this.module = module;
    }

    public GoMapActionReceiver provide(){
        return provideInstance(this.module);
    }

    public static GoMapActionReceiver provideInstance(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideGoMapActionReceiverFactory", "provideInstance", new Object[]{module});
        return proxyProvideGoMapActionReceiver(module);
    }

    public static AuchanDriveDaggerModule_ProvideGoMapActionReceiverFactory create(AuchanDriveDaggerModule module){
        // The class name passed to Meldelio is a literal string and does not follow a rename of
        // this class.
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideGoMapActionReceiverFactory", "create", new Object[]{module});
        return new AuchanDriveDaggerModule_ProvideGoMapActionReceiverFactory(module);
    }

    public static GoMapActionReceiver proxyProvideGoMapActionReceiver(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideGoMapActionReceiverFactory", "proxyProvideGoMapActionReceiver", new Object[]{module});
        // Arguments are evaluated left to right: the module call happens before the null check,
        // and its own exceptions are not caught.
        return Preconditions.checkNotNull(module.provideGoMapActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
