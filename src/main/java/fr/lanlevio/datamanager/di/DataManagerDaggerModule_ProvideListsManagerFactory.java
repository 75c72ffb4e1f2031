/*
 * Yields a ListsManager by asking the module's provideListsManager on each request and refusing a
 * null answer.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.lists.ListsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no result of its own, so any sharing of one ListsManager across requests has to come from
 * the module method.
 */
public final class DataManagerDaggerModule_ProvideListsManagerFactory implements Factory<ListsManager> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideListsManagerFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public ListsManager get() {
    return provideInstance(module);
  }

  public static ListsManager provideInstance(DataManagerDaggerModule module) {
    return proxyProvideListsManager(module);
  }

  public static DataManagerDaggerModule_ProvideListsManagerFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideListsManagerFactory(module);
  }

  /**
   * Both get() and provideInstance end here, so this null check guards every path.
   */
  public static ListsManager proxyProvideListsManager(DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideListsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
