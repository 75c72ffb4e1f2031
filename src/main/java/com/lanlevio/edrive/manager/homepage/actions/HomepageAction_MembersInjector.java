/*
 * Sets the dependencies of a HomepageAction from four providers. Three go to fields declared by
 * BaseAction, through BaseAction_MembersInjector, and one goes to the parser field declared here.
 * create and the constructor only store the providers. Nothing is resolved until injectMembers,
 * which calls get on each provider for each instance it fills.
 */
package com.lanlevio.edrive.manager.homepage.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.homepage.Card;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomepageAction_MembersInjector implements MembersInjector<HomepageAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<Parser<List<Card>>> parserProvider;

  public HomepageAction_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<List<Card>>> parserProvider) {

    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.parserProvider = parserProvider;
  }

  public static MembersInjector<HomepageAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<List<Card>>> parserProvider) {

    return new HomepageAction_MembersInjector(
        userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  @Override
  public void injectMembers(HomepageAction instance) {
    // Base-class fields are set before the subclass parser, with one provider get per field on
    // each call, so every injected instance receives whatever its providers return at that moment.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectParser(instance, parserProvider.get());
  }

  // Static, so it can be called with any parser instance. It writes the protected field directly,
  // which compiles because this class shares HomepageAction's package.
  public static void injectParser(HomepageAction instance, Parser<List<Card>> parser) {
    instance.parser = parser;
  }
}
