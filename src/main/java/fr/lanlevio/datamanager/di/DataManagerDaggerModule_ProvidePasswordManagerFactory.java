/*
 * Produces PasswordManager objects by delegating to providePasswordManager on the wrapped module
 * each time get() is called.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.password.PasswordManager;

public final class DataManagerDaggerModule_ProvidePasswordManagerFactory implements Factory<PasswordManager> {
  /**
   * Final and set once by the constructor; every value this factory returns traces back to this
   * module.
   */
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvidePasswordManagerFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public PasswordManager get() {
    return provideInstance(module);
  }

  public static PasswordManager provideInstance(DataManagerDaggerModule module) {
    return proxyProvidePasswordManager(module);
  }

  public static DataManagerDaggerModule_ProvidePasswordManagerFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvidePasswordManagerFactory(module);
  }

  /**
   * Non-null managers pass through as returned, while null triggers NullPointerException with the
   * fixed message, so callers never receive null.
   */
  public static PasswordManager proxyProvidePasswordManager(DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.providePasswordManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
