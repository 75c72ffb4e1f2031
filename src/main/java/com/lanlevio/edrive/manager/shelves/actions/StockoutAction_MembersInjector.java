/*
 * Fills StockoutAction's fields: the user manager, request queue and config declared on BaseAction
 * go through BaseAction_MembersInjector's static setters, and the action's own parser field goes
 * through injectParser. injectMembers resolves each provider once with get(), so the action holds
 * instances, not providers.
 */
package com.lanlevio.edrive.manager.shelves.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class StockoutAction_MembersInjector implements MembersInjector<StockoutAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  /**
   * Supplies the parser that onResponse uses to turn a response body into the stock-out map.
   */
  private final Provider<Parser<Map<String, Integer>>> parserProvider;

  public StockoutAction_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Map<String, Integer>>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.parserProvider = parserProvider;
  }

  /**
   * Keeps the four providers unresolved until injectMembers runs.
   */
  public static MembersInjector<StockoutAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Map<String, Integer>>> parserProvider) {
    return new StockoutAction_MembersInjector(
        userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  @Override
  public void injectMembers(StockoutAction instance) {
    // The inherited fields are written by BaseAction's injector; this class writes only parser
    // itself.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectParser(instance, parserProvider.get());
  }

  public static void injectParser(
      StockoutAction instance, Parser<Map<String, Integer>> parser) {
    instance.parser = parser;
  }
}
