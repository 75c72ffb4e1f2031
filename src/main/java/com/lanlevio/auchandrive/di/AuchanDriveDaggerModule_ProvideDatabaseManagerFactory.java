/*
 * Yields a DatabaseManager that the module builds from an AuchanConfig. The factory stores both
 * the module and a Provider for the config. On each request, provideInstance calls
 * configProvider.get() and passes the resulting config, together with the module, to
 * proxyProvideDatabaseManager. That method calls provideDatabaseManager and rejects a null result.
 * Meldelio events fire at get, provideInstance and the proxy, in that order.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.db.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.AuchanConfig;

import javax.inject.Provider;

public final class AuchanDriveDaggerModule_ProvideDatabaseManagerFactory implements Factory {
  private final AuchanDriveDaggerModule module;

  /**
   * This is read on every provide call, so the config is fetched again for each DatabaseManager
   * request rather than captured at construction.
   */
  private final Provider<AuchanConfig> configProvider;

  public Object get() {
    Meldelio.evaluateEvent(this, "get", null);
    return provide();
  }

  public AuchanDriveDaggerModule_ProvideDatabaseManagerFactory(AuchanDriveDaggerModule module,
      Provider<AuchanConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public DatabaseManager provide() {
    return provideInstance(module, configProvider);
  }

  public static DatabaseManager provideInstance(AuchanDriveDaggerModule module,
      Provider<AuchanConfig> configProvider) {
    // This event records the provider object, whereas the proxy's event records the AuchanConfig
    // that the provider returned.
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDatabaseManagerFactory", "provideInstance", new Object[]{module, configProvider});
    return proxyProvideDatabaseManager(module, configProvider.get());
  }

  public static AuchanDriveDaggerModule_ProvideDatabaseManagerFactory create(
      AuchanDriveDaggerModule module, Provider<AuchanConfig> configProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDatabaseManagerFactory", "create", new Object[]{module, configProvider});
    return new AuchanDriveDaggerModule_ProvideDatabaseManagerFactory(module, configProvider);
  }

  public static DatabaseManager proxyProvideDatabaseManager(AuchanDriveDaggerModule instance,
      AuchanConfig config) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDatabaseManagerFactory", "proxyProvideDatabaseManager", new Object[]{instance, config});
    return Preconditions.checkNotNull(instance.provideDatabaseManager(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
