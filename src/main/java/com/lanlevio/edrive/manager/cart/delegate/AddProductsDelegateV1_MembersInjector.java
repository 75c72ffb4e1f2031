/*
 * Gives the first add-products delegate its cart manager and context. create wraps the two
 * providers in a new injector, and injectMembers takes one value from each and writes it through
 * the matching static setter.
 */
package com.lanlevio.edrive.manager.cart.delegate;

import android.content.Context;

import com.lanlevio.edrive.manager.cart.CartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProductsDelegateV1_MembersInjector implements MembersInjector<AddProductsDelegateV1> {
  private final Provider<CartManager> cartManagerProvider;

  private final Provider<Context> contextProvider;

  public AddProductsDelegateV1_MembersInjector(Provider<CartManager> cartManagerProvider,
      Provider<Context> contextProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AddProductsDelegateV1> create(
      Provider<CartManager> cartManagerProvider, Provider<Context> contextProvider) {
    return new AddProductsDelegateV1_MembersInjector(cartManagerProvider, contextProvider);
  }

  @Override
  public void injectMembers(AddProductsDelegateV1 instance) {
    injectCartManager(instance, cartManagerProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectCartManager(AddProductsDelegateV1 instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectContext(AddProductsDelegateV1 instance, Context context) {
    instance.context = context;
  }
}
