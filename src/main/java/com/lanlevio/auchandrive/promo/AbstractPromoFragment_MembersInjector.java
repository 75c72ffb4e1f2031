/*
 * Fills AbstractPromoFragment's shelvesManager and cartManager fields from two providers. Obtain
 * an instance through create. injectMembers asks each provider for a value on every call, while
 * the static inject methods set a single field from a value the caller already holds.
 */
package com.lanlevio.auchandrive.promo;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractPromoFragment_MembersInjector implements MembersInjector<AbstractPromoFragment> {
  private final Provider<ShelvesManager> shelvesManagerProvider;
  private final Provider<CartManager> cartManagerProvider;

  public AbstractPromoFragment_MembersInjector(Provider<ShelvesManager> shelvesManagerProvider, Provider<CartManager> cartManagerProvider) {  
    
    this.shelvesManagerProvider = shelvesManagerProvider;  
    this.cartManagerProvider = cartManagerProvider;
  }

  public static MembersInjector<AbstractPromoFragment> create(Provider<ShelvesManager> shelvesManagerProvider, Provider<CartManager> cartManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.promo.AbstractPromoFragment_MembersInjector", "create", new Object[] {shelvesManagerProvider, cartManagerProvider});
    return new AbstractPromoFragment_MembersInjector(shelvesManagerProvider, cartManagerProvider);
  }

  @Override
  public void injectMembers(AbstractPromoFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[] {instance});
    // Each call fetches exactly one value per provider, shelves manager first and cart manager
    // second; the fragment's onCreate relies on both fields being set before any load or cart
    // refresh.
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static void injectShelvesManager(AbstractPromoFragment instance, ShelvesManager shelvesManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.promo.AbstractPromoFragment_MembersInjector", "injectShelvesManager", new Object[] {instance, shelvesManager});
    instance.shelvesManager = shelvesManager;
  }

  public static void injectCartManager(AbstractPromoFragment instance, CartManager cartManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.promo.AbstractPromoFragment_MembersInjector", "injectCartManager", new Object[] {instance, cartManager});
    instance.cartManager = cartManager;
  }
}
