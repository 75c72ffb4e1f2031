/*
 * Fills an EmptyBasketAction's injectable fields, all of which it inherits from BaseAction: the
 * user manager, the request queue and the config, each set through BaseAction_MembersInjector.
 * create wraps the three providers in an injector. Because the action declares no injectable
 * fields of its own, injectMembers sets nothing beyond those three.
 */
package com.lanlevio.edrive.manager.ecouponing.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyBasketAction_MembersInjector implements MembersInjector<EmptyBasketAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  public EmptyBasketAction_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<EmptyBasketAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider) {
    return new EmptyBasketAction_MembersInjector(
        userManagerProvider,
        requestQueueProvider,
        configProvider);
  }

  /**
   * Each provider is asked once per call, so whether instances share an object depends on how that
   * provider is scoped.
   */
  @Override
  public void injectMembers(EmptyBasketAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
  }
}
