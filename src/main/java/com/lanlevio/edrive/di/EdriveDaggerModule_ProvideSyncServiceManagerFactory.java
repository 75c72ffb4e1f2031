/*
 * Supplies the SyncServiceManager produced by EdriveDaggerModule.provideSyncServiceManager; get()
 * forwards the held module to provideInstance, and the static proxy calls the module and rejects
 * null.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.synchro.SyncServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideSyncServiceManagerFactory implements Factory<SyncServiceManager> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideSyncServiceManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public SyncServiceManager get() {
    return provideInstance(module);
  }

  /**
   * Static, so a caller holding only the module can get an instance without making a factory.
   */
  public static SyncServiceManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideSyncServiceManager(module);
  }

  public static EdriveDaggerModule_ProvideSyncServiceManagerFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideSyncServiceManagerFactory(module);
  }

  public static SyncServiceManager proxyProvideSyncServiceManager(EdriveDaggerModule instance) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSyncServiceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
