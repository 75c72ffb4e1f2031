/*
 * Provides ListsManager instances on demand: create wraps an EdriveDaggerModule, and each get
 * reaches provideListsManager through provideInstance and the proxy method.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.lists.ListsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideListsManagerFactory implements Factory<ListsManager> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideListsManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  /**
   * Calls the module again on every invocation, so whether callers share one ListsManager depends
   * on provideListsManager itself.
   */
  @Override
  public ListsManager get() {
    return provideInstance(module);
  }

  public static ListsManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideListsManager(module);
  }

  public static EdriveDaggerModule_ProvideListsManagerFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideListsManagerFactory(module);
  }

  /**
   * A null return raises NullPointerException instead of being passed on.
   */
  public static ListsManager proxyProvideListsManager(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideListsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
