/*
 * Supplies UserManager to the graph. get() forwards through provideInstance to
 * proxyProvideUserManager, which calls the module's provideUserManager() and throws
 * NullPointerException if it returns null.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerSingletonModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideUserManagerFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public UserManager get() {
    return provideInstance(module);
  }

  public static UserManager provideInstance(DataManagerSingletonModule module) {
    return proxyProvideUserManager(module);
  }

  /**
   * Static entry point equivalent to the constructor; the returned factory holds this module for
   * all later get() calls.
   */
  public static DataManagerSingletonModule_ProvideUserManagerFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideUserManagerFactory(module);
  }

  public static UserManager proxyProvideUserManager(DataManagerSingletonModule instance) {
    return Preconditions.checkNotNull(instance.provideUserManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
