/*
 * Supplies the SearchComparator to Dagger from the module's provideSearchComparator. The instance
 * get() path and the static provideInstance path both end in the proxy, which is the only place
 * the module is called and where a null comparator is rejected.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.search.SearchComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideSearchComparatorFactory implements Factory<SearchComparator> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideSearchComparatorFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public SearchComparator get() {
    // No result is cached, so each call asks the module again.
    return provideInstance(module);
  }

  public static SearchComparator provideInstance(DataManagerDaggerModule module) {
    return proxyProvideSearchComparator(module);
  }

  public static DataManagerDaggerModule_ProvideSearchComparatorFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideSearchComparatorFactory(module);
  }

  public static SearchComparator proxyProvideSearchComparator(
      DataManagerDaggerModule instance) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideSearchComparator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
