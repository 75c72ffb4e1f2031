/*
 * Fills CartDeltaHolder's logger and substitutionManager fields from two providers, as Dagger's
 * MembersInjector. injectMembers asks each provider for one value per call and passes it to a
 * static setter. Other code can also call those setters directly with ready values. The class is
 * in the same package, so it can write the package-private @Inject fields.
 */
package com.lanlevio.auchandrive.productlist.holder;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.utils.Logger;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.search.SubstitutionManager;

import javax.inject.Provider;

public final class CartDeltaHolder_MembersInjector
        implements MembersInjector<CartDeltaHolder> {
    private final Provider<Logger> loggerProvider;
    private final Provider<SubstitutionManager> substitutionManagerProvider;

    public CartDeltaHolder_MembersInjector(
            Provider<Logger> loggerProvider,
            Provider<SubstitutionManager> substitutionManagerProvider) {
        this.loggerProvider = loggerProvider;
        this.substitutionManagerProvider = substitutionManagerProvider;
    }

    /**
     * A static factory that does the same as the constructor.
     */
    public static MembersInjector<CartDeltaHolder> create(
            Provider<Logger> loggerProvider,
            Provider<SubstitutionManager> substitutionManagerProvider) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.holder.CartDeltaHolder_MembersInjector",
                "create", new Object[]{loggerProvider, substitutionManagerProvider});
        return new CartDeltaHolder_MembersInjector(
                loggerProvider, substitutionManagerProvider);
    }

    @Override
    public void injectMembers(CartDeltaHolder instance) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
        // Each call asks both providers again; logger is set before substitutionManager.
        injectLogger(instance, loggerProvider.get());
        injectSubstitutionManager(instance, substitutionManagerProvider.get());
    }

    public static void injectLogger(CartDeltaHolder instance, Logger logger) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.holder.CartDeltaHolder_MembersInjector",
                "injectLogger", new Object[]{instance, logger});
        // A direct field write, possible only because the field is package-private.
        instance.logger = logger;
    }

    public static void injectSubstitutionManager(
            CartDeltaHolder instance, SubstitutionManager substitutionManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.holder.CartDeltaHolder_MembersInjector",
                "injectSubstitutionManager", new Object[]{instance, substitutionManager});
        instance.substitutionManager = substitutionManager;
    }
}
