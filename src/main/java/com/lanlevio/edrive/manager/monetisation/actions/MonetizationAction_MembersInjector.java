/*
 * Fills a MonetizationAction's injected fields. The user manager, request queue and config
 * declared on BaseAction are set through that class's static setters, and then the named parser
 * declared on MonetizationAction itself is set. Each provider is asked once per injectMembers
 * call.
 */
package com.lanlevio.edrive.manager.monetisation.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonetizationAction_MembersInjector implements MembersInjector<MonetizationAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<Parser<MonetizationResponse>> parserProvider;

  public MonetizationAction_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<MonetizationResponse>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.parserProvider = parserProvider;
  }

  public static MembersInjector<MonetizationAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<MonetizationResponse>> parserProvider) {
    return new MonetizationAction_MembersInjector(userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  @Override
  public void injectMembers(MonetizationAction instance) {
    // The inherited fields are assigned through BaseAction_MembersInjector rather than here,
    // followed by the one field declared on MonetizationAction.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Writes the package-visible parser field directly and can be called on its own to replace just
   * that field.
   */
  public static void injectParser(MonetizationAction instance,
      Parser<MonetizationResponse> parser) {
    instance.parser = parser;
  }
}
