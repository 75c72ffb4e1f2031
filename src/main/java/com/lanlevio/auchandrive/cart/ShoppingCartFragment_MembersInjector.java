/*
 * Fills nine dependency fields of a ShoppingCartFragment from Dagger providers held by the
 * injector. The providers are stored once at creation. Each injectMembers call then takes a value
 * from every provider in declaration order and hands it to a static setter that assigns one
 * fragment field. create, both injectMembers overloads and each setter report their receiver or
 * class name, method name and arguments to Meldelio.evaluateEvent before acting.
 */
package com.lanlevio.auchandrive.cart;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Declared against the raw MembersInjector, so the overridden method takes Object and relies on
 * the cast in injectMembers(Object).
 */
public final class ShoppingCartFragment_MembersInjector
    implements MembersInjector {
  /**
   * Each provider field is final and read on every injection. The injector holds no fragment
   * state, so one instance can serve many fragments.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<TopCartManager> mTopCartManagerProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<WarnManager> mWarnManagerProvider;

  private final Provider<EcouponingManager> mEcouponingManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<T2SellTrackerManager> t2SellTrackerManagerProvider;

  private final Provider<ArrayListManager> arrayListManagerProvider;

  /**
   * Takes the providers unchecked. A null one surfaces only as a NullPointerException when
   * injectMembers calls get on it.
   */
  public ShoppingCartFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TopCartManager> mTopCartManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<WarnManager> mWarnManagerProvider,
      Provider<EcouponingManager> mEcouponingManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<T2SellTrackerManager> t2SellTrackerManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.mTopCartManagerProvider = mTopCartManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.mWarnManagerProvider = mWarnManagerProvider;
    this.mEcouponingManagerProvider = mEcouponingManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.t2SellTrackerManagerProvider = t2SellTrackerManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  /**
   * Static factory. It reports to Meldelio with a null receiver and the class name as a string,
   * then builds the injector with the providers in the same order.
   */
  public static MembersInjector<ShoppingCartFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TopCartManager> mTopCartManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<WarnManager> mWarnManagerProvider,
      Provider<EcouponingManager> mEcouponingManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<T2SellTrackerManager> t2SellTrackerManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {
    // The array holds all nine providers in constructor order, so Meldelio sees exactly what the
    // returned injector will hold.
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.ShoppingCartFragment_MembersInjector",
        "create",
        new Object[] {
          userManagerProvider,
          cartManagerProvider,
          mTopCartManagerProvider,
          shelvesManagerProvider,
          mWarnManagerProvider,
          mEcouponingManagerProvider,
          trackerManagerProvider,
          t2SellTrackerManagerProvider,
          arrayListManagerProvider
        });

    return new ShoppingCartFragment_MembersInjector(
        userManagerProvider,
        cartManagerProvider,
        mTopCartManagerProvider,
        shelvesManagerProvider,
        mWarnManagerProvider,
        mEcouponingManagerProvider,
        trackerManagerProvider,
        t2SellTrackerManagerProvider,
        arrayListManagerProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // For one fragment injected through the interface, Meldelio receives eleven events: this one,
    // the typed overload's, and one per setter for the nine fields. An argument that is not a
    // fragment fails the cast with ClassCastException before any setter runs.
    Meldelio.evaluateEvent(this, "injectMembers", new Object[] {instance});
    injectMembers((ShoppingCartFragment) instance);
  }

  public void injectMembers(ShoppingCartFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[] {instance});

    // The nine get calls run in this order, each just before its setter. If the shelves provider
    // throws, for example, the user, cart and top cart managers stay set and the later five fields
    // are left untouched.
    injectUserManager(instance, userManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectMTopCartManager(instance, mTopCartManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectMWarnManager(instance, mWarnManagerProvider.get());
    injectMEcouponingManager(instance, mEcouponingManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectT2SellTrackerManager(instance, t2SellTrackerManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  /**
   * A public static setter, so other code can assign this one field without the providers. It does
   * not check for null and overwrites any earlier value.
   */
  public static void injectUserManager(ShoppingCartFragment instance, UserManager userManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.ShoppingCartFragment_MembersInjector",
        "injectUserManager",
        new Object[] {instance, userManager});

    instance.userManager = userManager;
  }

  public static void injectCartManager(ShoppingCartFragment instance, CartManager cartManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.ShoppingCartFragment_MembersInjector",
        "injectCartManager",
        new Object[] {instance, cartManager});

    instance.cartManager = cartManager;
  }

  public static void injectMTopCartManager(
      ShoppingCartFragment instance, TopCartManager mTopCartManager) {
    // Setter names keep the field's m prefix, capitalised, so the setter for mTopCartManager is
    // injectMTopCartManager.
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.ShoppingCartFragment_MembersInjector",
        "injectMTopCartManager",
        new Object[] {instance, mTopCartManager});

    instance.mTopCartManager = mTopCartManager;
  }

  public static void injectShelvesManager(
      ShoppingCartFragment instance, ShelvesManager shelvesManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.ShoppingCartFragment_MembersInjector",
        "injectShelvesManager",
        new Object[] {instance, shelvesManager});

    instance.shelvesManager = shelvesManager;
  }

  /**
   * Reports the fragment and the value before assigning, so Meldelio sees the call even when the
   * value is null.
   */
  public static void injectMWarnManager(ShoppingCartFragment instance, WarnManager mWarnManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.ShoppingCartFragment_MembersInjector",
        "injectMWarnManager",
        new Object[] {instance, mWarnManager});

    instance.mWarnManager = mWarnManager;
  }

  public static void injectMEcouponingManager(
      ShoppingCartFragment instance, EcouponingManager mEcouponingManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.ShoppingCartFragment_MembersInjector",
        "injectMEcouponingManager",
        new Object[] {instance, mEcouponingManager});

    instance.mEcouponingManager = mEcouponingManager;
  }

  public static void injectTrackerManager(
      ShoppingCartFragment instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.ShoppingCartFragment_MembersInjector",
        "injectTrackerManager",
        new Object[] {instance, trackerManager});

    // The field keeps whatever object the provider returned. Whether two fragments share it
    // depends on the provider's binding, not on this code.
    instance.trackerManager = trackerManager;
  }

  public static void injectT2SellTrackerManager(
      ShoppingCartFragment instance, T2SellTrackerManager t2SellTrackerManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.ShoppingCartFragment_MembersInjector",
        "injectT2SellTrackerManager",
        new Object[] {instance, t2SellTrackerManager});

    instance.t2SellTrackerManager = t2SellTrackerManager;
  }

  /**
   * Last of the nine assignments, made only after every earlier provider has returned without
   * throwing.
   */
  public static void injectArrayListManager(
      ShoppingCartFragment instance, ArrayListManager arrayListManager) {
    Meldelio.evaluateEvent(
        null,
        "com.lanlevio.auchandrive.cart.ShoppingCartFragment_MembersInjector",
        "injectArrayListManager",
        new Object[] {instance, arrayListManager});

    instance.arrayListManager = arrayListManager;
  }
}
