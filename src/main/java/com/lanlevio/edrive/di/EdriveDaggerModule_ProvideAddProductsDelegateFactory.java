/*
 * Wraps EdriveDaggerModule.provideAddProductsDelegate in a Dagger Factory so the
 * AddProductsDelegate can be requested through get(). The call runs get() → provideInstance →
 * proxy → module, and a null result fails there.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideAddProductsDelegateFactory implements Factory<AddProductsDelegate> {
  /**
   * Module captured at construction. Each get() calls back into it, because the factory holds no
   * instance of its own.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideAddProductsDelegateFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public AddProductsDelegate get() {
    return provideInstance(module);
  }

  public static AddProductsDelegate provideInstance(EdriveDaggerModule module) {
    return proxyProvideAddProductsDelegate(module);
  }

  /**
   * Static creation point, equivalent to calling the constructor with the same module.
   */
  public static EdriveDaggerModule_ProvideAddProductsDelegateFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideAddProductsDelegateFactory(module);
  }

  public static AddProductsDelegate proxyProvideAddProductsDelegate(EdriveDaggerModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this text if the module method
    // gives null.
    return Preconditions.checkNotNull(instance.provideAddProductsDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
