/*
 * Implements Dagger's MembersInjector for SaveAsListAction. It holds providers for the user
 * manager, request queue, config and status parser, and copies one value from each onto an action
 * in injectMembers. It shares the action's package so injectParser can write the package-private
 * parser field.
 */
package com.lanlevio.edrive.manager.lists.actions.save;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveAsListAction_MembersInjector implements MembersInjector<SaveAsListAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  /**
   * Provides the status parser of type Parser<Void>, which the action applies to reply bodies.
   */
  private final Provider<Parser<Void>> parserProvider;

  public SaveAsListAction_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Void>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.parserProvider = parserProvider;
  }

  public static MembersInjector<SaveAsListAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Void>> parserProvider) {
    return new SaveAsListAction_MembersInjector(
        userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  @Override
  public void injectMembers(SaveAsListAction instance) {
    // BaseAction's inherited fields are filled first through its own helpers, then the status
    // parser.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Static, so only the parser can be set on an action without an injector instance.
   */
  public static void injectParser(SaveAsListAction instance, Parser<Void> parser) {
    instance.parser = parser;
  }
}
