/*
 * Fills the dependencies of a ChangeStoreAction. The three inherited BaseAction fields go through
 * the static helpers of BaseAction_MembersInjector, and the action's own cart manager and coupon
 * parser go through the two helpers here. Each provider is resolved with get() once per
 * injectMembers call, and the resulting objects are written straight into the action's
 * package-visible fields.
 */
package com.lanlevio.edrive.manager.ecouponing.actions;

import android.util.Pair;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds only the five providers, so the same injector can fill many actions, each getting whatever
 * its providers return at that time.
 */
public final class ChangeStoreAction_MembersInjector implements MembersInjector<ChangeStoreAction> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<RequestQueue> requestQueueProvider;
    private final Provider<AuchanDriveConfig> configProvider;
    private final Provider<CartManager> cartManagerProvider;
    private final Provider<Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>>> parserProvider;

    public ChangeStoreAction_MembersInjector(
            Provider<UserManager> userManagerProvider,
            Provider<RequestQueue> requestQueueProvider,
            Provider<AuchanDriveConfig> configProvider,
            Provider<CartManager> cartManagerProvider,
            Provider<Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>>> parserProvider) {
        this.userManagerProvider = userManagerProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.configProvider = configProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.parserProvider = parserProvider;
    }

    public static MembersInjector<ChangeStoreAction> create(
            Provider<UserManager> userManagerProvider,
            Provider<RequestQueue> requestQueueProvider,
            Provider<AuchanDriveConfig> configProvider,
            Provider<CartManager> cartManagerProvider,
            Provider<Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>>> parserProvider) {
        return new ChangeStoreAction_MembersInjector(userManagerProvider, requestQueueProvider, configProvider,
                cartManagerProvider, parserProvider);
    }

    /**
     * All five fields must be set before perform runs: perform reads the cart and uses the queue
     * and config, and onResponse uses the parser.
     */
    @Override
    public void injectMembers(ChangeStoreAction instance) {
        BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
        injectCartManager(instance, cartManagerProvider.get());
        injectParser(instance, parserProvider.get());
    }

    /**
     * Assigns the field directly with no null check; a null cart manager would only fail later,
     * when perform reads the cart.
     */
    public static void injectCartManager(ChangeStoreAction instance, CartManager cartManager){
        instance.cartManager = cartManager;
    }

    /**
     * Takes the pair-of-lists parser, the same type CouponsAction uses, so one parser object can
     * serve both actions.
     */
    public static void injectParser(ChangeStoreAction instance, Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> parser){
        instance.parser = parser;
    }
}
