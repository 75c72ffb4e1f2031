/*
 * Sets the fields of a DeletesListAction from four Dagger providers. The user manager, request
 * queue and config are fields inherited from BaseAction, so they are written through
 * BaseAction_MembersInjector's static methods. The parser, declared on DeletesListAction itself,
 * is written by this class's own injectParser. All four providers are resolved with get() once per
 * injectMembers call.
 */
package com.lanlevio.edrive.manager.lists.actions.delete;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeletesListAction_MembersInjector implements MembersInjector<DeletesListAction> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<RequestQueue> requestQueueProvider;
  private final Provider<AuchanDriveConfig> configProvider;
  private final Provider<Parser<Void>> parserProvider;

  public DeletesListAction_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Void>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.parserProvider = parserProvider;
  }

  public static MembersInjector<DeletesListAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Void>> parserProvider) {
    return new DeletesListAction_MembersInjector(userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  @Override
  public void injectMembers(DeletesListAction instance) {
    // The base class fields are set through BaseAction_MembersInjector, so they are written the
    // same way for every BaseAction subclass.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    // The subclass parser is set after the base fields. The order has no effect here because none
    // of these setters reads another field.
    injectParser(instance, parserProvider.get());
  }

  /**
   * Assigns the field directly, so DeletesListAction.parser must stay non-private and in this
   * package.
   */
  public static void injectParser(DeletesListAction instance, Parser<Void> parser) {
    instance.parser = parser;
  }
}
