/*
 * Implements Dagger's Factory for ShiftOrderDialogFragment from providers for the user and store
 * managers. Each get builds a new fragment with the no-argument constructor and then sets both
 * manager fields through the members injector's static helpers. create wraps the two providers in
 * a factory, while newShiftOrderDialogFragment returns a fragment whose manager fields are not
 * set.
 */
package com.lanlevio.auchandrive.orders.dialog;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftOrderDialogFragment_Factory implements Factory<ShiftOrderDialogFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  /**
   * Only stores the providers, and nothing is resolved until get is called.
   */
  public ShiftOrderDialogFragment_Factory(Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public ShiftOrderDialogFragment get() {  
    Meldelio.evaluateEvent(this, "get", null);
    // Each call builds a new fragment and asks both providers again, so the providers decide
    // whether the managers are shared.
    return provideInstance(userManagerProvider, storeManagerProvider);
  }

  public static ShiftOrderDialogFragment provideInstance(Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.dialog.ShiftOrderDialogFragment_Factory",
            "provideInstance", new Object[]{userManagerProvider, storeManagerProvider});
    // The fragment is constructed first and its fields set afterwards, because field injection
    // needs an existing instance.
    ShiftOrderDialogFragment instance = new ShiftOrderDialogFragment();
    ShiftOrderDialogFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    ShiftOrderDialogFragment_MembersInjector.injectStoreManager(instance, storeManagerProvider.get());
    return instance;
  }

  public static ShiftOrderDialogFragment_Factory create(Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.dialog.ShiftOrderDialogFragment_Factory",
            "create", new Object[]{userManagerProvider, storeManagerProvider});
    return new ShiftOrderDialogFragment_Factory(userManagerProvider, storeManagerProvider);
  }

  public static ShiftOrderDialogFragment newShiftOrderDialogFragment() {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.dialog.ShiftOrderDialogFragment_Factory",
            "newShiftOrderDialogFragment", null);
    // Leaves userManager and storeManager unset until something injects them, such as the inject
    // call in the fragment's onCreate.
    return new ShiftOrderDialogFragment();
  }
}
