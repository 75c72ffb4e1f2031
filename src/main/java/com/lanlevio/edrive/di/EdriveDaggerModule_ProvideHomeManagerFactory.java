/*
 * Supplies HomeManager by calling EdriveDaggerModule.provideHomeManager each time get() runs, via
 * provideInstance and proxyProvideHomeManager.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.homepage.HomeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideHomeManagerFactory implements Factory<HomeManager> {
  /**
   * Bound once in the constructor and read on every request.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideHomeManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so whether callers share one HomeManager depends on
   * provideHomeManager.
   */
  @Override
  public HomeManager get() {
    return provideInstance(module);
  }

  public static HomeManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideHomeManager(module);
  }

  public static EdriveDaggerModule_ProvideHomeManagerFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideHomeManagerFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static HomeManager proxyProvideHomeManager(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHomeManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
