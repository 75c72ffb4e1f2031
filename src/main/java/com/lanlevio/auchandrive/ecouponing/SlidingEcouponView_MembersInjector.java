/*
 * Fills the three manager fields of SlidingEcouponView from Dagger providers. injectMembers asks
 * each provider for one instance per call and assigns it straight to the view's package-visible
 * field, in shelves, cart, top-cart order. The static inject methods set a single field each and
 * are what injectMembers uses.
 */
package com.lanlevio.auchandrive.ecouponing;

import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SlidingEcouponView_MembersInjector implements MembersInjector<SlidingEcouponView> {
  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<TopCartManager> topCartManagerProvider;

  public SlidingEcouponView_MembersInjector(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TopCartManager> topCartManagerProvider) {
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
  }

  /**
   * Same as the constructor.
   */
  public static MembersInjector<SlidingEcouponView> create(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TopCartManager> topCartManagerProvider) {
    return new SlidingEcouponView_MembersInjector(
        shelvesManagerProvider, cartManagerProvider, topCartManagerProvider);
  }

  @Override
  public void injectMembers(SlidingEcouponView instance) {
    // A fresh get() on each provider per injected view; whether instances are shared depends on
    // how the providers are scoped.
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectTopCartManager(instance, topCartManagerProvider.get());
  }

  /**
   * Writes the field directly, which is why the target field cannot be private.
   */
  public static void injectShelvesManager(
      SlidingEcouponView instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectCartManager(
      SlidingEcouponView instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectTopCartManager(
      SlidingEcouponView instance, TopCartManager topCartManager) {
    instance.topCartManager = topCartManager;
  }
}
