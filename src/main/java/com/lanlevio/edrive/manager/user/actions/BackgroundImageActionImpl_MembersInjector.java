/*
 * Dagger members injector for BackgroundImageActionImpl. It holds four providers. When
 * injectMembers runs, it fills the three BaseAction fields through the shared BaseAction helpers
 * and then sets the background list parser directly.
 */
package com.lanlevio.edrive.manager.user.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.parsers.Background;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class BackgroundImageActionImpl_MembersInjector implements MembersInjector<BackgroundImageActionImpl> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<RequestQueue> requestQueueProvider;
    private final Provider<AuchanDriveConfig> configProvider;
    /**
     * Source of the list parser assigned to the target's parser field.
     */
    private final Provider<Parser<List<Background>>> parserProvider;

    public BackgroundImageActionImpl_MembersInjector(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider, Provider<Parser<List<Background>>> parserProvider) {
        this.userManagerProvider = userManagerProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.configProvider = configProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * Static factory that only forwards the providers to the constructor in the same order.
     */
    public static MembersInjector<BackgroundImageActionImpl> create(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider, Provider<Parser<List<Background>>> parserProvider) {
        return new BackgroundImageActionImpl_MembersInjector(
                userManagerProvider,
                requestQueueProvider,
                configProvider,
                parserProvider);
    }

    @Override
    public void injectMembers(BackgroundImageActionImpl instance) {
        BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
        injectParser(instance, parserProvider.get());
    }

    /**
     * Writes the field directly, which works because the target's protected parser field is
     * visible within the same package.
     */
    public static void injectParser(BackgroundImageActionImpl instance, Parser<List<Background>> parser) {
        instance.parser = parser;
    }
}
