/*
 * Delivers GetCartAction objects from the module's provideGetCartAction, calling it again for
 * every get() and rejecting a null result with NullPointerException.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.cart.actions.GetCartAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideGetCartActionFactory implements Factory<GetCartAction> {
  /**
   * Stored once at construction and never reassigned; every request reads it, so all values this
   * factory returns come from this single module.
   */
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideGetCartActionFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public GetCartAction get() {
    return provideInstance(module);
  }

  public static GetCartAction provideInstance(DataManagerDaggerModule module) {
    return proxyProvideGetCartAction(module);
  }

  public static DataManagerDaggerModule_ProvideGetCartActionFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideGetCartActionFactory(module);
  }

  /**
   * Shared by get() and provideInstance, so the null guard here covers both.
   */
  public static GetCartAction proxyProvideGetCartAction(DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetCartAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
