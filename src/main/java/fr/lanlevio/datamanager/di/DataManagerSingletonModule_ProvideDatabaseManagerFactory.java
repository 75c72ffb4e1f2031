/*
 * Dagger factory for the DatabaseManager. Unlike its siblings, it holds a Provider of AuchanConfig
 * next to the module, fetches a config on each build and passes it to provideDatabaseManager
 * through the null-checking proxy.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.db.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.AuchanConfig;

import javax.inject.Provider;

public final class DataManagerSingletonModule_ProvideDatabaseManagerFactory implements Factory<DatabaseManager> {
  private final DataManagerSingletonModule module;

  /**
   * A Provider rather than a config value, so no AuchanConfig is requested when the factory is
   * created, only when a manager is built.
   */
  private final Provider<AuchanConfig> configProvider;

  public DataManagerSingletonModule_ProvideDatabaseManagerFactory(DataManagerSingletonModule module,
      Provider<AuchanConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public DatabaseManager get() {
    return provideInstance(module, configProvider);
  }

  public static DatabaseManager provideInstance(DataManagerSingletonModule module,
      Provider<AuchanConfig> configProvider) {
    // configProvider.get() runs before the module method, so one config is requested per database
    // manager built, and a failure there stops the build before the module is called.
    return proxyProvideDatabaseManager(module, configProvider.get());
  }

  public static DataManagerSingletonModule_ProvideDatabaseManagerFactory create(
      DataManagerSingletonModule module, Provider<AuchanConfig> configProvider) {
    return new DataManagerSingletonModule_ProvideDatabaseManagerFactory(module, configProvider);
  }

  public static DatabaseManager proxyProvideDatabaseManager(DataManagerSingletonModule instance,
      AuchanConfig config) {
    // If provideDatabaseManager returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideDatabaseManager(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
