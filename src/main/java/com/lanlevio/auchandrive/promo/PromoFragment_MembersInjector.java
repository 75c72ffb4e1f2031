/*
 * Dagger's MembersInjector for PromoFragment: it keeps one Provider for each of the six
 * dependencies, and injectMembers takes an instance from each and writes it into the fragment.
 * ShelvesManager and CartManager go through AbstractPromoFragment_MembersInjector, so those base
 * class fields are set by the base class's injector. The four fields declared in PromoFragment are
 * set by this class's static methods, and each of those methods assigns one field, so it can be
 * called alone.
 */
package com.lanlevio.auchandrive.promo;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoFragment_MembersInjector implements MembersInjector<PromoFragment> {
  /**
   * Providers are stored instead of instances, so each injectMembers call asks them again; whether
   * that yields a new object depends on how each binding is scoped.
   */
  private final Provider<ShelvesManager> shelvesManagerProvider;
  private final Provider<CartManager> cartManagerProvider;
  private final Provider<T2SellTrackerManager> t2SellTrackerManagerProvider;
  private final Provider<TrackerManager> trackerManagerProvider;
  private final Provider<TopCartManager> mTopCartManagerProvider;
  private final Provider<RecommendationManager> recommendationManagerProvider;

  public PromoFragment_MembersInjector(Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<T2SellTrackerManager> t2SellTrackerManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<TopCartManager> mTopCartManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider) {
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.t2SellTrackerManagerProvider = t2SellTrackerManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.mTopCartManagerProvider = mTopCartManagerProvider;
    this.recommendationManagerProvider = recommendationManagerProvider;
  }

  /**
   * Static factory that forwards all six providers to the constructor in the same order.
   */
  public static MembersInjector<PromoFragment> create(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<T2SellTrackerManager> t2SellTrackerManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<TopCartManager> mTopCartManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.promo.PromoFragment_MembersInjector", "create", new Object[]{shelvesManagerProvider, cartManagerProvider, t2SellTrackerManagerProvider, trackerManagerProvider, mTopCartManagerProvider, recommendationManagerProvider});
    return new PromoFragment_MembersInjector(
        shelvesManagerProvider,
        cartManagerProvider,
        t2SellTrackerManagerProvider,
        trackerManagerProvider,
        mTopCartManagerProvider,
        recommendationManagerProvider);
  }

  @Override
  public void injectMembers(PromoFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // The base class fields are set first through the base class's injector, then the fields
    // declared in PromoFragment; each provider is queried once per call.
    AbstractPromoFragment_MembersInjector.injectShelvesManager(instance, shelvesManagerProvider.get());
    AbstractPromoFragment_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    injectT2SellTrackerManager(instance, t2SellTrackerManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectMTopCartManager(instance, mTopCartManagerProvider.get());
    injectRecommendationManager(instance, recommendationManagerProvider.get());
  }

  /**
   * Each of these static methods writes one field directly, which needs those fields to be
   * non-private, as they are in PromoFragment; a caller can use one to set a single dependency
   * without touching the others.
   */
  public static void injectT2SellTrackerManager(
      PromoFragment instance, T2SellTrackerManager t2SellTrackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.promo.PromoFragment_MembersInjector", "injectT2SellTrackerManager", new Object[]{instance, t2SellTrackerManager});
    instance.t2SellTrackerManager = t2SellTrackerManager;
  }

  public static void injectTrackerManager(
      PromoFragment instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.promo.PromoFragment_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }

  public static void injectMTopCartManager(
      PromoFragment instance, TopCartManager mTopCartManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.promo.PromoFragment_MembersInjector", "injectMTopCartManager", new Object[]{instance, mTopCartManager});
    instance.mTopCartManager = mTopCartManager;
  }

  public static void injectRecommendationManager(
      PromoFragment instance, RecommendationManager recommendationManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.promo.PromoFragment_MembersInjector", "injectRecommendationManager", new Object[]{instance, recommendationManager});
    instance.recommendationManager = recommendationManager;
  }
}
