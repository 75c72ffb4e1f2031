/*
 * Fills an UpdateUserAction's injected fields from eleven Providers given to the constructor or to
 * create. injectMembers asks each provider once per call and assigns the result. BaseAction's
 * userManager, requestQueue and config go through BaseAction_MembersInjector, and the other eight
 * go through this class's static methods, which can also be called alone to set a single field.
 * Two UserManager providers are kept because that type feeds two distinct fields.
 */
package com.lanlevio.edrive.manager.user.actions;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.lists.ListsManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * BaseAction's three fields are set through BaseAction_MembersInjector, then the eight fields
 * UpdateUserAction declares itself.
 */
public final class UpdateUserAction_MembersInjector implements MembersInjector<UpdateUserAction> {
    /**
     * Feeds BaseAction's userManager, not the subclass field.
     */
    private final Provider<UserManager> userManagerProvider;
    private final Provider<RequestQueue> requestQueueProvider;
    private final Provider<AuchanDriveConfig> configProvider;
    private final Provider<CartManager> cartManagerProvider;
    private final Provider<StoreManager> storeManagerProvider;
    private final Provider<TopCartManager> topCartManagerProvider;
    private final Provider<ListsManager> listsManagerProvider;
    private final Provider<OrdersManager> ordersManagerProvider;
    private final Provider<ShelvesManager> shelvesManagerProvider;
    /**
     * Feeds the userManager UpdateUserAction declares itself.
     */
    private final Provider<UserManager> userManagerProvider2;
    private final Provider<Context> contextProvider;

    /**
     * Both UserManager providers share a type, so swapping them at a call site still compiles but
     * sends each to the other field.
     */
    public UpdateUserAction_MembersInjector(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider, Provider<CartManager> cartManagerProvider, Provider<StoreManager> storeManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<ListsManager> listsManagerProvider, Provider<OrdersManager> ordersManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<UserManager> userManagerProvider2, Provider<Context> contextProvider) {
        this.userManagerProvider = userManagerProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.configProvider = configProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.storeManagerProvider = storeManagerProvider;
        this.topCartManagerProvider = topCartManagerProvider;
        this.listsManagerProvider = listsManagerProvider;
        this.ordersManagerProvider = ordersManagerProvider;
        this.shelvesManagerProvider = shelvesManagerProvider;
        this.userManagerProvider2 = userManagerProvider2;
        this.contextProvider = contextProvider;
    }

    /**
     * Takes the constructor's parameters one to one and only forwards them.
     */
    public static MembersInjector<UpdateUserAction> create(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider, Provider<CartManager> cartManagerProvider, Provider<StoreManager> storeManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<ListsManager> listsManagerProvider, Provider<OrdersManager> ordersManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<UserManager> userManagerProvider2, Provider<Context> contextProvider) {
        return new UpdateUserAction_MembersInjector(
                userManagerProvider,
                requestQueueProvider,
                configProvider,
                cartManagerProvider,
                storeManagerProvider,
                topCartManagerProvider,
                listsManagerProvider,
                ordersManagerProvider,
                shelvesManagerProvider,
                userManagerProvider2,
                contextProvider);
    }

    @Override
    public void injectMembers(UpdateUserAction instance) {
        // Base fields are set first, then the subclass ones. Each get() runs once per injection,
        // so a provider that builds new objects gives each action its own instance.
        BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
        injectCartManager(instance, cartManagerProvider.get());
        injectStoreManager(instance, storeManagerProvider.get());
        injectTopCartManager(instance, topCartManagerProvider.get());
        injectListsManager(instance, listsManagerProvider.get());
        injectOrdersManager(instance, ordersManagerProvider.get());
        injectShelvesManager(instance, shelvesManagerProvider.get());
        // The second UserManager provider writes the hiding subclass field; the first reached
        // BaseAction's field on the first line.
        injectUserManager(instance, userManagerProvider2.get());
        injectContext(instance, contextProvider.get());
    }

    /**
     * These static setters write fields directly, so the target fields must stay visible from this
     * package or these methods stop compiling.
     */
    public static void injectCartManager(UpdateUserAction instance, CartManager cartManager) {
        instance.cartManager = cartManager;
    }

    public static void injectStoreManager(UpdateUserAction instance, StoreManager storeManager) {
        instance.storeManager = storeManager;
    }

    public static void injectTopCartManager(UpdateUserAction instance, TopCartManager topCartManager) {
        instance.topCartManager = topCartManager;
    }

    public static void injectListsManager(UpdateUserAction instance, ListsManager listsManager) {
        instance.listsManager = listsManager;
    }

    public static void injectOrdersManager(UpdateUserAction instance, OrdersManager ordersManager) {
        instance.ordersManager = ordersManager;
    }

    public static void injectShelvesManager(UpdateUserAction instance, ShelvesManager shelvesManager) {
        instance.shelvesManager = shelvesManager;
    }

    /**
     * UpdateUserAction declares its own userManager, which hides BaseAction's field of the same
     * name; this writes the subclass field.
     */
    public static void injectUserManager(UpdateUserAction instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    /**
     * Sets the action's Context to whatever contextProvider returns.
     */
    public static void injectContext(UpdateUserAction instance, Context context) {
        instance.context = context;
    }
}
