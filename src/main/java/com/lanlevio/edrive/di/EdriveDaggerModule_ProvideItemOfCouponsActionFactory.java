/*
 * Hands out ItemOfCouponsAction objects by delegating to
 * EdriveDaggerModule.provideItemOfCouponsAction. The module is fixed at construction, and each get
 * call runs the chain get, provideInstance, proxyProvideItemOfCouponsAction anew.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.ecouponing.actions.ItemOfCouponsAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideItemOfCouponsActionFactory implements Factory<ItemOfCouponsAction> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideItemOfCouponsActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public ItemOfCouponsAction get() {
    return provideInstance(module);
  }

  public static ItemOfCouponsAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideItemOfCouponsAction(module);
  }

  public static EdriveDaggerModule_ProvideItemOfCouponsActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideItemOfCouponsActionFactory(module);
  }

  /**
   * Static, so callers holding a module can obtain the action without a factory; a null from the
   * module throws NullPointerException with the given message.
   */
  public static ItemOfCouponsAction proxyProvideItemOfCouponsAction(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideItemOfCouponsAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
