/*
 * Supplies ShelvesManager instances by delegating to EdriveDaggerModule.provideShelvesManager:
 * get() passes the stored module to provideInstance, which calls the static proxy that invokes the
 * module and checks the result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideShelvesManagerFactory implements Factory<ShelvesManager> {
  /**
   * Module given at construction; every get() reads it and nothing else is stored.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideShelvesManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public ShelvesManager get() {
    return provideInstance(module);
  }

  public static ShelvesManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideShelvesManager(module);
  }

  public static EdriveDaggerModule_ProvideShelvesManagerFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideShelvesManagerFactory(module);
  }

  public static ShelvesManager proxyProvideShelvesManager(EdriveDaggerModule instance) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideShelvesManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
