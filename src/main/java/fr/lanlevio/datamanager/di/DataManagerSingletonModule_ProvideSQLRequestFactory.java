/*
 * Dagger factory for SQLRequest. It forwards get to provideInstance and then to a proxy that calls
 * provideSQLRequest on the held module and null-checks the result.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.db.SQLRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerSingletonModule_ProvideSQLRequestFactory implements Factory<SQLRequest> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideSQLRequestFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public SQLRequest get() {
    // No SQLRequest is kept between calls; each get runs the module's provider again.
    return provideInstance(module);
  }

  public static SQLRequest provideInstance(DataManagerSingletonModule module) {
    return proxyProvideSQLRequest(module);
  }

  public static DataManagerSingletonModule_ProvideSQLRequestFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideSQLRequestFactory(module);
  }

  public static SQLRequest proxyProvideSQLRequest(DataManagerSingletonModule instance) {
    // If provideSQLRequest returns null, this throws a NullPointerException carrying the given
    // message.
    return Preconditions.checkNotNull(instance.provideSQLRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
