/*
 * Hands out ChangePasswordAction values by calling the wrapped module's
 * provideChangePasswordAction on each get(), with no caching. Control passes from get to
 * provideInstance to proxyProvideChangePasswordAction, where a null result throws
 * NullPointerException.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.password.actions.ChangePasswordAction;

public final class DataManagerDaggerModule_ProvideChangePasswordActionFactory implements Factory<ChangePasswordAction> {
  /**
   * Held for the factory's lifetime and only dereferenced inside get(), so a null module fails at
   * the first request rather than at construction.
   */
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideChangePasswordActionFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public ChangePasswordAction get() {
    return provideInstance(module);
  }

  public static ChangePasswordAction provideInstance(DataManagerDaggerModule module) {
    return proxyProvideChangePasswordAction(module);
  }

  public static DataManagerDaggerModule_ProvideChangePasswordActionFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideChangePasswordActionFactory(module);
  }

  public static ChangePasswordAction proxyProvideChangePasswordAction(
      DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChangePasswordAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
