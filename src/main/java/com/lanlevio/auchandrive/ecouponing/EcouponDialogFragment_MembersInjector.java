/*
 * Sets the ShelvesManager field of an EcouponDialogFragment from a Provider. create wraps the
 * provider in an injector; injectMembers takes one value from the provider per call and passes it
 * to the static injectShelvesManager, which writes the package-visible field directly.
 */
package com.lanlevio.auchandrive.ecouponing;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EcouponDialogFragment_MembersInjector implements MembersInjector<EcouponDialogFragment> {
    private final Provider<ShelvesManager> shelvesManagerProvider;

    public EcouponDialogFragment_MembersInjector(Provider<ShelvesManager> shelvesManagerProvider) {
        this.shelvesManagerProvider = shelvesManagerProvider;
    }

    public static MembersInjector<EcouponDialogFragment> create(Provider<ShelvesManager> shelvesManagerProvider) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ecouponing.EcouponDialogFragment_MembersInjector",
                "create", new Object[]{shelvesManagerProvider});
        return new EcouponDialogFragment_MembersInjector(shelvesManagerProvider);
    }

    @Override
    public void injectMembers(EcouponDialogFragment instance) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
        injectShelvesManager(instance, shelvesManagerProvider.get());
    }

    /**
     * Can be called on its own with any instance, bypassing the provider; it overwrites whatever
     * the field held.
     */
    public static void injectShelvesManager(EcouponDialogFragment instance, ShelvesManager shelvesManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ecouponing.EcouponDialogFragment_MembersInjector",
                "injectShelvesManager", new Object[]{instance, shelvesManager});
        instance.shelvesManager = shelvesManager;
    }
}
