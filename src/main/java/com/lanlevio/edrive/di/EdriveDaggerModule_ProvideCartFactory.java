/*
 * Gives Dagger a Cart through get, provideInstance and proxyProvideCart, which calls the module's
 * provideCart on every request. Whether the same Cart comes back each time is decided by the
 * module alone.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.cart.Cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Cart straight from the module on every get(), with no caching in this class.
 */
public final class EdriveDaggerModule_ProvideCartFactory implements Factory<Cart> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideCartFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Cart get() {
    return provideInstance(module);
  }

  public static Cart provideInstance(EdriveDaggerModule module) {
    return proxyProvideCart(module);
  }

  public static EdriveDaggerModule_ProvideCartFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideCartFactory(module);
  }

  public static Cart proxyProvideCart(EdriveDaggerModule instance) {
    // If provideCart returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing the null on.
    return Preconditions.checkNotNull(instance.provideCart(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
