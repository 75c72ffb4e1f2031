/*
 * Dagger members injector for LoginActionImpl. It holds four providers, and injectMembers fills
 * the user manager, request queue and config through the BaseAction helpers, then assigns the
 * session parser.
 */
package com.lanlevio.edrive.manager.user.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActionImpl_MembersInjector implements MembersInjector<LoginActionImpl> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<RequestQueue> requestQueueProvider;
    private final Provider<AuchanDriveConfig> configProvider;
    /**
     * Source of the parser that turns the login response string into a UserSession.
     */
    private final Provider<Parser<UserSession>> parserProvider;

    public LoginActionImpl_MembersInjector(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider, Provider<Parser<UserSession>> parserProvider) {
        this.userManagerProvider = userManagerProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.configProvider = configProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * Static factory that forwards the providers, in order, to the constructor.
     */
    public static MembersInjector<LoginActionImpl> create(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider, Provider<Parser<UserSession>> parserProvider) {
        return new LoginActionImpl_MembersInjector(
                userManagerProvider,
                requestQueueProvider,
                configProvider,
                parserProvider);
    }

    @Override
    public void injectMembers(LoginActionImpl instance) {
        BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
        injectParser(instance, parserProvider.get());
    }

    /**
     * Direct field write, possible because the target's protected field is visible inside this
     * package.
     */
    public static void injectParser(LoginActionImpl instance, Parser<UserSession> parser) {
        instance.parser = parser;
    }
}
