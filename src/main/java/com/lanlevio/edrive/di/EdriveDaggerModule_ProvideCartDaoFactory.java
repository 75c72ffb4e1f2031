/*
 * Exposes the CartDao from EdriveDaggerModule.provideCartDao through a Dagger Factory. All entry
 * points chain to the proxy, which calls the module and refuses null.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.cart.sql.CartDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideCartDaoFactory implements Factory<CartDao> {
  /**
   * The module consulted on every get(). Nothing is cached between calls.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideCartDaoFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public CartDao get() {
    return provideInstance(module);
  }

  /**
   * Static form of get(), taking the module as an argument instead of the stored field.
   */
  public static CartDao provideInstance(EdriveDaggerModule module) {
    return proxyProvideCartDao(module);
  }

  public static EdriveDaggerModule_ProvideCartDaoFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideCartDaoFactory(module);
  }

  public static CartDao proxyProvideCartDao(EdriveDaggerModule instance) {
    // A null CartDao raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCartDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
