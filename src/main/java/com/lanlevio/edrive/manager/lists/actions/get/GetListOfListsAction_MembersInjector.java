/*
 * Implements Dagger's MembersInjector for GetListOfListsAction, holding a provider for each
 * dependency the action needs. injectMembers sets the three BaseAction fields through BaseAction's
 * helpers and then the collection parser. The class must share the action's package because
 * injectParser assigns the package-private parser field.
 */
package com.lanlevio.edrive.manager.lists.actions.get;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.Collection;

import javax.inject.Provider;

public final class GetListOfListsAction_MembersInjector implements MembersInjector<GetListOfListsAction> {
  /**
   * Kept as providers, so each injectMembers call fetches values anew and sharing depends on each
   * provider's scope.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<Parser<Collection<ShoppingList>>> parserProvider;

  public GetListOfListsAction_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Collection<ShoppingList>>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.parserProvider = parserProvider;
  }

  /**
   * Static factory that matches the constructor and exposes the result only as a MembersInjector.
   */
  public static MembersInjector<GetListOfListsAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Collection<ShoppingList>>> parserProvider) {
    return new GetListOfListsAction_MembersInjector(
        userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  @Override
  public void injectMembers(GetListOfListsAction instance) {
    // Base fields come first and the action's own parser last; each provider is queried once per
    // call.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Static, so a parser can be assigned to an existing action without creating an injector.
   */
  public static void injectParser(
      GetListOfListsAction instance, Parser<Collection<ShoppingList>> parser) {
    instance.parser = parser;
  }
}
