/*
 * Fills the injectable fields of a QuantityView from Dagger providers. The five providers are
 * stored at construction, and injectMembers asks each one for a value and writes it straight into
 * the matching field of the given view. The static inject methods do the same assignment for one
 * field at a time and need no injector instance. Because they assign directly, the target fields
 * must be non-private and visible from this package.
 */
package com.lanlevio.auchandrive.ui;

import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuantityView_MembersInjector implements MembersInjector<QuantityView> {
  private final Provider<EcouponingManager> ecouponingManagerProvider;
  private final Provider<CartManager> cartManagerProvider;
  private final Provider<AuchanDriveConfig> configProvider;
  private final Provider<TrackerManager> trackerManagerProvider;
  private final Provider<T2SellTrackerManager> t2SellTrackerManagerProvider;

  public QuantityView_MembersInjector(Provider<EcouponingManager> ecouponingManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<T2SellTrackerManager> t2SellTrackerManagerProvider) {  
    this.ecouponingManagerProvider = ecouponingManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.configProvider = configProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.t2SellTrackerManagerProvider = t2SellTrackerManagerProvider;
  }

  /**
   * Static factory that simply calls the constructor with the same five providers in the same
   * order.
   */
  public static MembersInjector<QuantityView> create(Provider<EcouponingManager> ecouponingManagerProvider, Provider<CartManager> cartManagerProvider, Provider<AuchanDriveConfig> configProvider, Provider<TrackerManager> trackerManagerProvider, Provider<T2SellTrackerManager> t2SellTrackerManagerProvider) {  
    return new QuantityView_MembersInjector(ecouponingManagerProvider, cartManagerProvider, configProvider, trackerManagerProvider, t2SellTrackerManagerProvider);
  }

  @Override
  public void injectMembers(QuantityView instance) {
    // Each provider is queried once per call, in the order ecouponing, cart, config, tracker,
    // T2Sell; whether repeated calls yield the same object depends on how each provider is scoped.
    injectEcouponingManager(instance, ecouponingManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectConfig(instance, configProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectT2SellTrackerManager(instance, t2SellTrackerManagerProvider.get());
  }

  /**
   * The view is not null-checked here, so a null instance throws NullPointerException on the
   * assignment.
   */
  public static void injectEcouponingManager(QuantityView instance, EcouponingManager ecouponingManager) {
    instance.ecouponingManager = ecouponingManager;
  }

  public static void injectCartManager(QuantityView instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectConfig(QuantityView instance, AuchanDriveConfig config) {
    instance.config = config;
  }

  public static void injectTrackerManager(QuantityView instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectT2SellTrackerManager(QuantityView instance, T2SellTrackerManager t2SellTrackerManager) {
    instance.t2SellTrackerManager = t2SellTrackerManager;
  }
}
