/*
 * Fills the four injected manager fields of an EcouponFragment from Providers. create and the
 * constructor store the providers; injectMembers asks each for one value and passes it to the
 * matching static setter, in the order shelves, cart, top cart, ecouponing. Each setter writes one
 * package-visible field directly and can be called alone. The fragment's onCreate uses
 * shelvesManager, cartManager and ecouponingManager right after its inject call, so these must be
 * set by then.
 */
package com.lanlevio.auchandrive.ecouponing;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EcouponFragment_MembersInjector implements MembersInjector<EcouponFragment> {
    /**
     * Providers are kept rather than values, so every injectMembers call takes a fresh get()
     * result; whether that is a new object depends on each provider.
     */
    private final Provider<ShelvesManager> shelvesManagerProvider;
    private final Provider<CartManager> cartManagerProvider;
    private final Provider<TopCartManager> mTopCartManagerProvider;
    private final Provider<EcouponingManager> ecouponingManagerProvider;

    public EcouponFragment_MembersInjector(Provider<ShelvesManager> shelvesManagerProvider,
                                           Provider<CartManager> cartManagerProvider,
                                           Provider<TopCartManager> mTopCartManagerProvider,
                                           Provider<EcouponingManager> ecouponingManagerProvider) {
        this.shelvesManagerProvider = shelvesManagerProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.mTopCartManagerProvider = mTopCartManagerProvider;
        this.ecouponingManagerProvider = ecouponingManagerProvider;
    }

    public static MembersInjector<EcouponFragment> create(Provider<ShelvesManager> shelvesManagerProvider,
                                                          Provider<CartManager> cartManagerProvider,
                                                          Provider<TopCartManager> mTopCartManagerProvider,
                                                          Provider<EcouponingManager> ecouponingManagerProvider) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ecouponing.EcouponFragment_MembersInjector", "create",
                new Object[]{shelvesManagerProvider, cartManagerProvider, mTopCartManagerProvider,
                        ecouponingManagerProvider});
        // The arguments follow the constructor's parameter order; all four types differ, so a
        // mix-up does not compile.
        return new EcouponFragment_MembersInjector(
                shelvesManagerProvider,
                cartManagerProvider,
                mTopCartManagerProvider,
                ecouponingManagerProvider
        );
    }

    @Override
    public void injectMembers(EcouponFragment instance) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
        // Each call writes a separate field, so the order matters only if a provider's get() has
        // side effects.
        injectShelvesManager(instance, shelvesManagerProvider.get());
        injectCartManager(instance, cartManagerProvider.get());
        injectMTopCartManager(instance, mTopCartManagerProvider.get());
        injectEcouponingManager(instance, ecouponingManagerProvider.get());
    }

    /**
     * Each static setter can be called with any instance, bypassing the providers, and overwrites
     * the field even if it is already set.
     */
    public static void injectShelvesManager(EcouponFragment instance, ShelvesManager shelvesManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ecouponing.EcouponFragment_MembersInjector",
                "injectShelvesManager", new Object[]{instance, shelvesManager});
        instance.shelvesManager = shelvesManager;
    }

    public static void injectCartManager(EcouponFragment instance, CartManager cartManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ecouponing.EcouponFragment_MembersInjector",
                "injectCartManager", new Object[]{instance, cartManager});
        instance.cartManager = cartManager;
    }

    public static void injectMTopCartManager(EcouponFragment instance, TopCartManager mTopCartManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ecouponing.EcouponFragment_MembersInjector",
                "injectMTopCartManager", new Object[]{instance, mTopCartManager});
        instance.mTopCartManager = mTopCartManager;
    }

    public static void injectEcouponingManager(EcouponFragment instance, EcouponingManager ecouponingManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ecouponing.EcouponFragment_MembersInjector",
                "injectEcouponingManager", new Object[]{instance, ecouponingManager});
        // Last of the four writes made by injectMembers; once it returns, onCreate can load the
        // usable coupon list.
        instance.ecouponingManager = ecouponingManager;
    }
}
