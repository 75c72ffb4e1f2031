/*
 * Fills an action's injectable fields through Dagger's MembersInjector contract. Four providers
 * are captured once, at construction or through create, and every injectMembers call reads one
 * value from each. The three fields the action inherits are set through the base action's static
 * helpers, and the parser field is set directly.
 */
package com.lanlevio.edrive.manager.youmiam.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.youmiam.model.YoumiamResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YoumiamAction_MembersInjector implements MembersInjector<YoumiamAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<Parser<YoumiamResponse>> parserProvider;

  public YoumiamAction_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<YoumiamResponse>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.parserProvider = parserProvider;
  }

  /**
   * Static factory that does the same as the constructor and keeps the same provider order: user
   * manager, request queue, config, parser.
   */
  public static MembersInjector<YoumiamAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<YoumiamResponse>> parserProvider) {
    return new YoumiamAction_MembersInjector(
        userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  @Override
  public void injectMembers(YoumiamAction instance) {
    // The inherited fields are filled before the parser, and each provider is read once for each
    // injected action.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It can write the field only because
   * the action's parser field has package access and this class is in the same package.
   */
  public static void injectParser(YoumiamAction instance, Parser<YoumiamResponse> parser) {
    instance.parser = parser;
  }
}
