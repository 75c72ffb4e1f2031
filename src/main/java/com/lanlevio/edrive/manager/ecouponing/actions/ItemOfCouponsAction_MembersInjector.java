/*
 * Fills an ItemOfCouponsAction's injectable fields, all of which it inherits from BaseAction: the
 * user manager, request queue and config providers are each read and passed to
 * BaseAction_MembersInjector. create wraps the three providers. The action adds no injectable
 * fields of its own, so nothing else is set.
 */
package com.lanlevio.edrive.manager.ecouponing.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemOfCouponsAction_MembersInjector implements MembersInjector<ItemOfCouponsAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  public ItemOfCouponsAction_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<ItemOfCouponsAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider) {
    return new ItemOfCouponsAction_MembersInjector(
        userManagerProvider,
        requestQueueProvider,
        configProvider);
  }

  /**
   * Each provider is read once per call, so each injected action gets whatever that provider
   * returns at that moment.
   */
  @Override
  public void injectMembers(ItemOfCouponsAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
  }
}
