/*
 * Supplies a cart-sending action with its user manager, request queue, config and status parser
 * from four providers. create wraps the providers in a new injector. injectMembers takes one value
 * from each provider and assigns it: the base-action fields go first through the base injector,
 * and the parser goes last through injectParser.
 */
package com.lanlevio.edrive.manager.cart.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCartAction_MembersInjector implements MembersInjector<SendCartAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<Parser<Void>> parserProvider;

  /**
   * Stores the providers only, so nothing is fetched until injectMembers runs.
   */
  public SendCartAction_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Void>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.parserProvider = parserProvider;
  }

  public static MembersInjector<SendCartAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Void>> parserProvider) {
    return new SendCartAction_MembersInjector(
        userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  @Override
  public void injectMembers(SendCartAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Assigns the package-visible field directly and can be called without an injector instance.
   */
  public static void injectParser(SendCartAction instance, Parser<Void> parser) {
    instance.parser = parser;
  }
}
