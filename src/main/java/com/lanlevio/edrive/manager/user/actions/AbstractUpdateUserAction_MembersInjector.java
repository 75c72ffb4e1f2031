/*
 * Dagger members injector for AbstractUpdateUserAction. It keeps three providers, and on each
 * injectMembers call it reads one value from each. It passes those values to the BaseAction
 * helpers for the user manager, request queue and config fields.
 */
package com.lanlevio.edrive.manager.user.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractUpdateUserAction_MembersInjector implements MembersInjector<AbstractUpdateUserAction> {

    private final Provider<UserManager> userManagerProvider;
    private final Provider<RequestQueue> requestQueueProvider;
    private final Provider<AuchanDriveConfig> configProvider;

    public AbstractUpdateUserAction_MembersInjector(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider) {
        this.userManagerProvider = userManagerProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static factory that forwards the providers to the constructor in the same order.
     */
    public static MembersInjector<AbstractUpdateUserAction> create(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider) {
        return new AbstractUpdateUserAction_MembersInjector(
                userManagerProvider,
                requestQueueProvider,
                configProvider);
    }

    @Override
    public void injectMembers(AbstractUpdateUserAction instance) {
        BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    }
}
