/*
 * Passes the Context from EdriveDaggerModule.provideContext to Dagger. Both get and the static
 * provideInstance route through proxyProvideContext, and create wraps one module instance.
 */
package com.lanlevio.edrive.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context held by the module.
 */
public final class EdriveDaggerModule_ProvideContextFactory implements Factory<Context> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideContextFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(EdriveDaggerModule module) {
    return proxyProvideContext(module);
  }

  public static EdriveDaggerModule_ProvideContextFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(EdriveDaggerModule instance) {
    // A null Context from the module fails here with a NullPointerException and this message,
    // before any consumer receives it.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
