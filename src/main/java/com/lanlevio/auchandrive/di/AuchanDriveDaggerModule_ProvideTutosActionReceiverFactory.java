/*
 * Gives Dagger the TutosActionReceiver produced by
 * AuchanDriveDaggerModule.provideTutosActionReceiver. get() delegates to getInstance, then to the
 * static provideInstance, then to proxyProvideTutosActionReceiver, which calls the module and
 * rejects a null result. create() builds the factory around a module from a static context. Each
 * named step first calls Meldelio.evaluateEvent with its own name and arguments.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.tuto.TutosActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 *
 * Utilise pour la manager de tutos
 *
 */
public final class AuchanDriveDaggerModule_ProvideTutosActionReceiverFactory implements Factory<TutosActionReceiver>{
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvideTutosActionReceiverFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public TutosActionReceiver get() {
        // Unlike the static methods below, which pass null and the full class name, this instance
        // call passes this and no arguments.
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    public TutosActionReceiver getInstance() {
        return provideInstance(module);
    }

    public static TutosActionReceiver provideInstance(AuchanDriveDaggerModule module) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideTutosActionReceiverFactory", "provideInstance", new Object[]{module});
        return proxyProvideTutosActionReceiver(module);
    }

    public static AuchanDriveDaggerModule_ProvideTutosActionReceiverFactory create(AuchanDriveDaggerModule module) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideTutosActionReceiverFactory", "create", new Object[]{module});
        return new AuchanDriveDaggerModule_ProvideTutosActionReceiverFactory(module);
    }

    public static TutosActionReceiver proxyProvideTutosActionReceiver(AuchanDriveDaggerModule instance) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideTutosActionReceiverFactory", "proxyProvideTutosActionReceiver", new Object[]{instance});
        // A null from the module makes checkNotNull throw, rather than returning null to whatever
        // asked for the receiver.
        return Preconditions.checkNotNull(instance.provideTutosActionReceiver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
