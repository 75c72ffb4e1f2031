/*
 * Hands out EmptyCartAction instances by sending each get() through provideInstance to
 * proxyProvideEmptyCartAction, which calls the stored EdriveDaggerModule.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.cart.actions.EmptyCartAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideEmptyCartActionFactory implements Factory<EmptyCartAction> {
  /**
   * The constructor does not null-check this, so a null module only fails on the first get(), with
   * a NullPointerException from the call on it.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideEmptyCartActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public EmptyCartAction get() {
    return provideInstance(module);
  }

  public static EmptyCartAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideEmptyCartAction(module);
  }

  public static EdriveDaggerModule_ProvideEmptyCartActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideEmptyCartActionFactory(module);
  }

  /**
   * A null from provideEmptyCartAction is rejected here rather than passed on to the caller.
   */
  public static EmptyCartAction proxyProvideEmptyCartAction(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEmptyCartAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
