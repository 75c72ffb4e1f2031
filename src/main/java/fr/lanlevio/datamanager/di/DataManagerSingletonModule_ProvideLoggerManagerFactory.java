/*
 * Dagger factory for LoggerManager. It calls provideLoggerManager on the stored module, which
 * builds the logger from the module's context, via provideInstance and a null-checking proxy.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.logger.LoggerManager;

public final class DataManagerSingletonModule_ProvideLoggerManagerFactory implements Factory<LoggerManager> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideLoggerManagerFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public LoggerManager get() {
    // Each get builds a new LoggerManager from the same module context, because the factory keeps
    // none.
    return provideInstance(module);
  }

  public static LoggerManager provideInstance(DataManagerSingletonModule module) {
    return proxyProvideLoggerManager(module);
  }

  public static DataManagerSingletonModule_ProvideLoggerManagerFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideLoggerManagerFactory(module);
  }

  public static LoggerManager proxyProvideLoggerManager(DataManagerSingletonModule instance) {
    // checkNotNull throws a NullPointerException with this message if the provider returns null.
    return Preconditions.checkNotNull(instance.provideLoggerManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
