/*
 * Fills a SearchFragment's dependency fields from fourteen javax.inject providers. create and the
 * constructor only store the providers; nothing is fetched until injectMembers runs. That method
 * first sets the fields declared on BaseProductListFragment through that class's static injectors,
 * then the fragment's own fields through the static methods here. Several providers feed both
 * stages, and get() is called again for each use. Every entry point, including each static
 * injector, passes its arguments to Meldelio.evaluateEvent before doing anything else.
 */
package com.lanlevio.auchandrive.search;

import android.net.Uri;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.parser.GenericParser;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.search.AuchanDriveSearchManager;

import javax.inject.Provider;

/**
 * Implements the raw dagger MembersInjector, so the untyped injectMembers(Object) override is what
 * satisfies the interface. The typed overload does the work. The static inject methods can be
 * called without an injector instance.
 */
public final class SearchFragment_MembersInjector implements MembersInjector {
  /**
   * Each provider field is final and set once in the constructor. Each is read on every
   * injectMembers call, so one injector can fill any number of fragments.
   */
  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<TopCartManager> topCartManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<RecommendationManager> recommendationManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MonetizationManager> monetizationManagerProvider;

  private final Provider<DeepLinkingManager> deepLinkingManagerProvider;

  /**
   * One provider serves two targets, the base class's deep link URL parser and SearchFragment's
   * own deep link parser. Both receive the Provider object itself rather than a parsed value.
   */
  private final Provider<GenericParser<Uri, DeepLink>>
      deepLinkParserAndDeepLinkUrlParserProvider;

  private final Provider<MonetisationParametersManager> monetisationParametersManagerProvider;

  private final Provider<ArrayListManager> arrayListManagerProvider;

  private final Provider<AuchanDriveSearchManager> searchManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<T2SellTrackerManager> t2SellTrackerManagerProvider;

  /**
   * Entry point for callers that only hold the raw MembersInjector type.
   */
  @Override
  public void injectMembers(Object instance) {
    // The typed overload reports again under the same event name, so one injection through this
    // path gives two evaluateEvent calls.
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // Casts before delegating, so a non-SearchFragment argument throws ClassCastException after
    // the first report has already been made.
    injectMembers((SearchFragment) instance);
  }

  /**
   * Stores the providers exactly as given, in the same order as create's parameters, with no null
   * checks. Callers must keep that order, because several parameters could be swapped only if
   * their types matched, and here they do not.
   */
  public SearchFragment_MembersInjector(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MonetizationManager> monetizationManagerProvider,
      Provider<DeepLinkingManager> deepLinkingManagerProvider,
      Provider<GenericParser<Uri, DeepLink>>
          deepLinkParserAndDeepLinkUrlParserProvider,
      Provider<MonetisationParametersManager> monetisationParametersManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider,
      Provider<AuchanDriveSearchManager> searchManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<T2SellTrackerManager> t2SellTrackerManagerProvider) {
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.recommendationManagerProvider = recommendationManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.monetizationManagerProvider = monetizationManagerProvider;
    this.deepLinkingManagerProvider = deepLinkingManagerProvider;
    this.deepLinkParserAndDeepLinkUrlParserProvider = deepLinkParserAndDeepLinkUrlParserProvider;
    this.monetisationParametersManagerProvider = monetisationParametersManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.t2SellTrackerManagerProvider = t2SellTrackerManagerProvider;
  }

  /**
   * Reports the call to Meldelio with all fourteen providers, in constructor order, before
   * building the injector.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MonetizationManager> monetizationManagerProvider,
      Provider<DeepLinkingManager> deepLinkingManagerProvider,
      Provider<GenericParser<Uri, DeepLink>>
          deepLinkParserAndDeepLinkUrlParserProvider,
      Provider<MonetisationParametersManager> monetisationParametersManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider,
      Provider<AuchanDriveSearchManager> searchManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<T2SellTrackerManager> t2SellTrackerManagerProvider) {
    // The report uses a null receiver and names the class as a string, because create is static
    // and has no instance to pass.
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchFragment_MembersInjector", "create",
      new Object[]{
        shelvesManagerProvider,
        topCartManagerProvider,
        cartManagerProvider,
        recommendationManagerProvider,
        storeManagerProvider,
        userManagerProvider,
        monetizationManagerProvider,
        deepLinkingManagerProvider,
        deepLinkParserAndDeepLinkUrlParserProvider,
        monetisationParametersManagerProvider,
        arrayListManagerProvider,
        searchManagerProvider,
        trackerManagerProvider,
        t2SellTrackerManagerProvider});
    // Returns a new injector on every call; no instance is cached or shared between calls.
    return new SearchFragment_MembersInjector(
      shelvesManagerProvider, 
      topCartManagerProvider, 
      cartManagerProvider, 
      recommendationManagerProvider, 
      storeManagerProvider, 
      userManagerProvider, 
      monetizationManagerProvider, 
      deepLinkingManagerProvider, 
      deepLinkParserAndDeepLinkUrlParserProvider, 
      monetisationParametersManagerProvider, 
      arrayListManagerProvider, 
      searchManagerProvider, 
      trackerManagerProvider, 
      t2SellTrackerManagerProvider);
  }

  /**
   * Injects inherited fields before the subclass's own ones. Each injector here only assigns a
   * field, so the order matters only where the two stages write the same field.
   */
  public void injectMembers(SearchFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // The base-class stage covers eleven fields and takes its values from nine different
    // providers.
    BaseProductListFragment_MembersInjector.injectShelvesManager(instance, shelvesManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectTopCartManager(instance, topCartManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectRecommendationManager(instance, recommendationManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectStoreManager(instance, storeManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectMonetizationManager(instance, monetizationManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectDeepLinkingManager(instance, deepLinkingManagerProvider.get());
    // Passes the provider rather than calling get(), so no parser is created during injection. The
    // fragment resolves it when it needs one.
    BaseProductListFragment_MembersInjector.injectDeepLinkUrlParserProvider(instance, deepLinkParserAndDeepLinkUrlParserProvider);
    BaseProductListFragment_MembersInjector.injectMonetisationParametersManager(instance, monetisationParametersManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectArrayListManager(instance, arrayListManagerProvider.get());
    // Second stage, the fields SearchFragment declares itself. The deep linking, shelves, store,
    // user, monetization and monetisation-parameters providers are queried a second time here.
    // Under the Provider contract, an unscoped binding may hand back a different object from the
    // one given to the base class.
    injectDeepLinkingManager(instance, deepLinkingManagerProvider.get());
    // Uses the same shared provider instance as the base-class deep link URL parser, so both
    // fields refer to the same Provider object.
    injectDeepLinkParserProvider(instance, deepLinkParserAndDeepLinkUrlParserProvider);
    // Search, tracker and T2Sell tracker managers are used only in this stage, so each of them has
    // exactly one get() call per injection.
    injectSearchManager(instance, searchManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectT2SellTrackerManager(instance, t2SellTrackerManagerProvider.get());
    // The store, user, monetization and monetisation-parameters values come last. If one of these
    // providers throws, the fields assigned before it stay set and the later ones stay unset.
    injectStoreManager(instance, storeManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectMonetizationManager(instance, monetizationManagerProvider.get());
    injectMonetisationParametersManager(instance, monetisationParametersManagerProvider.get());
  }

  /**
   * Writes the field directly, so SearchFragment must keep deepLinkingManager non-private. The
   * same applies to every field set by the static inject methods below. Each one reports to
   * Meldelio first and then assigns the value as given, null included.
   */
  public static void injectDeepLinkingManager(SearchFragment instance,
      DeepLinkingManager deepLinkingManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchFragment_MembersInjector",
        "injectDeepLinkingManager", new Object[]{instance, deepLinkingManager});
    // A plain assignment with no check, so calling it again simply replaces the earlier value.
    instance.deepLinkingManager = deepLinkingManager;
  }

  public static void injectDeepLinkParserProvider(SearchFragment instance,
      Provider<GenericParser<Uri, DeepLink>> deepLinkParserProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchFragment_MembersInjector",
        "injectDeepLinkParserProvider", new Object[]{instance, deepLinkParserProvider});
    // Keeps the provider itself. No parsing or get() call happens at this point, and a null
    // provider is stored as null.
    instance.deepLinkParserProvider = deepLinkParserProvider;
  }

  public static void injectSearchManager(SearchFragment instance,
      AuchanDriveSearchManager searchManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchFragment_MembersInjector",
        "injectSearchManager", new Object[]{instance, searchManager});
    // The only place the search manager reaches the fragment. It is never passed through the
    // base-class injectors.
    instance.searchManager = searchManager;
  }

  public static void injectShelvesManager(SearchFragment instance,
      ShelvesManager shelvesManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchFragment_MembersInjector",
        "injectShelvesManager", new Object[]{instance, shelvesManager});
    // Writes the fragment's own shelvesManager reference, separate from the base-class
    // injectShelvesManager call that ran earlier in injectMembers.
    instance.shelvesManager = shelvesManager;
  }

  public static void injectTrackerManager(SearchFragment instance,
      TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchFragment_MembersInjector",
        "injectTrackerManager", new Object[]{instance, trackerManager});
    // The tracker manager is set only here, with no base-class counterpart in injectMembers.
    instance.trackerManager = trackerManager;
  }

  public static void injectT2SellTrackerManager(SearchFragment instance,
      T2SellTrackerManager t2SellTrackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchFragment_MembersInjector",
        "injectT2SellTrackerManager", new Object[]{instance, t2SellTrackerManager});
    // The T2Sell tracker manager likewise has no base-class counterpart.
    instance.t2SellTrackerManager = t2SellTrackerManager;
  }

  public static void injectStoreManager(SearchFragment instance, StoreManager storeManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchFragment_MembersInjector",
        "injectStoreManager", new Object[]{instance, storeManager});
    // Like the shelves, user and monetization injectors, this one mirrors a base-class injector
    // that injectMembers calls earlier with a separately fetched value.
    instance.storeManager = storeManager;
  }

  public static void injectUserManager(SearchFragment instance, UserManager userManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchFragment_MembersInjector",
        "injectUserManager", new Object[]{instance, userManager});
    instance.userManager = userManager;
  }

  public static void injectMonetizationManager(SearchFragment instance,
      MonetizationManager monetizationManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchFragment_MembersInjector",
        "injectMonetizationManager", new Object[]{instance, monetizationManager});
    // The monetization value assigned here comes from a second get() on the same provider the
    // base-class stage already used.
    instance.monetizationManager = monetizationManager;
  }

  public static void injectMonetisationParametersManager(SearchFragment instance,
      MonetisationParametersManager monetisationParametersManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchFragment_MembersInjector",
        "injectMonetisationParametersManager", new Object[]{instance, monetisationParametersManager});
    // The last assignment injectMembers performs, so once this returns, every field listed there
    // has been written.
    instance.monetisationParametersManager = monetisationParametersManager;
  }
}
