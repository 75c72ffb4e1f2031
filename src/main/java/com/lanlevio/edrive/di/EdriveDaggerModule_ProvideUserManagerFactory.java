/*
 * Provides the UserManager returned by EdriveDaggerModule.provideUserManager; create() binds a
 * module, and each get() follows provideInstance to the static proxy that calls it.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideUserManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public UserManager get() {
    return provideInstance(module);
  }

  public static UserManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideUserManager(module);
  }

  public static EdriveDaggerModule_ProvideUserManagerFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideUserManagerFactory(module);
  }

  public static UserManager proxyProvideUserManager(EdriveDaggerModule instance) {
    // The factory holds no manager, so every get() asks the module again; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
