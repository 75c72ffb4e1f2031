/*
 * Supplies EmptyBasketAction on request by asking an EdriveDaggerModule for one. Both get() and
 * provideInstance funnel into proxyProvideEmptyBasketAction, the one place that calls the module.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.ecouponing.actions.EmptyBasketAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideEmptyBasketActionFactory implements Factory<EmptyBasketAction> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideEmptyBasketActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public EmptyBasketAction get() {
    return provideInstance(module);
  }

  public static EmptyBasketAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideEmptyBasketAction(module);
  }

  public static EdriveDaggerModule_ProvideEmptyBasketActionFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideEmptyBasketActionFactory(module);
  }

  /**
   * Runs provideEmptyBasketAction on every call with no caching, and turns a null return into a
   * NullPointerException with the message below.
   */
  public static EmptyBasketAction proxyProvideEmptyBasketAction(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEmptyBasketAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
