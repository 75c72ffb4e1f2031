/*
 * Sets the five dependencies of a T2SellTrackerManagerImpl by writing its fields directly. The
 * constructor, or create, keeps one provider per dependency. injectMembers then calls get() once
 * each on the config, user, cart and recommendation providers and hands the results to the static
 * inject methods, which can also be called on their own. The tracking-action dependency is handled
 * differently: the provider itself is stored on the instance, so the target obtains
 * T2SellTrackingAction values through it later rather than receiving one here. Every method first
 * passes its name and arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.utils.tracker.t2sell;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.t2sell.T2SellTrackingAction;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class T2SellTrackerManagerImpl_MembersInjector implements MembersInjector<T2SellTrackerManagerImpl> {
  private final Provider<Config> configProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<RecommendationManager> recommendationManagerProvider;

  /**
   * Unlike the other four providers, this one is never called here; injectMembers passes it on
   * whole.
   */
  private final Provider<T2SellTrackingAction> t2SellTrackingProvider;

  public T2SellTrackerManagerImpl_MembersInjector(
      Provider<Config> configProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider,
      Provider<T2SellTrackingAction> t2SellTrackingProvider) {
    this.configProvider = configProvider;
    this.userManagerProvider = userManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.recommendationManagerProvider = recommendationManagerProvider;
    this.t2SellTrackingProvider = t2SellTrackingProvider;
  }

  /**
   * Static factory that gives the same result as the constructor, preceded only by the
   * evaluateEvent report.
   */
  public static MembersInjector<T2SellTrackerManagerImpl> create(
      Provider<Config> configProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider,
      Provider<T2SellTrackingAction> t2SellTrackingProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManagerImpl_MembersInjector", "create", new Object[]{configProvider, userManagerProvider, cartManagerProvider, recommendationManagerProvider, t2SellTrackingProvider});
    return new T2SellTrackerManagerImpl_MembersInjector(
        configProvider, userManagerProvider,
        cartManagerProvider, recommendationManagerProvider,
        t2SellTrackingProvider);
  }

  /**
   * The order is fixed: config, user manager, cart manager, recommendation manager, then the
   * tracking provider. Because each get() runs inside this call, a provider that throws stops
   * injection partway, with the earlier fields already set.
   */
  @Override
  public void injectMembers(T2SellTrackerManagerImpl instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectConfig(instance, configProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectRecommendationManager(instance, recommendationManagerProvider.get());
    injectT2SellTrackingProvider(instance, t2SellTrackingProvider);
  }

  public static void injectConfig(T2SellTrackerManagerImpl instance, Config config) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManagerImpl_MembersInjector", "injectConfig", new Object[]{instance, config});
    // Writes the target's field directly, so the field must be visible from this package; the
    // value is stored exactly as given, null included.
    instance.config = config;
  }

  public static void injectUserManager(T2SellTrackerManagerImpl instance, UserManager userManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManagerImpl_MembersInjector", "injectUserManager", new Object[]{instance, userManager});
    instance.userManager = userManager;
  }

  public static void injectCartManager(T2SellTrackerManagerImpl instance, CartManager cartManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManagerImpl_MembersInjector", "injectCartManager", new Object[]{instance, cartManager});
    instance.cartManager = cartManager;
  }

  public static void injectRecommendationManager(T2SellTrackerManagerImpl instance,
      RecommendationManager recommendationManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManagerImpl_MembersInjector", "injectRecommendationManager", new Object[]{instance, recommendationManager});
    instance.recommendationManager = recommendationManager;
  }

  public static void injectT2SellTrackingProvider(T2SellTrackerManagerImpl instance,
      Provider<T2SellTrackingAction> T2SellTrackingProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManagerImpl_MembersInjector", "injectT2SellTrackingProvider", new Object[]{instance, T2SellTrackingProvider});
    instance.T2SellTrackingProvider = T2SellTrackingProvider;
  }
}
