/*
 * Hands out OrdersManager by delegating to EdriveDaggerModule.provideOrdersManager. The factory
 * keeps only the module, and create is a static shorthand for the constructor.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.orders.OrdersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideOrdersManagerFactory implements Factory<OrdersManager> {
  /**
   * Read on every get call and never replaced.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideOrdersManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public OrdersManager get() {
    return provideInstance(module);
  }

  public static OrdersManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideOrdersManager(module);
  }

  public static EdriveDaggerModule_ProvideOrdersManagerFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideOrdersManagerFactory(module);
  }

  /**
   * Checks the module's result: null throws NullPointerException, and anything else is returned as
   * is.
   */
  public static OrdersManager proxyProvideOrdersManager(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideOrdersManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
