/*
 * Supplies UserRankingAction with its three BaseAction dependencies and its own parser.
 * injectMembers takes a value from each provider in turn. The user manager, queue and config go
 * through BaseAction's static setters. The parser goes through injectParser, which writes the
 * protected field directly because it is in the same package.
 */
package com.lanlevio.edrive.manager.recommendation.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRankingAction_MembersInjector implements MembersInjector<UserRankingAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<Parser<String>> parserProvider;

  public UserRankingAction_MembersInjector(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider, Provider<Parser<String>> parserProvider) {  
      this.userManagerProvider = userManagerProvider;
      this.requestQueueProvider = requestQueueProvider;
      this.configProvider = configProvider;
      this.parserProvider = parserProvider;
  }

  public static MembersInjector<UserRankingAction> create(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider, Provider<Parser<String>> parserProvider) {  
      return new UserRankingAction_MembersInjector(userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  @Override
  public void injectMembers(UserRankingAction instance) {  
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Public and static, so the parser can be set on an existing action without running the other
   * three injections.
   */
  public static void injectParser(UserRankingAction instance, Parser<String> parser) {  
    instance.parser = parser;
  }
}
