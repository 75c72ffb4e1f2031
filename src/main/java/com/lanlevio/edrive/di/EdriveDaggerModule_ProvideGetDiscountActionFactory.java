/*
 * Supplies GetDiscountAction on demand, each time taken from
 * EdriveDaggerModule.provideGetDiscountAction via provideInstance and
 * proxyProvideGetDiscountAction.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.cart.actions.GetDiscountAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideGetDiscountActionFactory implements Factory<GetDiscountAction> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideGetDiscountActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  /**
   * No caching: two calls make two calls to the module, and whether an instance is shared is up to
   * provideGetDiscountAction.
   */
  @Override
  public GetDiscountAction get() {
    return provideInstance(module);
  }

  public static GetDiscountAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideGetDiscountAction(module);
  }

  public static EdriveDaggerModule_ProvideGetDiscountActionFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideGetDiscountActionFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, before any
   * caller sees the value.
   */
  public static GetDiscountAction proxyProvideGetDiscountAction(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetDiscountAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
