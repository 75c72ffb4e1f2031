/*
 * Sets the userManager and storeManager fields of an existing ShiftOrderDialogFragment.
 * injectMembers takes the values from the stored providers, and the two static helpers take them
 * as arguments, which lets the factory reuse them after constructing a fragment. The helpers write
 * the package-private fields directly, so this class must stay in the fragment's package.
 */
package com.lanlevio.auchandrive.orders.dialog;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShiftOrderDialogFragment_MembersInjector implements MembersInjector<ShiftOrderDialogFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  /**
   * Only keeps the providers, which are not queried until injectMembers runs.
   */
  public ShiftOrderDialogFragment_MembersInjector(Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  public static MembersInjector<ShiftOrderDialogFragment> create(Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.dialog.ShiftOrderDialogFragment_MembersInjector",
            "create", new Object[]{userManagerProvider, storeManagerProvider});
    return new ShiftOrderDialogFragment_MembersInjector(userManagerProvider, storeManagerProvider);
  }

  @Override
  public void injectMembers(ShiftOrderDialogFragment instance) {  
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // Each call fetches from the providers again, so injecting the same fragment twice can replace
    // its managers.
    injectUserManager(instance, userManagerProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
  }

  public static void injectUserManager(ShiftOrderDialogFragment instance, UserManager userManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.dialog.ShiftOrderDialogFragment_MembersInjector",
            "injectUserManager", new Object[]{instance, userManager});
    // Plain assignment with no null check, so a null manager is stored as is.
    instance.userManager = userManager;
  }

  public static void injectStoreManager(ShiftOrderDialogFragment instance, StoreManager storeManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.dialog.ShiftOrderDialogFragment_MembersInjector",
            "injectStoreManager", new Object[]{instance, storeManager});
    instance.storeManager = storeManager;
  }
}
