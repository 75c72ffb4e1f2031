/*
 * Injects the five manager dependencies into a PromoTabletFragment, following Dagger's
 * MembersInjector contract. It holds one Provider per dependency and, in injectMembers, takes a
 * value from each and writes it into the fragment. The two fields declared on the superclass go
 * through AbstractPromoFragment_MembersInjector. The three declared on PromoTabletFragment go
 * through the static inject methods here, which assign its package-private fields directly.
 */
package com.lanlevio.auchandrive.promo;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoTabletFragment_MembersInjector implements MembersInjector<PromoTabletFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call; whether that value is shared
   * or new depends on the binding's scope.
   */
  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<TopCartManager> topCartManagerProvider;

  private final Provider<RecommendationManager> recommendationManagerProvider;

  public PromoTabletFragment_MembersInjector(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider) {
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.recommendationManagerProvider = recommendationManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the providers in the same order.
   */
  public static MembersInjector<PromoTabletFragment> create(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider) {
    Meldelio.evaluateEvent(
      null, "com.lanlevio.auchandrive.promo.PromoTabletFragment_MembersInjector", "create", new Object[]{shelvesManagerProvider, cartManagerProvider, trackerManagerProvider, topCartManagerProvider, recommendationManagerProvider});
    return new PromoTabletFragment_MembersInjector(
        shelvesManagerProvider,
        cartManagerProvider,
        trackerManagerProvider,
        topCartManagerProvider,
        recommendationManagerProvider);
  }

  @Override
  public void injectMembers(PromoTabletFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // Superclass fields are set first (shelves, then cart), then tracker, top cart and
    // recommendation; a provider that throws leaves the fields after it unset.
    AbstractPromoFragment_MembersInjector.injectShelvesManager(
        instance, shelvesManagerProvider.get());
    AbstractPromoFragment_MembersInjector.injectCartManager(
        instance, cartManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectRecommendationManager(instance, recommendationManagerProvider.get());
  }

  /**
   * Each static method sets one field alone and can be called without an injector instance.
   */
  public static void injectTrackerManager(
      PromoTabletFragment instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(
      null, "com.lanlevio.auchandrive.promo.PromoTabletFragment_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }

  public static void injectTopCartManager(
      PromoTabletFragment instance, TopCartManager topCartManager) {
    Meldelio.evaluateEvent(
      null, "com.lanlevio.auchandrive.promo.PromoTabletFragment_MembersInjector", "injectTopCartManager", new Object[]{instance, topCartManager});
    instance.topCartManager = topCartManager;
  }

  public static void injectRecommendationManager(
      PromoTabletFragment instance, RecommendationManager recommendationManager) {
    Meldelio.evaluateEvent(
      null, "com.lanlevio.auchandrive.promo.PromoTabletFragment_MembersInjector", "injectRecommendationManager", new Object[]{instance, recommendationManager});
    instance.recommendationManager = recommendationManager;
  }
}
