/*
 * Provides the SynchroManager from EdriveDaggerModule.provideSynchroManager; create() binds a
 * module, and each get() runs provideInstance and the static proxy down to that module call.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.synchro.SynchroManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideSynchroManagerFactory implements Factory<SynchroManager> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideSynchroManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public SynchroManager get() {
    return provideInstance(module);
  }

  public static SynchroManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideSynchroManager(module);
  }

  public static EdriveDaggerModule_ProvideSynchroManagerFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideSynchroManagerFactory(module);
  }

  public static SynchroManager proxyProvideSynchroManager(EdriveDaggerModule instance) {
    // No caching happens in this class, so a second get() calls the module again; a null return
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSynchroManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
