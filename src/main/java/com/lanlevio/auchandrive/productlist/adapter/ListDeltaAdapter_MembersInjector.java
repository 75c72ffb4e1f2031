/*
 * Sets the injectable fields of a ListDeltaAdapter from three providers, following Dagger's
 * MembersInjector contract. injectMembers first fills the context and cart manager, which are
 * declared higher in the class hierarchy, through the parents' injectors. It then writes the
 * shelves manager twice: once into the parent's mShelvesManager and once into ListDeltaAdapter's
 * own shelvesManager. The static create and injectShelvesManager methods let callers build the
 * injector, or set that one field, without holding an injector instance.
 */
package com.lanlevio.auchandrive.productlist.adapter;

import android.content.Context;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListDeltaAdapter_MembersInjector implements MembersInjector<ListDeltaAdapter> {
    private final Provider<Context> mContextProvider;

    private final Provider<CartManager> mCartManagerProvider;

    /**
     * A single provider feeds both the parent's mShelvesManager field and this class's
     * shelvesManager field.
     */
    private final Provider<ShelvesManager> mShelvesManagerAndShelvesManagerProvider;

    public ListDeltaAdapter_MembersInjector(
            Provider<Context> mContextProvider,
            Provider<CartManager> mCartManagerProvider,
            Provider<ShelvesManager> mShelvesManagerAndShelvesManagerProvider) {
        this.mContextProvider = mContextProvider;
        this.mCartManagerProvider = mCartManagerProvider;
        this.mShelvesManagerAndShelvesManagerProvider = mShelvesManagerAndShelvesManagerProvider;
    }

    public static MembersInjector<ListDeltaAdapter> create(
            Provider<Context> mContextProvider,
            Provider<CartManager> mCartManagerProvider,
            Provider<ShelvesManager> mShelvesManagerAndShelvesManagerProvider) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.adapter.ListDeltaAdapter_MembersInjector",
                "create", new Object[]{mContextProvider, mCartManagerProvider, mShelvesManagerAndShelvesManagerProvider});
        return new ListDeltaAdapter_MembersInjector(
            mContextProvider, mCartManagerProvider, mShelvesManagerAndShelvesManagerProvider);
    }

    @Override
    public void injectMembers(ListDeltaAdapter instance) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
        // Ancestor fields are set before the subclass field. get() is called once per field, so
        // the two shelves-manager fields each receive the result of a separate get() call on the
        // same provider.
        GridListAdapter_MembersInjector.injectMContext(instance, mContextProvider.get());
        GridListProductAdapter_MembersInjector.injectMCartManager(instance, mCartManagerProvider.get());
        GridListProductAdapter_MembersInjector.injectMShelvesManager(
                instance, mShelvesManagerAndShelvesManagerProvider.get());
        injectShelvesManager(instance, mShelvesManagerAndShelvesManagerProvider.get());
    }

    public static void injectShelvesManager(
            ListDeltaAdapter instance, ShelvesManager shelvesManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.adapter.ListDeltaAdapter_MembersInjector",
                "injectShelvesManager", new Object[]{instance, shelvesManager});
        // The direct write compiles because shelvesManager is package-private and this class sits
        // in the same package.
        instance.shelvesManager = shelvesManager;
    }
}
