/*
 * Hands out the AddProductsAction that EdriveDaggerModule builds. get() calls provideInstance,
 * which calls the static proxy, which invokes provideAddProductsAction and rejects a null result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.cart.actions.AddProductsAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideAddProductsActionFactory implements Factory<AddProductsAction> {
  /**
   * The only state. The constructor fixes it, and every get() goes back to it with no caching in
   * between.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideAddProductsActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public AddProductsAction get() {
    return provideInstance(module);
  }

  public static AddProductsAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideAddProductsAction(module);
  }

  public static EdriveDaggerModule_ProvideAddProductsActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideAddProductsActionFactory(module);
  }

  public static AddProductsAction proxyProvideAddProductsAction(EdriveDaggerModule instance) {
    // A null from provideAddProductsAction raises NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.provideAddProductsAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
