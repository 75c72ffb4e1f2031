/*
 * Sets the three injected fields of SearchManagerImpl. The DAO and the shelves manager are fetched
 * from their providers once, at injection time. The comparator provider itself is stored, so the
 * manager can ask it for a comparator on every search.
 */
package com.lanlevio.edrive.manager.search;

import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchManagerImpl_MembersInjector implements MembersInjector<SearchManagerImpl> {
  private final Provider<SearchDao> searchDaoProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<SearchComparator> searchComparatorProvider;

  public SearchManagerImpl_MembersInjector(Provider<SearchDao> searchDaoProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<SearchComparator> searchComparatorProvider) {  
      this.searchDaoProvider = searchDaoProvider;
      this.shelvesManagerProvider = shelvesManagerProvider;
      this.searchComparatorProvider = searchComparatorProvider;
  }

  public static MembersInjector<SearchManagerImpl> create(Provider<SearchDao> searchDaoProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<SearchComparator> searchComparatorProvider) {  
      return new SearchManagerImpl_MembersInjector(searchDaoProvider, shelvesManagerProvider, searchComparatorProvider);
  }

  @Override
  public void injectMembers(SearchManagerImpl instance) {  
    injectSearchDao(instance, searchDaoProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    // Because the provider is passed without calling get(), each search can receive its own
    // comparator if the binding is unscoped.
    injectSearchComparatorProvider(instance, searchComparatorProvider);
  }

  /**
   * These static setters write package-visible fields directly, so each dependency can also be set
   * on its own, outside injectMembers.
   */
  public static void injectSearchDao(SearchManagerImpl instance, SearchDao searchDao) {  
    instance.searchDao = searchDao;
  }

  public static void injectShelvesManager(SearchManagerImpl instance, ShelvesManager shelvesManager) {  
    instance.shelvesManager = shelvesManager;
  }

  public static void injectSearchComparatorProvider(SearchManagerImpl instance, Provider<SearchComparator> searchComparatorProviderProvide) {  
    instance.searchComparatorProvider = searchComparatorProviderProvide;
  }
}
