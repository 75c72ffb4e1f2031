/*
 * Dagger members injector for PagerSlidingTabStrip. It holds one provider per dependency. On
 * injectMembers it pulls a value from each provider and writes it into the strip's two
 * monetisation manager fields.
 */
package com.lanlevio.auchandrive.main;

import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PagerSlidingTabStrip_MembersInjector implements MembersInjector<PagerSlidingTabStrip> {
    private final Provider<MonetisationParametersManager> monetisationParametersManagerProvider;
    private final Provider<MonetizationManager> monetizationManagerProvider;

    public PagerSlidingTabStrip_MembersInjector(Provider<MonetisationParametersManager> monetisationParametersManagerProvider, Provider<MonetizationManager> monetizationManagerProvider) {
        this.monetisationParametersManagerProvider = monetisationParametersManagerProvider;
        this.monetizationManagerProvider = monetizationManagerProvider;
    }

    @Override
    public void injectMembers(PagerSlidingTabStrip instance) {
        // Calls get() on each provider for every injection; whether the same object comes back
        // depends on the provider's binding.
        injectMonetisationParametersManager(instance, monetisationParametersManagerProvider.get());
        injectMonetizationManager(instance, monetizationManagerProvider.get());
    }

    /**
     * Factory that wraps the two providers in a new injector.
     */
    public static MembersInjector<PagerSlidingTabStrip> create(Provider<MonetisationParametersManager> monetisationParametersManagerProvider, Provider<MonetizationManager> monetizationManagerProvider) {
        return new PagerSlidingTabStrip_MembersInjector(monetisationParametersManagerProvider, monetizationManagerProvider);
    }

    /**
     * These setters are static, so a single field can be set without a provider. The direct
     * assignment requires the strip's field to be visible from this package.
     */
    public static void injectMonetisationParametersManager(PagerSlidingTabStrip instance, MonetisationParametersManager monetisationParametersManager) {
        instance.monetisationParametersManager = monetisationParametersManager;
    }

    public static void injectMonetizationManager(PagerSlidingTabStrip instance, MonetizationManager monetizationManager) {
        instance.monetizationManager = monetizationManager;
    }
}
