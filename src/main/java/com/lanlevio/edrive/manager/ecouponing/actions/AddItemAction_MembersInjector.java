/*
 * Fills the dependencies of an AddItemAction. The three fields it inherits from BaseAction are set
 * through the static helpers of BaseAction_MembersInjector, and the coupon parser through this
 * class's own injectParser. Every provider is resolved with get() during injectMembers, so the
 * action keeps concrete objects rather than providers.
 */
package com.lanlevio.edrive.manager.ecouponing.actions;

import android.util.Pair;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Keeps only the four providers and no per-instance state, so one injector can serve any number of
 * actions.
 */
public final class AddItemAction_MembersInjector implements MembersInjector<AddItemAction> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<RequestQueue> requestQueueProvider;
    private final Provider<AuchanDriveConfig> configProvider;
    private final Provider<Parser<Pair<UsableCoupon, List<UsedCoupon>>>> parserProvider;

    public AddItemAction_MembersInjector(
            Provider<UserManager> userManagerProvider,
            Provider<RequestQueue> requestQueueProvider,
            Provider<AuchanDriveConfig> configProvider,
            Provider<Parser<Pair<UsableCoupon, List<UsedCoupon>>>> parserProvider) {
        this.userManagerProvider = userManagerProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.configProvider = configProvider;
        this.parserProvider = parserProvider;
    }

    public static MembersInjector<AddItemAction> create(
            Provider<UserManager> userManagerProvider,
            Provider<RequestQueue> requestQueueProvider,
            Provider<AuchanDriveConfig> configProvider,
            Provider<Parser<Pair<UsableCoupon, List<UsedCoupon>>>> parserProvider) {
        return new AddItemAction_MembersInjector(userManagerProvider, requestQueueProvider, configProvider,
                parserProvider);
    }

    /**
     * The base fields are set before the parser. perform needs the request queue and config to
     * send, and onResponse needs the parser to read the answer.
     */
    @Override
    public void injectMembers(AddItemAction instance) {
        BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
        injectParser(instance, parserProvider.get());
    }

    /**
     * Writes the parser field, which is package-visible, directly. Being public and static, it
     * lets the parser be set without building an injector.
     */
    public static void injectParser(AddItemAction instance, Parser<Pair<UsableCoupon, List<UsedCoupon>>> parser){
        instance.parser = parser;
    }
}
