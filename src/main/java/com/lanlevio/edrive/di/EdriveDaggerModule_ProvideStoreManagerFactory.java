/*
 * Hands out the StoreManager from EdriveDaggerModule.provideStoreManager: get() sends the stored
 * module to provideInstance, whose static proxy calls the module method and guards against null.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.store.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideStoreManagerFactory implements Factory<StoreManager> {
  /**
   * Set once in the constructor and never changed; it is the factory's only state.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideStoreManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public StoreManager get() {
    return provideInstance(module);
  }

  public static StoreManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideStoreManager(module);
  }

  public static EdriveDaggerModule_ProvideStoreManagerFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideStoreManagerFactory(module);
  }

  public static StoreManager proxyProvideStoreManager(EdriveDaggerModule instance) {
    // A null manager throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStoreManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
