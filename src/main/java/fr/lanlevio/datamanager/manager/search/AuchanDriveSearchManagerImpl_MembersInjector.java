/*
 * Dagger member injector for AuchanDriveSearchManagerImpl. It covers both the fields the class
 * inherits from SearchManagerImpl and its own fields. It keeps six providers. injectMembers
 * resolves some of them to instances at injection time and hands the others over as providers, so
 * the target can obtain one on each request later.
 */
package fr.lanlevio.datamanager.manager.search;

import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.search.SearchComparator;
import com.lanlevio.edrive.manager.search.SearchManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.search.actions.SearchAction;
import fr.lanlevio.datamanager.manager.search.actions.SortSearchT2SAction;

import javax.inject.Provider;

public final class AuchanDriveSearchManagerImpl_MembersInjector implements MembersInjector<AuchanDriveSearchManagerImpl> {
  private final Provider<SearchDao> searchDaoProvider;
  private final Provider<ShelvesManager> shelvesManagerProvider;
  private final Provider<SearchComparator> searchComparatorProvider;
  private final Provider<RecommendationManager> recommendationManagerProvider;
  private final Provider<SearchAction> searchActionProvider;
  private final Provider<SortSearchT2SAction> sortSearchT2SActionProvider;

  /**
   * The providers are stored as given; none is called until injectMembers runs.
   */
  public AuchanDriveSearchManagerImpl_MembersInjector(Provider<SearchDao> searchDaoProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<SearchComparator> searchComparatorProvider, Provider<RecommendationManager> recommendationManagerProvider, Provider<SearchAction> searchActionProvider, Provider<SortSearchT2SAction> sortSearchT2SActionProvider) {  
    this.searchDaoProvider = searchDaoProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.searchComparatorProvider = searchComparatorProvider;
    this.recommendationManagerProvider = recommendationManagerProvider;
    this.searchActionProvider = searchActionProvider;
    this.sortSearchT2SActionProvider = sortSearchT2SActionProvider;
  }

  public static MembersInjector<AuchanDriveSearchManagerImpl> create(Provider<SearchDao> searchDaoProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<SearchComparator> searchComparatorProvider, Provider<RecommendationManager> recommendationManagerProvider, Provider<SearchAction> searchActionProvider, Provider<SortSearchT2SAction> sortSearchT2SActionProvider) {  
      return new AuchanDriveSearchManagerImpl_MembersInjector(searchDaoProvider, shelvesManagerProvider, searchComparatorProvider, recommendationManagerProvider, searchActionProvider, sortSearchT2SActionProvider);
  }

  /**
   * The three inherited fields are set first through SearchManagerImpl_MembersInjector's static
   * helpers, then the three fields declared on the subclass.
   */
  @Override
  public void injectMembers(AuchanDriveSearchManagerImpl instance) {  
    // The search DAO and shelves manager are resolved once here, so the instance keeps whatever
    // those providers returned at injection time.
    SearchManagerImpl_MembersInjector.injectSearchDao(instance, searchDaoProvider.get());
    SearchManagerImpl_MembersInjector.injectShelvesManager(instance, shelvesManagerProvider.get());
    // The comparator goes in as a Provider, not an instance, so the base class decides when to
    // call get().
    SearchManagerImpl_MembersInjector.injectSearchComparatorProvider(instance, searchComparatorProvider);
    injectRecommendationManager(instance, recommendationManagerProvider.get());
    // The action providers are stored unresolved; searchAction and sortByT2S call get() on every
    // request.
    injectSearchActionProvider(instance, searchActionProvider);
    injectSortSearchT2SActionProvider(instance, sortSearchT2SActionProvider);
  }

  /**
   * These static setters write package-private fields directly, so an injector for a subclass in
   * this package can reuse them, the same way this class reuses the SearchManagerImpl setters.
   */
  public static void injectRecommendationManager(AuchanDriveSearchManagerImpl instance, RecommendationManager recommendationManager) {
    instance.recommendationManager = recommendationManager;
  }

  public static void injectSearchActionProvider(AuchanDriveSearchManagerImpl instance, Provider<SearchAction> searchActionProvider) {
    instance.searchActionProvider = searchActionProvider;
  }

  public static void injectSortSearchT2SActionProvider(AuchanDriveSearchManagerImpl instance, Provider<SortSearchT2SAction> sortSearchT2SActionProvider) {
    instance.sortSearchT2SActionProvider = sortSearchT2SActionProvider;
  }
}
