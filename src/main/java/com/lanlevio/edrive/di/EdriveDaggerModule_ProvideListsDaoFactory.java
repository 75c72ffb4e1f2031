/*
 * Yields a ListsDao taken from the stored EdriveDaggerModule; get forwards to the static
 * provideInstance, which forwards to proxyProvideListsDao.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.lists.sql.ListsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideListsDaoFactory implements Factory<ListsDao> {
  /**
   * Not checked for null here; a null module only fails later, when get calls provideListsDao on
   * it.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideListsDaoFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public ListsDao get() {
    return provideInstance(module);
  }

  public static ListsDao provideInstance(EdriveDaggerModule module) {
    return proxyProvideListsDao(module);
  }

  public static EdriveDaggerModule_ProvideListsDaoFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideListsDaoFactory(module);
  }

  /**
   * Fails fast with NullPointerException if the module returns null.
   */
  public static ListsDao proxyProvideListsDao(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideListsDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
