/*
 * Populates the injectable fields of a GetListOfOrdersAction under Dagger's MembersInjector
 * contract. It keeps a provider for each of the user manager, request queue, config and order-list
 * parser. injectMembers calls get on each provider and assigns the results, base-class fields
 * first through BaseAction_MembersInjector and the parser last. create only wraps the constructor.
 */
package com.lanlevio.edrive.manager.orders.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class GetListOfOrdersAction_MembersInjector implements MembersInjector<GetListOfOrdersAction> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<RequestQueue> requestQueueProvider;
    private final Provider<AuchanDriveConfig> configProvider;
    private final Provider<Parser<List<Order>>> parserProvider;
    public GetListOfOrdersAction_MembersInjector(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider, Provider<Parser<List<Order>>> parserProvider) {
        this.userManagerProvider = userManagerProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.configProvider = configProvider;
        this.parserProvider = parserProvider;
    }
    /**
     * Static factory that returns a new injector over the given providers on each call.
     */
    public static MembersInjector<GetListOfOrdersAction> create(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider, Provider<Parser<List<Order>>> parserProvider) {
        return new GetListOfOrdersAction_MembersInjector(userManagerProvider, requestQueueProvider, configProvider, parserProvider);
    }
    @Override
    public void injectMembers(GetListOfOrdersAction instance) {
        BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
        injectParser(instance, parserProvider.get());
    }
    /**
     * Assigns the protected parser field directly, which works from the same package;
     * injectMembers uses it, and it can also be called on its own to set just the parser.
     */
    public static void injectParser(GetListOfOrdersAction instance, Parser<List<Order>> parser) {
        instance.parser = parser;
    }
}
