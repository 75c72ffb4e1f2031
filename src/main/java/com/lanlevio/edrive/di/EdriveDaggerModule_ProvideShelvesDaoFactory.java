/*
 * Hands out the ShelvesDao from EdriveDaggerModule.provideShelvesDao; get(), provideInstance and
 * the static proxy form one chain ending in that module call, and create() builds the factory
 * around a module.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.shelves.sql.ShelvesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideShelvesDaoFactory implements Factory<ShelvesDao> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideShelvesDaoFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public ShelvesDao get() {
    return provideInstance(module);
  }

  public static ShelvesDao provideInstance(EdriveDaggerModule module) {
    return proxyProvideShelvesDao(module);
  }

  public static EdriveDaggerModule_ProvideShelvesDaoFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideShelvesDaoFactory(module);
  }

  public static ShelvesDao proxyProvideShelvesDao(EdriveDaggerModule instance) {
    // A null DAO from the module fails here with NullPointerException instead of reaching the
    // caller, and since nothing is cached every get() repeats this call.
    return Preconditions.checkNotNull(instance.provideShelvesDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
