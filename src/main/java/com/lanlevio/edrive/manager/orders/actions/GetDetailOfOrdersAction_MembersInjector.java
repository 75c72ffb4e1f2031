/*
 * Sets the injectable fields of a GetDetailOfOrdersAction through Dagger's MembersInjector
 * contract. It holds four providers. injectMembers pulls one value from each provider, writes the
 * three fields declared on BaseAction through BaseAction_MembersInjector, then sets the
 * order-detail parser through injectParser. create is a static factory that builds the injector
 * from the same providers.
 */
package com.lanlevio.edrive.manager.orders.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class GetDetailOfOrdersAction_MembersInjector implements MembersInjector<GetDetailOfOrdersAction> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<RequestQueue> requestQueueProvider;
    private final Provider<AuchanDriveConfig> configProvider;
    private final Provider<Parser<Map<Order,List<OrderProduct>>>> parserProvider;
    public GetDetailOfOrdersAction_MembersInjector(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider, Provider<Parser<Map<Order,List<OrderProduct>>>> parserProvider) {
        this.userManagerProvider = userManagerProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.configProvider = configProvider;
        this.parserProvider = parserProvider;
    }
    public static MembersInjector<GetDetailOfOrdersAction> create(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider, Provider<Parser<Map<Order,List<OrderProduct>>>> parserProvider) {
        return new GetDetailOfOrdersAction_MembersInjector(userManagerProvider, requestQueueProvider, configProvider, parserProvider);
    }
    @Override
    public void injectMembers(GetDetailOfOrdersAction instance) {
        // Provider.get runs on every injectMembers call, so whether instances are shared depends
        // on the providers; the base-class fields are written before the subclass parser.
        BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
        injectParser(instance, parserProvider.get());
    }
    /**
     * Writes the protected parser field directly, which works because this class shares the
     * action's package.
     */
    public static void injectParser(GetDetailOfOrdersAction instance, Parser<Map<Order,List<OrderProduct>>> parser) {
        instance.parser = parser;
    }
}
