/*
 * Hands out the UpdateUser from EdriveDaggerModule.provideUpdateUser; create() wraps the module
 * and get() reaches the module call via provideInstance and the static proxy.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.user.actions.UpdateUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideUpdateUserFactory implements Factory<UpdateUser> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideUpdateUserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public UpdateUser get() {
    return provideInstance(module);
  }

  public static UpdateUser provideInstance(EdriveDaggerModule module) {
    return proxyProvideUpdateUser(module);
  }

  public static EdriveDaggerModule_ProvideUpdateUserFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideUpdateUserFactory(module);
  }

  public static UpdateUser proxyProvideUpdateUser(EdriveDaggerModule instance) {
    // Nothing is cached, so each get() calls the module again; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUpdateUser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
