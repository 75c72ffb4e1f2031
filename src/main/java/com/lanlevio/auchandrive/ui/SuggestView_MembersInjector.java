/*
 * Fills the three injected manager fields of a SuggestView from Dagger providers. A factory method
 * builds the injector from the providers, and injectMembers takes one value from each provider and
 * assigns it to the matching field, in the order cart manager, top cart manager, array list
 * manager. The static inject methods set a single field directly and need no injector instance.
 * The fields must stay visible from this package, since they are assigned directly.
 */
package com.lanlevio.auchandrive.ui;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestView_MembersInjector implements MembersInjector<SuggestView> {
  private final Provider<CartManager> cartManagerProvider;
  private final Provider<TopCartManager> topCartManagerProvider;
  private final Provider<ArrayListManager> arrayListManagerProvider;

  public SuggestView_MembersInjector(
      Provider<CartManager> cartManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  public static MembersInjector<SuggestView> create(
      Provider<CartManager> cartManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ui.SuggestView_MembersInjector", "create", new Object[]{cartManagerProvider, topCartManagerProvider, arrayListManagerProvider});
    return new SuggestView_MembersInjector(cartManagerProvider, topCartManagerProvider, arrayListManagerProvider);
  }

  @Override
  public void injectMembers(SuggestView instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // A new value is fetched from each provider on every call, so whether views share a manager
    // depends on how the providers are scoped.
    injectCartManager(instance, cartManagerProvider.get());
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  public static void injectCartManager(SuggestView instance, CartManager cartManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ui.SuggestView_MembersInjector", "injectCartManager", new Object[]{instance, cartManager});
    // Assigns the field directly, which works only because cartManager in SuggestView is not
    // private.
    instance.cartManager = cartManager;
  }

  public static void injectTopCartManager(SuggestView instance, TopCartManager topCartManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ui.SuggestView_MembersInjector", "injectTopCartManager", new Object[]{instance, topCartManager});
    instance.topCartManager = topCartManager;
  }

  public static void injectArrayListManager(SuggestView instance, ArrayListManager arrayListManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ui.SuggestView_MembersInjector", "injectArrayListManager", new Object[]{instance, arrayListManager});
    instance.arrayListManager = arrayListManager;
  }
}
