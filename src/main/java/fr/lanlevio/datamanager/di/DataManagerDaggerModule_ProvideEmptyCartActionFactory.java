/*
 * Wraps one DataManagerDaggerModule and yields an EmptyCartAction on demand through the chain get,
 * provideInstance, proxyProvideEmptyCartAction.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.cart.actions.EmptyCartAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideEmptyCartActionFactory implements Factory<EmptyCartAction> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideEmptyCartActionFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public EmptyCartAction get() {
    return provideInstance(module);
  }

  /**
   * Static entry point that skips the factory object, so callers holding only the module get the
   * same checked result as get().
   */
  public static EmptyCartAction provideInstance(DataManagerDaggerModule module) {
    return proxyProvideEmptyCartAction(module);
  }

  public static DataManagerDaggerModule_ProvideEmptyCartActionFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideEmptyCartActionFactory(module);
  }

  /**
   * The instance parameter is the module itself; a null action from provideEmptyCartAction aborts
   * with NullPointerException instead of reaching the caller.
   */
  public static EmptyCartAction proxyProvideEmptyCartAction(
      DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEmptyCartAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
