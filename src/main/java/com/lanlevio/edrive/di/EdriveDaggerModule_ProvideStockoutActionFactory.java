/*
 * Gives out the StockoutAction that EdriveDaggerModule.provideStockoutAction returns, with get()
 * delegating via provideInstance to the static proxy that makes the module call and checks it for
 * null.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.shelves.actions.StockoutAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideStockoutActionFactory implements Factory<StockoutAction> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideStockoutActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public StockoutAction get() {
    // No instance is kept, so repeated get() calls repeat the module call.
    return provideInstance(module);
  }

  public static StockoutAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideStockoutAction(module);
  }

  public static EdriveDaggerModule_ProvideStockoutActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideStockoutActionFactory(module);
  }

  public static StockoutAction proxyProvideStockoutAction(EdriveDaggerModule instance) {
    // A null action throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStockoutAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
