/*
 * Produces GetDiscountAction instances on request by delegating to the module's
 * provideGetDiscountAction, keeping no earlier results between calls.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.cart.actions.GetDiscountAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideGetDiscountActionFactory implements Factory<GetDiscountAction> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideGetDiscountActionFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  /**
   * Part of the Factory contract; each call runs the full chain down to the module, so two calls
   * may or may not yield the same object.
   */
  @Override
  public GetDiscountAction get() {
    return provideInstance(module);
  }

  public static GetDiscountAction provideInstance(DataManagerDaggerModule module) {
    return proxyProvideGetDiscountAction(module);
  }

  public static DataManagerDaggerModule_ProvideGetDiscountActionFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideGetDiscountActionFactory(module);
  }

  /**
   * A null from the module throws here rather than being returned.
   */
  public static GetDiscountAction proxyProvideGetDiscountAction(DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetDiscountAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
