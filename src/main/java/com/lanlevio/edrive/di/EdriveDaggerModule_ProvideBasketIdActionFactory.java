/*
 * Supplies the module's BasketIdAction as a Dagger Factory. Each request passes through get(),
 * provideInstance and the proxy to provideBasketIdAction, and a null return throws rather than
 * reaching the caller.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.ecouponing.actions.BasketIdAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideBasketIdActionFactory implements Factory<BasketIdAction> {
  /**
   * Assigned once. Every get() calls into it afresh, with no stored action.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideBasketIdActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public BasketIdAction get() {
    return provideInstance(module);
  }

  public static BasketIdAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideBasketIdAction(module);
  }

  /**
   * Static creation point that wraps the given module in a new factory.
   */
  public static EdriveDaggerModule_ProvideBasketIdActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideBasketIdActionFactory(module);
  }

  public static BasketIdAction proxyProvideBasketIdAction(EdriveDaggerModule instance) {
    // checkNotNull throws NullPointerException with this message if provideBasketIdAction returns
    // null.
    return Preconditions.checkNotNull(instance.provideBasketIdAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
