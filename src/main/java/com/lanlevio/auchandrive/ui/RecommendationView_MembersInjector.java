/*
 * Fills the three injectable manager fields of a RecommendationView from Dagger providers.
 * injectMembers takes one value from each provider and assigns it directly to the field; the
 * static inject methods do the same for one field at a time. RecommendationView's constructor
 * calls into the app component, which leads to this injection before the adapter that needs these
 * managers is built.
 */
package com.lanlevio.auchandrive.ui;

import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendationView_MembersInjector implements MembersInjector<RecommendationView> {
  private final Provider<CartManager> cartManagerProvider;
  private final Provider<TopCartManager> topCartManagerProvider;
  private final Provider<ArrayListManager> arrayListManagerProvider;

  public RecommendationView_MembersInjector(Provider<CartManager> cartManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {  
    this.cartManagerProvider = cartManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  /**
   * Static factory that forwards the three providers to the constructor unchanged.
   */
  public static MembersInjector<RecommendationView> create(Provider<CartManager> cartManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {  
    return new RecommendationView_MembersInjector(cartManagerProvider, topCartManagerProvider, arrayListManagerProvider);
  }

  @Override
  public void injectMembers(RecommendationView instance) {
    // Each provider is asked once per call, cart first, then top cart, then array list; the fields
    // are package-private, which is what allows these direct writes.
    injectCartManager(instance, cartManagerProvider.get());
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  public static void injectCartManager(RecommendationView instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectTopCartManager(RecommendationView instance, TopCartManager topCartManager) {
    instance.topCartManager = topCartManager;
  }

  public static void injectArrayListManager(RecommendationView instance, ArrayListManager arrayListManager) {
    instance.arrayListManager = arrayListManager;
  }
}
