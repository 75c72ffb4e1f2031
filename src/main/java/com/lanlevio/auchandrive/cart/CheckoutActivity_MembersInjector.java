/*
 * Fills eight dependency fields of a CheckoutActivity from Dagger providers held by the injector.
 * create or the constructor stores the providers, and each injectMembers call then calls get on
 * every provider in a fixed order, handing each value to a static setter that writes one activity
 * field. create, both injectMembers overloads and every setter first pass their receiver or class
 * name, method name and arguments to Meldelio.evaluateEvent. The static setters can also be called
 * on their own with a ready value, which bypasses the providers.
 */
package com.lanlevio.auchandrive.cart;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so the interface method takes Object and reaches the
 * typed overload through a cast.
 */
public final class CheckoutActivity_MembersInjector implements MembersInjector {
  /**
   * The injector keeps providers rather than their values, so every injection calls get again.
   * Whether that yields a fresh or shared object depends on how each provider was bound.
   */
  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<T2SellTrackerManager> t2SellTrackerManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<EcouponingManager> mEcouponingManagerProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<MonetizationManager> monetizationManagerProvider;

  /**
   * Stores the providers without null checks. A null provider only fails later, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public CheckoutActivity_MembersInjector(Provider<AuchanDriveConfig> configProvider,
      Provider<UserManager> userManagerProvider, Provider<TrackerManager> trackerManagerProvider,
      Provider<T2SellTrackerManager> t2SellTrackerManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<EcouponingManager> mEcouponingManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<MonetizationManager> monetizationManagerProvider) {
    this.configProvider = configProvider;
    this.userManagerProvider = userManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.t2SellTrackerManagerProvider = t2SellTrackerManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.mEcouponingManagerProvider = mEcouponingManagerProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.monetizationManagerProvider = monetizationManagerProvider;
  }

  /**
   * Static factory. It reports the call to Meldelio first and then builds the injector with the
   * providers in the same order.
   */
  public static MembersInjector<CheckoutActivity> create(
      Provider<AuchanDriveConfig> configProvider, Provider<UserManager> userManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<T2SellTrackerManager> t2SellTrackerManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<EcouponingManager> mEcouponingManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<MonetizationManager> monetizationManagerProvider) {
    // Passes null as receiver because no injector instance exists yet, and names the class with a
    // string.
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.CheckoutActivity_MembersInjector",
        "create",
        new Object[] {
          configProvider,
          userManagerProvider,
          trackerManagerProvider,
          t2SellTrackerManagerProvider,
          cartManagerProvider,
          mEcouponingManagerProvider,
          ordersManagerProvider,
          monetizationManagerProvider
        });

    return new CheckoutActivity_MembersInjector(
        configProvider,
        userManagerProvider,
        trackerManagerProvider,
        t2SellTrackerManagerProvider,
        cartManagerProvider,
        mEcouponingManagerProvider,
        ordersManagerProvider,
        monetizationManagerProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Through the interface, one activity yields ten Meldelio events: this one, the typed
    // overload's, and one for each of the eight setters. The cast throws ClassCastException for
    // anything that is not a CheckoutActivity, before any field changes.
    Meldelio.evaluateEvent(this, "injectMembers", new Object[] {instance});
    injectMembers((CheckoutActivity) instance);
  }

  public void injectMembers(CheckoutActivity instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[] {instance});

    // Each get runs just before its setter, in this order. If a provider throws, the fields before
    // it stay set and the later ones keep their previous values.
    injectConfig(instance, configProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectT2SellTrackerManager(instance, t2SellTrackerManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectMEcouponingManager(instance, mEcouponingManagerProvider.get());
    injectOrdersManager(instance, ordersManagerProvider.get());
    injectMonetizationManager(instance, monetizationManagerProvider.get());
  }

  /**
   * Writes straight into the activity's field, so that field must be visible from this package. A
   * null value is stored as is, with no check.
   */
  public static void injectConfig(CheckoutActivity instance, AuchanDriveConfig config) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.CheckoutActivity_MembersInjector",
        "injectConfig",
        new Object[] {instance, config});

    instance.config = config;
  }

  public static void injectUserManager(CheckoutActivity instance, UserManager userManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.CheckoutActivity_MembersInjector",
        "injectUserManager",
        new Object[] {instance, userManager});

    instance.userManager = userManager;
  }

  public static void injectTrackerManager(
      CheckoutActivity instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.CheckoutActivity_MembersInjector",
        "injectTrackerManager",
        new Object[] {instance, trackerManager});

    instance.trackerManager = trackerManager;
  }

  /**
   * Like every setter here, it can be called directly to set one field alone, and the Meldelio
   * event is still recorded for that direct call.
   */
  public static void injectT2SellTrackerManager(
      CheckoutActivity instance, T2SellTrackerManager t2SellTrackerManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.CheckoutActivity_MembersInjector",
        "injectT2SellTrackerManager",
        new Object[] {instance, t2SellTrackerManager});

    instance.t2SellTrackerManager = t2SellTrackerManager;
  }

  public static void injectCartManager(CheckoutActivity instance, CartManager cartManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.CheckoutActivity_MembersInjector",
        "injectCartManager",
        new Object[] {instance, cartManager});

    instance.cartManager = cartManager;
  }

  public static void injectMEcouponingManager(
      CheckoutActivity instance, EcouponingManager mEcouponingManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.CheckoutActivity_MembersInjector",
        "injectMEcouponingManager",
        new Object[] {instance, mEcouponingManager});

    instance.mEcouponingManager = mEcouponingManager;
  }

  public static void injectOrdersManager(CheckoutActivity instance, OrdersManager ordersManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.CheckoutActivity_MembersInjector",
        "injectOrdersManager",
        new Object[] {instance, ordersManager});

    instance.ordersManager = ordersManager;
  }

  public static void injectMonetizationManager(
      CheckoutActivity instance, MonetizationManager monetizationManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.CheckoutActivity_MembersInjector",
        "injectMonetizationManager",
        new Object[] {instance, monetizationManager});

    // Last field written by injectMembers, so it is set only after all seven earlier providers
    // have returned without throwing.
    instance.monetizationManager = monetizationManager;
  }
}
