/*
 * Hands the CartManager from EdriveDaggerModule.provideCartManager to injection sites via a Dagger
 * Factory. The call chain is get(), provideInstance, then the proxy, which checks for null.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.cart.CartManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideCartManagerFactory implements Factory<CartManager> {
  /**
   * Fixed at construction. Each get() reaches the module through it, since the factory stores no
   * manager.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideCartManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public CartManager get() {
    return provideInstance(module);
  }

  public static CartManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideCartManager(module);
  }

  /**
   * Static creation point. Each call returns a new factory bound to the given module.
   */
  public static EdriveDaggerModule_ProvideCartManagerFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideCartManagerFactory(module);
  }

  public static CartManager proxyProvideCartManager(EdriveDaggerModule instance) {
    // If the module returns null, NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(instance.provideCartManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
