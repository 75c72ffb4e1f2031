/*
 * Assigns the two injected fields of UserSyncService, its user manager and SyncServiceManager,
 * from Dagger providers. create builds the injector around both providers, and injectMembers
 * fetches one value from each and writes it through a static helper.
 */
package com.lanlevio.edrive.synchro;

import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSyncService_MembersInjector implements MembersInjector<UserSyncService> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  public UserSyncService_MembersInjector(Provider<UserManager> userManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
  }

  public static MembersInjector<UserSyncService> create(Provider<UserManager> userManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider) {
    return new UserSyncService_MembersInjector(userManagerProvider, syncServiceManagerProvider);
  }

  @Override
  public void injectMembers(UserSyncService instance) {
    // The user manager is fetched and set before the sync service manager, once per injected
    // instance. Each static helper can also be called alone to set its single field.
    injectUserManager(instance, userManagerProvider.get());
    injectSyncServiceManager(instance, syncServiceManagerProvider.get());
  }

  public static void injectUserManager(UserSyncService instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectSyncServiceManager(UserSyncService instance, SyncServiceManager syncServiceManager) {
    instance.syncServiceManager = syncServiceManager;
  }
}
