/*
 * Fills the four @Inject manager fields of SortableProductListFragment for Dagger. The injector
 * keeps one Provider per field and, in injectMembers, takes a value from each provider in a fixed
 * order: shelves, cart, top cart, recommendation. It writes each value through a static helper
 * that assigns the field directly. create and the constructor are equivalent ways to build it. The
 * fragment receives these fields through the injection call in its onCreate.
 */
package com.lanlevio.auchandrive.productlist;

import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortableProductListFragment_MembersInjector implements
    MembersInjector<SortableProductListFragment> {

  /**
   * The providers are kept for the injector's whole life, and get() is called once per injection;
   * whether the same instance comes back each time depends on how each binding is scoped.
   */
  private final Provider<ShelvesManager> shelvesManagerProvider;
  private final Provider<CartManager> cartManagerProvider;
  private final Provider<TopCartManager> topCartManagerProvider;
  private final Provider<RecommendationManager> recommendationManagerProvider;

  public SortableProductListFragment_MembersInjector(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider) {
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.recommendationManagerProvider = recommendationManagerProvider;
  }

  public static MembersInjector<SortableProductListFragment> create(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider) {
    return new SortableProductListFragment_MembersInjector(
        shelvesManagerProvider, cartManagerProvider, topCartManagerProvider, recommendationManagerProvider);
  }

  @Override
  public void injectMembers(SortableProductListFragment instance) {
    // All four fields are written in this call, so once it returns, none of them is left unset by
    // this injector.
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectRecommendationManager(instance, recommendationManagerProvider.get());
  }

  /**
   * The static helpers assign the fields directly, which works because the fields are protected
   * and this class is in the same package.
   */
  public static void injectShelvesManager(
      SortableProductListFragment instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectCartManager(
      SortableProductListFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectTopCartManager(
      SortableProductListFragment instance, TopCartManager topCartManager) {
    instance.topCartManager = topCartManager;
  }

  public static void injectRecommendationManager(
          SortableProductListFragment instance, RecommendationManager recommendationManager) {
    instance.recommendationManager = recommendationManager;
  }

}
