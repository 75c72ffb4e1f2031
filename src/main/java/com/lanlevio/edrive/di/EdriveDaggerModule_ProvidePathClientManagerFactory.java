/*
 * Provides a PatchClientManager by calling providePathClientManager on the wrapped
 * EdriveDaggerModule. Each get passes through provideInstance to proxyProvidePathClientManager.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.patchclient.PatchClientManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvidePathClientManagerFactory implements Factory<PatchClientManager> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvidePathClientManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public PatchClientManager get() {
    return provideInstance(module);
  }

  public static PatchClientManager provideInstance(EdriveDaggerModule module) {
    return proxyProvidePathClientManager(module);
  }

  /**
   * Static factory equivalent to the constructor; it does not check the module for null.
   */
  public static EdriveDaggerModule_ProvidePathClientManagerFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvidePathClientManagerFactory(module);
  }

  /**
   * The returned manager is the module's own result once checkNotNull confirms it is not null.
   */
  public static PatchClientManager proxyProvidePathClientManager(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.providePathClientManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
