/*
 * Dagger members injector that fills a TopCartAction's fields from four providers. injectMembers
 * first sets the three fields inherited from the base action (user manager, request queue and
 * config) through the base injector, then sets the parser. It calls get on every provider at each
 * injection, so whether instances are shared depends on how each provider is scoped. The
 * constructor and create only store the providers and do no injection themselves.
 */
package com.lanlevio.edrive.manager.topcart.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.Collection;

import javax.inject.Provider;

public final class TopCartAction_MembersInjector implements MembersInjector<TopCartAction> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<RequestQueue> requestQueueProvider;
  private final Provider<AuchanDriveConfig> configProvider;
  private final Provider<Parser<Collection<CartElement>>> parserProvider;

  public TopCartAction_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Collection<CartElement>>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.parserProvider = parserProvider;
  }

  /**
   * Static factory that does the same as the constructor; it is the entry point the generated
   * component uses.
   */
  public static MembersInjector<TopCartAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Collection<CartElement>>> parserProvider) {
    return new TopCartAction_MembersInjector(
        userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  @Override
  public void injectMembers(TopCartAction instance) {
    // Base-class fields are injected before the subclass's own parser field.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Writes the parser field directly. This works because the field is package-visible and this
   * class sits in the same package as TopCartAction.
   */
  public static void injectParser(
      TopCartAction instance, Parser<Collection<CartElement>> parser) {
    instance.parser = parser;
  }
}
