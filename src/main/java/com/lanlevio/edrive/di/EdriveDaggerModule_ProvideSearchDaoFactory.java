/*
 * Supplies a SearchDao by delegating from get through provideInstance to proxyProvideSearchDao,
 * which calls the stored EdriveDaggerModule.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.search.sql.SearchDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideSearchDaoFactory implements Factory<SearchDao> {
  /**
   * No null check at construction; a null module throws when get first runs.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideSearchDaoFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public SearchDao get() {
    return provideInstance(module);
  }

  public static SearchDao provideInstance(EdriveDaggerModule module) {
    return proxyProvideSearchDao(module);
  }

  public static EdriveDaggerModule_ProvideSearchDaoFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideSearchDaoFactory(module);
  }

  /**
   * Rejects a null DAO with a NullPointerException carrying the message below.
   */
  public static SearchDao proxyProvideSearchDao(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
