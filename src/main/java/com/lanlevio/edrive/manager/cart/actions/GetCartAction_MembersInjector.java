/*
 * Injects a GetCartAction for Dagger from four providers. injectMembers takes one value from each
 * provider and sets the inherited user manager, request queue and config through
 * BaseAction_MembersInjector, then the parser. There is no Context provider because the action
 * declares no context field.
 */
package com.lanlevio.edrive.manager.cart.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class GetCartAction_MembersInjector implements MembersInjector<GetCartAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  /**
   * Supplies the parser that the action binds under the GetCartParser name.
   */
  private final Provider<Parser<Map<String, Integer>>> parserProvider;

  public GetCartAction_MembersInjector(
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
   * Static factory that takes the providers in constructor order.
   */
  public static MembersInjector<GetCartAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Map<String, Integer>>> parserProvider) {  
    return new GetCartAction_MembersInjector(
        userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  @Override
  public void injectMembers(GetCartAction instance) {  
    // Inherited fields are filled before the action's parser; get() is called once per field each
    // time injectMembers runs.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Writes the package-visible parser field directly.
   */
  public static void injectParser(GetCartAction instance, Parser<Map<String, Integer>> parser) {
    instance.parser = parser;
  }
}
