/*
 * Fills the user, store and warn manager fields of a CancelOrderDialogFragment from three Dagger
 * providers captured at construction. injectMembers resolves each provider once and hands the
 * result to a static setter that writes the field directly, with the injector and each setter
 * reporting itself to Meldelio along the way.
 */
package com.lanlevio.auchandrive.productlist;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelOrderDialogFragment_MembersInjector implements MembersInjector<CancelOrderDialogFragment> {
  /**
   * Held unresolved; values are fetched only during injectMembers.
   */
  private final Provider<UserManager> userManagerProvider;
  private final Provider<StoreManager> storeManagerProvider;
  private final Provider<WarnManager> warnManagerProvider;

  public CancelOrderDialogFragment_MembersInjector(Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider, Provider<WarnManager> warnManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
  }

  public static MembersInjector<CancelOrderDialogFragment> create(Provider<UserManager> userManagerProvider, Provider<StoreManager> storeManagerProvider, Provider<WarnManager> warnManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.CancelOrderDialogFragment_MembersInjector", "create", new Object[]{userManagerProvider, storeManagerProvider, warnManagerProvider});

    // Each call builds a new injector over the same providers; nothing is cached.
    return new CancelOrderDialogFragment_MembersInjector(userManagerProvider, storeManagerProvider, warnManagerProvider);
  }

  /**
   * Sets the user, then the store, then the warn manager; a provider that throws stops injection
   * with the earlier fields already set.
   */
  @Override
  public void injectMembers(CancelOrderDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectUserManager(instance, userManagerProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
  }

  /**
   * Assigns the field directly and reports the call to Meldelio first. Meldelio receives null as
   * the target because the method is static.
   */
  public static void injectUserManager(CancelOrderDialogFragment instance, UserManager userManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.CancelOrderDialogFragment_MembersInjector", "injectUserManager", new Object[]{instance, userManager});

    // Nothing checks for null here, so a null manager is stored and only fails later when
    // onCreateView uses it.
    instance.userManager = userManager;
  }

  public static void injectStoreManager(CancelOrderDialogFragment instance, StoreManager storeManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.CancelOrderDialogFragment_MembersInjector", "injectStoreManager", new Object[]{instance, storeManager});

    instance.storeManager = storeManager;
  }

  public static void injectWarnManager(CancelOrderDialogFragment instance, WarnManager warnManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.CancelOrderDialogFragment_MembersInjector", "injectWarnManager", new Object[]{instance, warnManager});

    // The dialog reads the warn manager only on the email path, when no app can send the message.
    instance.warnManager = warnManager;
  }
}
