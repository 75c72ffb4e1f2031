/*
 * Sets the fields of an EditListAction from four Dagger providers. The user manager, request queue
 * and config are inherited from BaseAction and are written through BaseAction_MembersInjector's
 * static methods. The parser belongs to EditListAction and is written by this class's own
 * injectParser. Every provider is resolved with get() once for each injectMembers call.
 */
package com.lanlevio.edrive.manager.lists.actions.edit;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditListAction_MembersInjector implements MembersInjector<EditListAction> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<RequestQueue> requestQueueProvider;
  private final Provider<AuchanDriveConfig> configProvider;
  private final Provider<Parser<Void>> parserProvider;

  public EditListAction_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Void>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.parserProvider = parserProvider;
  }

  public static MembersInjector<EditListAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Void>> parserProvider) {
    return new EditListAction_MembersInjector(userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  @Override
  public void injectMembers(EditListAction instance) {
    // The inherited fields are written through the base class's own injector, so they are set the
    // same way as for any other BaseAction subclass.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    // The parser is the only field declared by EditListAction itself, so it is the only one this
    // class sets directly.
    injectParser(instance, parserProvider.get());
  }

  /**
   * A direct assignment, which requires EditListAction.parser to remain non-private and in this
   * package.
   */
  public static void injectParser(EditListAction instance, Parser<Void> parser) {
    instance.parser = parser;
  }
}
