/*
 * Provides SearchManager instances from EdriveDaggerModule.provideSearchManager. create and the
 * constructor bind the module, and get walks through provideInstance to proxyProvideSearchManager.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.search.SearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideSearchManagerFactory implements Factory<SearchManager> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideSearchManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  /**
   * No caching here; each call reaches the module method.
   */
  @Override
  public SearchManager get() {
    return provideInstance(module);
  }

  public static SearchManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideSearchManager(module);
  }

  public static EdriveDaggerModule_ProvideSearchManagerFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideSearchManagerFactory(module);
  }

  /**
   * Checks the module's result: present values pass through, and null throws NullPointerException
   * with the message below.
   */
  public static SearchManager proxyProvideSearchManager(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
