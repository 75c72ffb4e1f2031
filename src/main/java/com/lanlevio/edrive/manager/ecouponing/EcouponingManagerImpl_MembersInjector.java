/*
 * Fills the dependency fields of an EcouponingManagerImpl from nine javax.inject providers
 * received at construction. injectMembers sets each field in turn through a public static helper.
 * The seven action fields receive the Provider objects themselves, while the cart manager and the
 * Android Context are resolved with get() once, at injection time, and stored as plain instances.
 * The static helpers write straight into the manager's fields, so those fields have to stay
 * visible to this package. The helpers can also be called on their own to set a single field.
 */
package com.lanlevio.edrive.manager.ecouponing;

import android.content.Context;

import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.actions.AddItemAction;
import com.lanlevio.edrive.manager.ecouponing.actions.BasketIdAction;
import com.lanlevio.edrive.manager.ecouponing.actions.ChangeStoreAction;
import com.lanlevio.edrive.manager.ecouponing.actions.CouponsAction;
import com.lanlevio.edrive.manager.ecouponing.actions.DeleteItemAction;
import com.lanlevio.edrive.manager.ecouponing.actions.EmptyBasketAction;
import com.lanlevio.edrive.manager.ecouponing.actions.ItemOfCouponsAction;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds nothing but the providers, so one injector can fill any number of manager instances. Each
 * injectMembers call resolves the cart manager and Context again for that instance.
 */
public final class EcouponingManagerImpl_MembersInjector implements MembersInjector<EcouponingManagerImpl> {
    /**
     * Providers for the seven action types are kept and passed on unresolved: no get() is called
     * on them here, so neither building nor running this injector creates an action.
     */
    private final Provider<ItemOfCouponsAction> getItemOfCouponsActionProvider;
    private final Provider<BasketIdAction> getBasketIdActionProvider;
    private final Provider<CouponsAction> getCouponsActionProvider;
    private final Provider<ChangeStoreAction> changeStoreActionProvider;
    private final Provider<AddItemAction> addItemActionProvider;
    private final Provider<DeleteItemAction> deleteItemActionProvider;
    private final Provider<EmptyBasketAction> emptyBasketActionProvider;
    private final Provider<CartManager> cartManagerProvider;
    private final Provider<Context> contextProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public EcouponingManagerImpl_MembersInjector(
            Provider<ItemOfCouponsAction> getItemOfCouponsActionProvider,
            Provider<BasketIdAction> getBasketIdActionProvider,
            Provider<CouponsAction> getCouponsActionProvider,
            Provider<ChangeStoreAction> changeStoreActionProvider,
            Provider<AddItemAction> addItemActionProvider,
            Provider<DeleteItemAction> deleteItemActionProvider,
            Provider<EmptyBasketAction> emptyBasketActionProvider,
            Provider<CartManager> cartManagerProvider,
            Provider<Context> contextProvider) {
        this.getItemOfCouponsActionProvider = getItemOfCouponsActionProvider;
        this.getBasketIdActionProvider = getBasketIdActionProvider;
        this.getCouponsActionProvider = getCouponsActionProvider;
        this.changeStoreActionProvider = changeStoreActionProvider;
        this.addItemActionProvider = addItemActionProvider;
        this.deleteItemActionProvider = deleteItemActionProvider;
        this.emptyBasketActionProvider = emptyBasketActionProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Equivalent to the constructor. The nine providers must come in the same order: the seven
     * action providers first, then the cart manager, then the context.
     */
    public static MembersInjector<EcouponingManagerImpl> create(
            Provider<ItemOfCouponsAction> getItemOfCouponsActionProvider,
            Provider<BasketIdAction> getBasketIdActionProvider,
            Provider<CouponsAction> getCouponsActionProvider,
            Provider<ChangeStoreAction> changeStoreActionProvider,
            Provider<AddItemAction> addItemActionProvider,
            Provider<DeleteItemAction> deleteItemActionProvider,
            Provider<EmptyBasketAction> emptyBasketActionProvider,
            Provider<CartManager> cartManagerProvider,
            Provider<Context> contextProvider) {
        return new EcouponingManagerImpl_MembersInjector(getItemOfCouponsActionProvider, getBasketIdActionProvider,
                getCouponsActionProvider, changeStoreActionProvider, addItemActionProvider, deleteItemActionProvider,
                emptyBasketActionProvider, cartManagerProvider, contextProvider);
    }

    @Override
    public void injectMembers(EcouponingManagerImpl instance) {
        // The manager calls get() on these providers itself when it needs an action. Whether that
        // yields a new object or a shared one depends on how each binding is set up.
        injectGetItemOfCouponsAction(instance, getItemOfCouponsActionProvider);
        injectGetBasketIdAction(instance, getBasketIdActionProvider);
        injectGetCouponsAction(instance, getCouponsActionProvider);
        injectChangeStoreAction(instance, changeStoreActionProvider);
        injectAddItemAction(instance, addItemActionProvider);
        injectDeleteItemAction(instance, deleteItemActionProvider);
        injectEmptyBasketAction(instance, emptyBasketActionProvider);
        // Only these two dependencies are resolved here, and they come after all the action
        // fields. If the cart manager provider throws, the action fields are already set but the
        // Context is left unset.
        injectCartManager(instance, cartManagerProvider.get());
        injectContext(instance, contextProvider.get());
    }

    /**
     * Each static helper assigns one field directly and does no null check, so a null argument
     * just leaves that field null.
     */
    public static void injectGetItemOfCouponsAction(EcouponingManagerImpl instance, Provider<ItemOfCouponsAction> getItemOfCouponsAction) {
        instance.getItemOfCouponsAction = getItemOfCouponsAction;
    }

    public static void injectGetBasketIdAction(EcouponingManagerImpl instance, Provider<BasketIdAction> getBasketIdAction) {
        instance.getBasketIdAction = getBasketIdAction;
    }

    public static void injectGetCouponsAction(EcouponingManagerImpl instance, Provider<CouponsAction> getCouponsAction) {
        instance.getCouponsAction = getCouponsAction;
    }

    public static void injectChangeStoreAction(EcouponingManagerImpl instance, Provider<ChangeStoreAction> changeStoreAction) {
        instance.changeStoreAction = changeStoreAction;
    }

    public static void injectAddItemAction(EcouponingManagerImpl instance, Provider<AddItemAction> addItemAction) {
        instance.addItemAction = addItemAction;
    }

    public static void injectDeleteItemAction(EcouponingManagerImpl instance, Provider<DeleteItemAction> deleteItemAction) {
        instance.deleteItemAction = deleteItemAction;
    }

    public static void injectEmptyBasketAction(EcouponingManagerImpl instance, Provider<EmptyBasketAction> emptyBasketAction) {
        instance.emptyBasketAction = emptyBasketAction;
    }

    /**
     * Unlike the action helpers, this helper and injectContext take the resolved object rather
     * than its Provider.
     */
    public static void injectCartManager(EcouponingManagerImpl instance, CartManager cartManager) {
        instance.cartManager = cartManager;
    }

    public static void injectContext(EcouponingManagerImpl instance, Context context) {
        instance.context = context;
    }
}
