/*
 * Fills the dependencies that RecommendedProductsAction inherits from BaseAction. injectMembers
 * draws the user manager, request queue and config from their providers and passes each one to the
 * matching BaseAction setter. The action declares no injected fields of its own, so these three
 * are all that is set.
 */
package com.lanlevio.edrive.manager.recommendation.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedProductsAction_MembersInjector implements MembersInjector<RecommendedProductsAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  public RecommendedProductsAction_MembersInjector(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider) {  
      this.userManagerProvider = userManagerProvider;
      this.requestQueueProvider = requestQueueProvider;
      this.configProvider = configProvider;
  }

  public static MembersInjector<RecommendedProductsAction> create(Provider<UserManager> userManagerProvider, Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider) {  
      return new RecommendedProductsAction_MembersInjector(userManagerProvider, requestQueueProvider, configProvider);
  }

  @Override
  public void injectMembers(RecommendedProductsAction instance) {  
    // Each provider is asked for a value on every injection, so whether actions share one queue
    // and one config depends on how those providers are scoped.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
  }
}
