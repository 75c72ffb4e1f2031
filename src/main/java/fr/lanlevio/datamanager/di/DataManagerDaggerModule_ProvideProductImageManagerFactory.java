/*
 * Provides a ProductImageManager from the module's provideProductImageManager, reached through
 * get, provideInstance and the proxy in that order.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.productImage.ProductImageManager;

public final class DataManagerDaggerModule_ProvideProductImageManagerFactory implements Factory<ProductImageManager> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideProductImageManagerFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here: repeated calls each go back to the module, and whether they share one
   * manager is up to that method.
   */
  @Override
  public ProductImageManager get() {
    return provideInstance(module);
  }

  public static ProductImageManager provideInstance(DataManagerDaggerModule module) {
    return proxyProvideProductImageManager(module);
  }

  public static DataManagerDaggerModule_ProvideProductImageManagerFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideProductImageManagerFactory(module);
  }

  /**
   * Throws NullPointerException with the fixed message when the module yields null, and otherwise
   * returns the manager unchanged.
   */
  public static ProductImageManager proxyProvideProductImageManager(
      DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProductImageManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
