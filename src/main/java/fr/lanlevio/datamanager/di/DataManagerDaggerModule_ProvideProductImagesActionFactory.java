/*
 * Supplies ProductImagesAction instances by calling provideProductImagesAction on the wrapped
 * module for each request, rejecting null.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.productImage.actions.ProductImagesAction;

public final class DataManagerDaggerModule_ProvideProductImagesActionFactory implements Factory<ProductImagesAction> {
  private final DataManagerDaggerModule module;

  /**
   * Accepts the module without validation; create() is a static shorthand for this constructor.
   */
  public DataManagerDaggerModule_ProvideProductImagesActionFactory(
      DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public ProductImagesAction get() {
    return provideInstance(module);
  }

  public static ProductImagesAction provideInstance(DataManagerDaggerModule module) {
    return proxyProvideProductImagesAction(module);
  }

  public static DataManagerDaggerModule_ProvideProductImagesActionFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideProductImagesActionFactory(module);
  }

  /**
   * Every path ends here, so this is where a null action from the module becomes a
   * NullPointerException with the fixed message rather than a null value handed to callers.
   */
  public static ProductImagesAction proxyProvideProductImagesAction(
      DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProductImagesAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
