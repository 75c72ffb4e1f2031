/*
 * Assigns a MonetizationManagerImpl's dependencies straight into its fields after the object
 * exists, drawing each one from a Provider held since construction. The constructor or create only
 * captures the providers, and injectMembers then writes all seven fields in a fixed order. Two
 * fields receive the providers themselves, so the manager can obtain MonetizationAction and
 * ParamAction objects whenever it needs them. The other five are resolved with get() once, at
 * injection time.
 */
package com.lanlevio.edrive.manager.monetisation;

import android.content.Context;

import com.lanlevio.edrive.manager.monetisation.actions.MonetizationAction;
import com.lanlevio.edrive.manager.monetisation.actions.ParamAction;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonetizationManagerImpl_MembersInjector implements MembersInjector<MonetizationManagerImpl> {
  /**
   * Kept as a provider and handed over unresolved, unlike the manager, store, user, shelves and
   * context providers.
   */
  private final Provider<MonetizationAction> monetizationActionProvider;

  private final Provider<ParamAction> paramActionProvider;

  private final Provider<MonetisationParametersManager> monetisationParametersManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public MonetizationManagerImpl_MembersInjector(
      Provider<MonetizationAction> monetizationActionProvider,
      Provider<ParamAction> paramActionProvider,
      Provider<MonetisationParametersManager> monetisationParametersManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<Context> contextProvider) {
    this.monetizationActionProvider = monetizationActionProvider;
    this.paramActionProvider = paramActionProvider;
    this.monetisationParametersManagerProvider = monetisationParametersManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor with the same seven providers
   * in the same order.
   */
  public static MembersInjector<MonetizationManagerImpl> create(
      Provider<MonetizationAction> monetizationActionProvider,
      Provider<ParamAction> paramActionProvider,
      Provider<MonetisationParametersManager> monetisationParametersManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<Context> contextProvider) {
    return new MonetizationManagerImpl_MembersInjector(monetizationActionProvider, paramActionProvider, monetisationParametersManagerProvider, storeManagerProvider, userManagerProvider, shelvesManagerProvider, contextProvider);
  }

  @Override
  public void injectMembers(MonetizationManagerImpl instance) {
    // The two action providers are passed as they are rather than through get(), so what each
    // later request from the manager returns is left to the provider's binding.
    injectMonetizationAction(instance, monetizationActionProvider);
    injectParamAction(instance, paramActionProvider);
    // Each remaining provider is asked once per injectMembers call, and that single result is
    // stored on the instance.
    injectMonetisationParametersManager(instance, monetisationParametersManagerProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * These static setters write package-visible fields directly, so each one can also be called on
   * its own to replace a single field without touching the rest.
   */
  public static void injectMonetizationAction(MonetizationManagerImpl instance,
      Provider<MonetizationAction> monetizationAction) {
    instance.monetizationAction = monetizationAction;
  }

  public static void injectParamAction(MonetizationManagerImpl instance,
      Provider<ParamAction> paramAction) {
    instance.paramAction = paramAction;
  }

  public static void injectMonetisationParametersManager(MonetizationManagerImpl instance,
      MonetisationParametersManager monetisationParametersManager) {
    instance.monetisationParametersManager = monetisationParametersManager;
  }

  public static void injectStoreManager(MonetizationManagerImpl instance,
      StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectUserManager(MonetizationManagerImpl instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectShelvesManager(MonetizationManagerImpl instance,
      ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectContext(MonetizationManagerImpl instance, Context context) {
    instance.context = context;
  }
}
