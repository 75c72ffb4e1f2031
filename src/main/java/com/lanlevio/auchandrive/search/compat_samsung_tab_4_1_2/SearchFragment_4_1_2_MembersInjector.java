/*
 * Injects six dependencies into a SearchFragment_4_1_2. The constructor stores one Provider per
 * dependency, and injectMembers fetches a value from each provider and writes it into the
 * fragment. The shelves, cart, top-cart and recommendation managers are set through the static
 * helpers of SortableProductListFragment_MembersInjector. The search and tracker managers go
 * through this class's own static helpers. Every entry point first passes its arguments to
 * Meldelio.evaluateEvent before doing its work.
 */
package com.lanlevio.auchandrive.search.compat_samsung_tab_4_1_2;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.SortableProductListFragment_MembersInjector;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.search.AuchanDriveSearchManager;

import javax.inject.Provider;

/**
 * All provider fields are final and set only in the constructor, so one injector can be reused to
 * fill many fragment instances.
 */
public final class SearchFragment_4_1_2_MembersInjector implements MembersInjector<SearchFragment_4_1_2> {
  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<TopCartManager> topCartManagerProvider;

  private final Provider<RecommendationManager> recommendationManagerProvider;

  private final Provider<AuchanDriveSearchManager> searchManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  /**
   * Only stores the providers without calling them; no dependency is resolved until injectMembers
   * runs.
   */
  public SearchFragment_4_1_2_MembersInjector(Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider,
      Provider<AuchanDriveSearchManager> searchManagerProvider,
      Provider<TrackerManager> trackerManagerProvider) {  
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.recommendationManagerProvider = recommendationManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor. It reports the
   * call to Meldelio before building the injector.
   */
  public static MembersInjector<SearchFragment_4_1_2> create(Provider<ShelvesManager> shelvesManagerProvider,
    Provider<CartManager> cartManagerProvider, 
    Provider<TopCartManager> topCartManagerProvider, 
    Provider<RecommendationManager> recommendationManagerProvider, 
    Provider<AuchanDriveSearchManager> searchManagerProvider, 
    Provider<TrackerManager> trackerManagerProvider) { 
	  Object[] fullparams = {shelvesManagerProvider,cartManagerProvider,topCartManagerProvider,recommendationManagerProvider,searchManagerProvider,trackerManagerProvider};
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.compat_samsung_tab_4_1_2.SearchFragment_4_1_2_MembersInjector", "create", fullparams);
      return new SearchFragment_4_1_2_MembersInjector(shelvesManagerProvider, cartManagerProvider, topCartManagerProvider, recommendationManagerProvider, searchManagerProvider, trackerManagerProvider);
    
  }

  @Override
  public void injectMembers(SearchFragment_4_1_2 instance) {
	Object[] fullparams = {instance};
	Meldelio.evaluateEvent(this, "injectMembers", fullparams);
    // Provider.get() is called once per dependency on every injectMembers call, so whether a
    // fragment shares an instance with earlier fragments depends on how each provider supplies it.
    // These four fields are written through SortableProductListFragment_MembersInjector rather
    // than directly.
    SortableProductListFragment_MembersInjector.injectShelvesManager(instance, shelvesManagerProvider.get());
    SortableProductListFragment_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    SortableProductListFragment_MembersInjector.injectTopCartManager(instance, topCartManagerProvider.get());
    SortableProductListFragment_MembersInjector.injectRecommendationManager(instance, recommendationManagerProvider.get());
    // The two fields specific to this fragment are written last, after the four shared ones.
    injectSearchManager(instance, searchManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  /**
   * Static so it can be called without an injector instance. It assigns the field directly, which
   * requires searchManager to be visible from this package, and stores the argument as given,
   * including null.
   */
  public static void injectSearchManager(SearchFragment_4_1_2 instance, AuchanDriveSearchManager searchManager) {
	Object[] fullparams = {instance,searchManager};
	Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.compat_samsung_tab_4_1_2.SearchFragment_4_1_2_MembersInjector", "injectSearchManager", fullparams);
    instance.searchManager = searchManager;
  }

  /**
   * Same pattern as injectSearchManager, applied to the trackerManager field.
   */
  public static void injectTrackerManager(SearchFragment_4_1_2 instance, TrackerManager trackerManager) {
	Object[] fullparams = {instance,trackerManager};
	Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.compat_samsung_tab_4_1_2.SearchFragment_4_1_2_MembersInjector", "injectTrackerManager", fullparams);
    instance.trackerManager = trackerManager;
  }
}
