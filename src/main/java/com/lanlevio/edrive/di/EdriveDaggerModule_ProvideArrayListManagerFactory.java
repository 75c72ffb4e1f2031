/*
 * Produces the ArrayListManager for injection by asking EdriveDaggerModule.provideArrayListManager
 * on each request. The three static and instance entry points all end in the proxy, where a null
 * return becomes an exception.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.arraylist.ArrayListManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideArrayListManagerFactory implements Factory<ArrayListManager> {
  /**
   * Fixed by the constructor. get() consults it every time and stores no result.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideArrayListManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public ArrayListManager get() {
    return provideInstance(module);
  }

  public static ArrayListManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideArrayListManager(module);
  }

  /**
   * Static creation point. It builds a new factory around the given module on each call.
   */
  public static EdriveDaggerModule_ProvideArrayListManagerFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideArrayListManagerFactory(module);
  }

  public static ArrayListManager proxyProvideArrayListManager(EdriveDaggerModule instance) {
    // A null ArrayListManager from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideArrayListManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
