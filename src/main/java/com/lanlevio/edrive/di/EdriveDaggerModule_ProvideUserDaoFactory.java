/*
 * Dagger factory for the UserDao binding: get() goes through provideInstance to
 * proxyProvideUserDao, which calls the module's provideUserDao again on each call.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.user.sql.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UserDao straight from the module, with no caching in this class.
 */
public final class EdriveDaggerModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideUserDaoFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public UserDao get() {
    return provideInstance(module);
  }

  public static UserDao provideInstance(EdriveDaggerModule module) {
    return proxyProvideUserDao(module);
  }

  public static EdriveDaggerModule_ProvideUserDaoFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideUserDaoFactory(module);
  }

  public static UserDao proxyProvideUserDao(EdriveDaggerModule instance) {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideUserDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
