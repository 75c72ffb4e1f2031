/*
 * Wraps the module's provideRecommendationActionReceiver so a Dagger component can get the
 * receiver through the Factory interface. A call to get() goes through getInstance and the static
 * provideInstance to the static proxy method, which calls the module and returns its result. The
 * static methods need no factory instance, and create is the same as calling the constructor.
 */
package com.lanlevio.auchandrive.di;

import com.lanlevio.auchandrive.productlist.receiver.RecommendationActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's RecommendationActionReceiver; each get() asks the module again.
 */
public final class AuchanDriveDaggerModule_ProvideRecommendationActionReceiverFactory implements Factory<RecommendationActionReceiver> {
    /**
     * Every call goes to this one module, so whether receivers are shared depends only on the
     * module.
     */
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvideRecommendationActionReceiverFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public RecommendationActionReceiver get() {
        return getInstance();
    }

    public RecommendationActionReceiver getInstance() {
        return provideInstance(module);
    }

    public static RecommendationActionReceiver provideInstance(AuchanDriveDaggerModule module) {
        return proxyProvideRecommendationActionReceiver(module);
    }

    public static AuchanDriveDaggerModule_ProvideRecommendationActionReceiverFactory create(AuchanDriveDaggerModule module) {
        return new AuchanDriveDaggerModule_ProvideRecommendationActionReceiverFactory(module);
    }

    public static RecommendationActionReceiver proxyProvideRecommendationActionReceiver(AuchanDriveDaggerModule instance) {
        // If the module returns null, the call ends here in a NullPointerException carrying the
        // shown message.
        return Preconditions.checkNotNull(instance.provideRecommendationActionReceiver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
