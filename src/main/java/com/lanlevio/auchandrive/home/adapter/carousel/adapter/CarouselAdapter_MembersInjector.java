/*
 * Sets the cart manager field of a CarouselAdapter from a provider. create and the constructor
 * only store the provider; injectMembers asks it for a value on each call. injectCartManager
 * assigns the field directly, which is why that field cannot be private.
 */
package com.lanlevio.auchandrive.home.adapter.carousel.adapter;

import com.lanlevio.edrive.manager.cart.CartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarouselAdapter_MembersInjector implements MembersInjector<CarouselAdapter> {
  private final Provider<CartManager> cartManagerProvider;

  public CarouselAdapter_MembersInjector(Provider<CartManager> cartManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
  }

  public static MembersInjector<CarouselAdapter> create(Provider<CartManager> cartManagerProvider) {
    return new CarouselAdapter_MembersInjector(cartManagerProvider);
  }

  @Override
  public void injectMembers(CarouselAdapter instance) {
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static void injectCartManager(CarouselAdapter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
