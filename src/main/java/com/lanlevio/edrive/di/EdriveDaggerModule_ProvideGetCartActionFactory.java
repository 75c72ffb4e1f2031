/*
 * Yields a GetCartAction each time get() runs, obtained from
 * EdriveDaggerModule.provideGetCartAction via provideInstance and the proxy method.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.cart.actions.GetCartAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideGetCartActionFactory implements Factory<GetCartAction> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideGetCartActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public GetCartAction get() {
    return provideInstance(module);
  }

  public static GetCartAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideGetCartAction(module);
  }

  /**
   * Wraps a module in a new factory; the static provideInstance path needs no factory object at
   * all.
   */
  public static EdriveDaggerModule_ProvideGetCartActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideGetCartActionFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static GetCartAction proxyProvideGetCartAction(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetCartAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
