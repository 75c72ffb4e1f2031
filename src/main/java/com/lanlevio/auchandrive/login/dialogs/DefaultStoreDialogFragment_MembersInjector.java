/*
 * Dagger members injector that fills the three manager fields of DefaultStoreDialogFragment. It
 * keeps one provider per dependency. On every call, injectMembers takes one instance from each
 * provider and assigns them in the order user, store, then tracker. The static inject methods set
 * a single field directly and are what injectMembers delegates to. The class writes the fragment's
 * package-private fields, so it must stay in the same package as the fragment.
 */
package com.lanlevio.auchandrive.login.dialogs;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultStoreDialogFragment_MembersInjector implements MembersInjector<DefaultStoreDialogFragment> {
  /**
   * Whether get() returns a shared or a fresh UserManager depends on how the binding is scoped in
   * the component.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  public DefaultStoreDialogFragment_MembersInjector(Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider, Provider<TrackerManager> trackerManagerProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static MembersInjector<DefaultStoreDialogFragment> create(Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider, Provider<TrackerManager> trackerManagerProvider) {  
      Meldelio.evaluateEvent(null,
              "com.lanlevio.auchandrive.login.dialogs.DefaultStoreDialogFragment_MembersInjector", "create",
              new Object[]{userManagerProvider, storeManagerProvider, trackerManagerProvider});
      return new DefaultStoreDialogFragment_MembersInjector(userManagerProvider, storeManagerProvider, trackerManagerProvider);
  }

  @Override
  public void injectMembers(DefaultStoreDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // Providers are queried on every injectMembers call, so injecting the same fragment twice
    // fetches the dependencies again.
    injectUserManager(instance, userManagerProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public static void injectUserManager(DefaultStoreDialogFragment instance, UserManager userManager) {
    Meldelio.evaluateEvent(null,
            "com.lanlevio.auchandrive.login.dialogs.DefaultStoreDialogFragment_MembersInjector", "injectUserManager",
            new Object[]{instance, userManager});
    // Writes the package-private field without any null check, so a provider returning null leaves
    // the fragment with a null manager.
    instance.userManager = userManager;
  }

  public static void injectStoreManager(DefaultStoreDialogFragment instance, StoreManager storeManager) {
    Meldelio.evaluateEvent(null,
            "com.lanlevio.auchandrive.login.dialogs.DefaultStoreDialogFragment_MembersInjector", "injectStoreManager",
            new Object[]{instance, storeManager});
    instance.storeManager = storeManager;
  }

  public static void injectTrackerManager(DefaultStoreDialogFragment instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null,
            "com.lanlevio.auchandrive.login.dialogs.DefaultStoreDialogFragment_MembersInjector", "injectTrackerManager",
            new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }
}
