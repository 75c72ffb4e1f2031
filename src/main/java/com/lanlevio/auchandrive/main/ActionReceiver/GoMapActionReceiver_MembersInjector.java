/*
 * Supplies the userManager and storeManager fields of GoMapActionReceiver from Providers.
 * injectMembers sets both fields in one call, user first, while injectUserManager and
 * injectStoreManager each set a single field from an instance already in hand. create returns the
 * same kind of injector as calling the constructor with the two providers.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoMapActionReceiver_MembersInjector implements MembersInjector<GoMapActionReceiver> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  public GoMapActionReceiver_MembersInjector(Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  public static MembersInjector<GoMapActionReceiver> create(Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider) {
    return new GoMapActionReceiver_MembersInjector(userManagerProvider, storeManagerProvider);
  }

  @Override
  public void injectMembers(GoMapActionReceiver instance) {
    // Both fields must be set before onReceive reads them; the receiver triggers this injection
    // through the app component at the start of onReceive.
    instance.userManager = userManagerProvider.get();
    instance.storeManager = storeManagerProvider.get();
  }

  public static void injectUserManager(GoMapActionReceiver instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectStoreManager(GoMapActionReceiver instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }
}
