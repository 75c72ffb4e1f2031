/*
 * Provides the CouponsAction built by EdriveDaggerModule as a Dagger Factory. Requests run through
 * get(), provideInstance and the proxy, where the module is called and a null result fails.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.ecouponing.actions.CouponsAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideCouponsActionFactory implements Factory<CouponsAction> {
  /**
   * Module bound at construction and read on each request. No action is kept here.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideCouponsActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public CouponsAction get() {
    return provideInstance(module);
  }

  public static CouponsAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideCouponsAction(module);
  }

  /**
   * Static creation point, equal in effect to the constructor.
   */
  public static EdriveDaggerModule_ProvideCouponsActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideCouponsActionFactory(module);
  }

  public static CouponsAction proxyProvideCouponsAction(EdriveDaggerModule instance) {
    // A null CouponsAction from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCouponsAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
