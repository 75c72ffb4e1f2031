/*
 * Fills the three dependencies a BasketIdAction inherits from BaseAction: the user manager, the
 * request queue and the config. Each provider is resolved once and its object is passed to the
 * static helpers of BaseAction_MembersInjector. The action declares no injected fields of its own,
 * so nothing else is set here.
 */
package com.lanlevio.edrive.manager.ecouponing.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketIdAction_MembersInjector implements MembersInjector<BasketIdAction> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<RequestQueue> requestQueueProvider;
    private final Provider<AuchanDriveConfig> configProvider;

    public BasketIdAction_MembersInjector(
            Provider<UserManager> userManagerProvider,
            Provider<RequestQueue> requestQueueProvider,
            Provider<AuchanDriveConfig> configProvider) {
        this.userManagerProvider = userManagerProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.configProvider = configProvider;
    }

    public static MembersInjector<BasketIdAction> create(
            Provider<UserManager> userManagerProvider,
            Provider<RequestQueue> requestQueueProvider,
            Provider<AuchanDriveConfig> configProvider) {
        return new BasketIdAction_MembersInjector(userManagerProvider, requestQueueProvider, configProvider);
    }

    /**
     * The user manager has to be set before perform runs, because perform reads the user id and
     * login from its session. The queue and config are needed to build and send the request.
     */
    @Override
    public void injectMembers(BasketIdAction instance) {
        BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    }
}
