/*
 * Wraps EdriveDaggerModule.provideDatabaseManager in a Dagger Factory for DatabaseManager. get()
 * forwards via provideInstance to the proxy, which calls the module and checks the result is
 * non-null.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideDatabaseManagerFactory implements Factory<DatabaseManager> {
  /**
   * The stored module. It is consulted on each get() because the factory caches no manager.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideDatabaseManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public DatabaseManager get() {
    return provideInstance(module);
  }

  /**
   * Static route that takes the module as a parameter and goes straight to the proxy.
   */
  public static DatabaseManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideDatabaseManager(module);
  }

  public static EdriveDaggerModule_ProvideDatabaseManagerFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideDatabaseManagerFactory(module);
  }

  public static DatabaseManager proxyProvideDatabaseManager(EdriveDaggerModule instance) {
    // NullPointerException with this message is thrown if the module returns null.
    return Preconditions.checkNotNull(instance.provideDatabaseManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
