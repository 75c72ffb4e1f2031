/*
 * Supplies a NextSlotAction with the three fields it inherits from BaseAction (UserManager,
 * RequestQueue and config) and with its own named Parser<Long>. injectMembers fills the inherited
 * fields through BaseAction_MembersInjector before setting the parser. It takes one value from
 * each provider per call.
 */
package com.lanlevio.edrive.manager.store.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NextSlotAction_MembersInjector implements MembersInjector<NextSlotAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<Parser<Long>> parserProvider;

  public NextSlotAction_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Long>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.parserProvider = parserProvider;
  }

  public static MembersInjector<NextSlotAction> create(Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Long>> parserProvider) {
    return new NextSlotAction_MembersInjector(userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  /**
   * All four fields must be set before the action is used. perform reads userManager, config and
   * requestQueue, and onResponse reads parser.
   */
  @Override
  public void injectMembers(NextSlotAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Static, so the parser alone can be set without an injector instance.
   */
  public static void injectParser(NextSlotAction instance, Parser<Long> parser) {
    instance.parser = parser;
  }
}
