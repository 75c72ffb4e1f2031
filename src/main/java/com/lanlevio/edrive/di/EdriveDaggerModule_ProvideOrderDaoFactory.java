/*
 * Provides an OrderDao from the stored EdriveDaggerModule, moving from get through provideInstance
 * to proxyProvideOrderDao.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.orders.sql.OrderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideOrderDaoFactory implements Factory<OrderDao> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideOrderDaoFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  /**
   * Each call queries the module anew; whether one OrderDao is reused is decided by
   * provideOrderDao.
   */
  @Override
  public OrderDao get() {
    return provideInstance(module);
  }

  public static OrderDao provideInstance(EdriveDaggerModule module) {
    return proxyProvideOrderDao(module);
  }

  public static EdriveDaggerModule_ProvideOrderDaoFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideOrderDaoFactory(module);
  }

  /**
   * Converts a null DAO into a NullPointerException with the message below.
   */
  public static OrderDao proxyProvideOrderDao(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
