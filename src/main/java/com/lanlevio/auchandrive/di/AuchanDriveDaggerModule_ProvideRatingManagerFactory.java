/*
 * Wraps the module's provideRatingManager so a Dagger component can get the manager through the
 * Factory interface. A call to get() goes through getInstance and the static provideInstance to
 * the static proxy method, which calls the module and returns its result. The static methods need
 * no factory instance.
 */
package com.lanlevio.auchandrive.di;

import com.lanlevio.rating.RatingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's RatingManager; each get() asks the module again.
 */
public final class AuchanDriveDaggerModule_ProvideRatingManagerFactory implements Factory<RatingManager> {
    /**
     * Every call goes to this one module, so whether a single manager is shared depends only on
     * the module.
     */
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvideRatingManagerFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public RatingManager get() {
        return getInstance();
    }

    public RatingManager getInstance() {
        return provideInstance(module);
    }

    public static RatingManager provideInstance(AuchanDriveDaggerModule module) {
        return proxyProvideRatingManager(module);
    }

    public static AuchanDriveDaggerModule_ProvideRatingManagerFactory create(AuchanDriveDaggerModule module) {
        return new AuchanDriveDaggerModule_ProvideRatingManagerFactory(module);
    }

    public static RatingManager proxyProvideRatingManager(AuchanDriveDaggerModule instance) {
        // A null manager from the module ends here in a NullPointerException.
        return Preconditions.checkNotNull(instance.provideRatingManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
