/*
 * Implements Dagger's MembersInjector for GetDetailOfListsAction. It holds one provider per
 * dependency, and injectMembers fills the action's inherited user manager, request queue and
 * config, then its parser. It sits in the action's package because injectParser writes the
 * package-private parser field directly.
 */
package com.lanlevio.edrive.manager.lists.actions.get;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class GetDetailOfListsAction_MembersInjector implements MembersInjector<GetDetailOfListsAction> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks every provider again,
   * and what an action gets depends on that provider's scope.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<Parser<Map<ShoppingList, List<CartElement>>>> parserProvider;

  public GetDetailOfListsAction_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Map<ShoppingList, List<CartElement>>>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.parserProvider = parserProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<GetDetailOfListsAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Map<ShoppingList, List<CartElement>>>> parserProvider) {
    return new GetDetailOfListsAction_MembersInjector(
        userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  @Override
  public void injectMembers(GetDetailOfListsAction instance) {
    // The inherited BaseAction fields are set first through BaseAction's own injector helpers,
    // then the parser declared on this action.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Static, so the parser alone can be set on an action without building an injector.
   */
  public static void injectParser(
      GetDetailOfListsAction instance, Parser<Map<ShoppingList, List<CartElement>>> parser) {
    instance.parser = parser;
  }
}
