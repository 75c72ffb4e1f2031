/*
 * Fills the four injected manager fields of a SuggestionsProductList from providers. The
 * constructor, or create, keeps one provider per manager. injectMembers takes a value from each
 * provider and hands it to the matching static inject method, which assigns the fragment's
 * package-private field. These fields must be set before the fragment's initView, setContent and
 * onViewCreated use them.
 */
package com.lanlevio.auchandrive.productlist;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionsProductList_MembersInjector implements MembersInjector<SuggestionsProductList> {
    private final Provider<ShelvesManager> shelvesManagerProvider;
    private final Provider<CartManager> cartManagerProvider;
    private final Provider<TopCartManager> topCartManagerProvider;
    private final Provider<ArrayListManager> arrayListManagerProvider;

    public SuggestionsProductList_MembersInjector(Provider<ShelvesManager> shelvesManagerProvider, Provider<CartManager> cartManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
        this.shelvesManagerProvider = shelvesManagerProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.topCartManagerProvider = topCartManagerProvider;
        this.arrayListManagerProvider = arrayListManagerProvider;
    }

    /**
     * Static factory that only forwards to the constructor, so each call yields a new injector
     * over the same providers.
     */
    public static MembersInjector<SuggestionsProductList> create(Provider<ShelvesManager> shelvesManagerProvider, Provider<CartManager> cartManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.SuggestionsProductList_MembersInjector", "create", new Object[]{shelvesManagerProvider, cartManagerProvider, topCartManagerProvider, arrayListManagerProvider});

        return new SuggestionsProductList_MembersInjector(shelvesManagerProvider, cartManagerProvider, topCartManagerProvider, arrayListManagerProvider);
    }

    /**
     * Fields are set in the order shelves, cart, top cart, array list. Each provider's get is
     * called once per injected instance.
     */
    public void injectMembers(SuggestionsProductList instance) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});

        injectShelvesManager(instance, this.shelvesManagerProvider.get());
        injectCartManager(instance, this.cartManagerProvider.get());
        injectTopCartManager(instance, this.topCartManagerProvider.get());
        injectArrayListManager(instance, this.arrayListManagerProvider.get());
    }

    /**
     * Each static inject method writes exactly one field and can be called alone to set that field
     * without going through providers.
     */
    public static void injectShelvesManager(SuggestionsProductList instance, ShelvesManager shelvesManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.SuggestionsProductList_MembersInjector", "injectShelvesManager", new Object[]{instance, shelvesManager});

        instance.shelvesManager = shelvesManager;
    }

    public static void injectCartManager(SuggestionsProductList instance, CartManager cartManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.SuggestionsProductList_MembersInjector", "injectCartManager", new Object[]{instance, cartManager});

        // cartManager must be set before initView, setContent or onCartChanged run, since each of
        // them calls it without a null check.
        instance.cartManager = cartManager;
    }

    public static void injectTopCartManager(SuggestionsProductList instance, TopCartManager topCartManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.SuggestionsProductList_MembersInjector", "injectTopCartManager", new Object[]{instance, topCartManager});

        // initView passes this value to the list adapter when useTopCart is true.
        instance.topCartManager = topCartManager;
    }

    public static void injectArrayListManager(SuggestionsProductList instance, ArrayListManager arrayListManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.SuggestionsProductList_MembersInjector", "injectArrayListManager", new Object[]{instance, arrayListManager});

        // onViewCreated reads pending suggestions through this manager and then clears them.
        instance.arrayListManager = arrayListManager;
    }
}
