/*
 * Supplies an OrdersManager on demand from the module's provideOrdersManager, never storing the
 * value and rejecting null.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.orders.OrdersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideOrdersManagerFactory implements Factory<OrdersManager> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideOrdersManagerFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module through provideInstance and proxyProvideOrdersManager, so a
   * module that builds a new manager per call gives a new one here too.
   */
  @Override
  public OrdersManager get() {
    return provideInstance(module);
  }

  public static OrdersManager provideInstance(DataManagerDaggerModule module) {
    return proxyProvideOrdersManager(module);
  }

  public static DataManagerDaggerModule_ProvideOrdersManagerFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideOrdersManagerFactory(module);
  }

  /**
   * A null from the module ends in NullPointerException.
   */
  public static OrdersManager proxyProvideOrdersManager(DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrdersManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
