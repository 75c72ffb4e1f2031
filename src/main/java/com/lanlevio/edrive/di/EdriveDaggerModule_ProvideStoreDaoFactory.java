/*
 * Supplies StoreDao objects through EdriveDaggerModule.provideStoreDao; create() wraps the module,
 * and get() reaches the module call through provideInstance and the static proxy.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.store.sql.StoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideStoreDaoFactory implements Factory<StoreDao> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideStoreDaoFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public StoreDao get() {
    return provideInstance(module);
  }

  public static StoreDao provideInstance(EdriveDaggerModule module) {
    return proxyProvideStoreDao(module);
  }

  public static EdriveDaggerModule_ProvideStoreDaoFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideStoreDaoFactory(module);
  }

  public static StoreDao proxyProvideStoreDao(EdriveDaggerModule instance) {
    // The factory stores no DAO, so each get() asks the module again, and a null return throws
    // NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.provideStoreDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
