/*
 * Sets the four injected fields of ContactDriveActionReceiver from Providers. injectMembers reads
 * each provider once per call and writes the user, store, warn and sync managers in that order.
 * Each static inject method sets one field from an instance the caller already holds. The
 * constructor takes its arguments in the order user, store, warn, sync, which differs from the
 * order in which the receiver declares the fields (user, store, sync, warn), so callers must
 * follow the constructor's order.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDriveActionReceiver_MembersInjector implements MembersInjector<ContactDriveActionReceiver> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  public ContactDriveActionReceiver_MembersInjector(Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider, Provider<WarnManager> warnManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
  }

  public static MembersInjector<ContactDriveActionReceiver> create(Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider, Provider<WarnManager> warnManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider) {
    return new ContactDriveActionReceiver_MembersInjector(userManagerProvider, storeManagerProvider, warnManagerProvider, syncServiceManagerProvider);
  }

  @Override
  public void injectMembers(ContactDriveActionReceiver instance) {
    // get() is called on every injection, and the receiver injects on every onReceive, so each
    // broadcast takes whatever the providers hand out at that moment.
    instance.userManager = userManagerProvider.get();
    instance.storeManager = storeManagerProvider.get();
    instance.warnManager = warnManagerProvider.get();
    instance.syncServiceManager = syncServiceManagerProvider.get();
  }

  /**
   * The static setters each write a single field and leave the other three untouched.
   */
  public static void injectUserManager(ContactDriveActionReceiver instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectStoreManager(ContactDriveActionReceiver instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectWarnManager(ContactDriveActionReceiver instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectSyncServiceManager(ContactDriveActionReceiver instance, SyncServiceManager syncServiceManager) {
    instance.syncServiceManager = syncServiceManager;
  }
}
