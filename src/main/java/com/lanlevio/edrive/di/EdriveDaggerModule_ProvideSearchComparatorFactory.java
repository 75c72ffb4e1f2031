/*
 * Dagger factory for the search comparator binding: get() and provideInstance both end in
 * proxyProvideSearchComparator, which calls the module's provideSearchComparator and rejects a
 * null result. create and the constructor only keep the module, so each get() asks the module
 * again.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.search.SearchComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SearchComparator straight from the module on every get(), with no caching in this class.
 */
public final class EdriveDaggerModule_ProvideSearchComparatorFactory implements Factory<SearchComparator> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideSearchComparatorFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public SearchComparator get() {
    return provideInstance(module);
  }

  public static SearchComparator provideInstance(EdriveDaggerModule module) {
    return proxyProvideSearchComparator(module);
  }

  public static EdriveDaggerModule_ProvideSearchComparatorFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideSearchComparatorFactory(module);
  }

  public static SearchComparator proxyProvideSearchComparator(EdriveDaggerModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a caller never receives a null comparator.
    return Preconditions.checkNotNull(instance.provideSearchComparator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
