/*
 * Dagger MembersInjector that fills every injected field of an OwnSelectionsFragment, including
 * the fields it inherits. It holds thirteen providers. injectMembers walks down the class
 * hierarchy: first the static inject methods of BaseProductListFragment_MembersInjector, then
 * those of ProductListFragment_MembersInjector, and last this class's own two static methods for
 * the fields OwnSelectionsFragment declares itself. Each of these static methods passes its
 * arguments to Meldelio.evaluateEvent and then writes one field. The fragment reads
 * t2SellTrackerManager and arrayListManager in onCreate right after its inject call, so these two
 * fields must be set by then.
 */
package com.lanlevio.auchandrive.shelves;

import android.net.Uri;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector;
import com.lanlevio.auchandrive.productlist.ProductListFragment_MembersInjector;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.parser.GenericParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OwnSelectionsFragment_MembersInjector implements MembersInjector<OwnSelectionsFragment> {
  /**
   * There is one provider per injected type. t2SellTrackerManagerProvider and
   * arrayListManagerProvider each serve two fields, one set through a superclass injector and one
   * declared on OwnSelectionsFragment.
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
   * Kept as a Provider and, unlike the others, handed over unresolved in injectMembers.
   */
  private final Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider;
  private final Provider<MonetisationParametersManager> monetisationParametersManagerProvider;
  private final Provider<ArrayListManager> arrayListManagerProvider;
  private final Provider<T2SellTrackerManager> t2SellTrackerManagerProvider;
  private final Provider<EcouponingManager> mEcouponingManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers calls get().
   */
  public OwnSelectionsFragment_MembersInjector(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MonetizationManager> monetizationManagerProvider,
      Provider<DeepLinkingManager> deepLinkingManagerProvider,
      Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider,
      Provider<MonetisationParametersManager> monetisationParametersManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider,
      Provider<T2SellTrackerManager> t2SellTrackerManagerProvider,
      Provider<EcouponingManager> mEcouponingManagerProvider) {
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.recommendationManagerProvider = recommendationManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.monetizationManagerProvider = monetizationManagerProvider;
    this.deepLinkingManagerProvider = deepLinkingManagerProvider;
    this.deepLinkUrlParserProvider = deepLinkUrlParserProvider;
    this.monetisationParametersManagerProvider = monetisationParametersManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
    this.t2SellTrackerManagerProvider = t2SellTrackerManagerProvider;
    this.mEcouponingManagerProvider = mEcouponingManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It passes the providers to
   * Meldelio.evaluateEvent and forwards them unchanged.
   */
  public static MembersInjector<OwnSelectionsFragment> create(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MonetizationManager> monetizationManagerProvider,
      Provider<DeepLinkingManager> deepLinkingManagerProvider,
      Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider,
      Provider<MonetisationParametersManager> monetisationParametersManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider,
      Provider<T2SellTrackerManager> t2SellTrackerManagerProvider,
      Provider<EcouponingManager> mEcouponingManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.OwnSelectionsFragment_MembersInjector", "create", new Object[]{shelvesManagerProvider, topCartManagerProvider, cartManagerProvider, recommendationManagerProvider, storeManagerProvider, userManagerProvider, monetizationManagerProvider, deepLinkingManagerProvider, deepLinkUrlParserProvider, monetisationParametersManagerProvider, arrayListManagerProvider, t2SellTrackerManagerProvider, mEcouponingManagerProvider});

    return new OwnSelectionsFragment_MembersInjector(
        shelvesManagerProvider,
        topCartManagerProvider,
        cartManagerProvider,
        recommendationManagerProvider,
        storeManagerProvider,
        userManagerProvider,
        monetizationManagerProvider,
        deepLinkingManagerProvider,
        deepLinkUrlParserProvider,
        monetisationParametersManagerProvider,
        arrayListManagerProvider,
        t2SellTrackerManagerProvider,
        mEcouponingManagerProvider);
  }

  @Override
  public void injectMembers(OwnSelectionsFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // Fields that BaseProductListFragment_MembersInjector sets come first, each from one get()
    // call on its provider.
    BaseProductListFragment_MembersInjector.injectShelvesManager(instance, shelvesManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectTopCartManager(instance, topCartManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectRecommendationManager(instance, recommendationManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectStoreManager(instance, storeManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectMonetizationManager(instance, monetizationManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectDeepLinkingManager(instance, deepLinkingManagerProvider.get());
    // The provider itself is passed rather than a parser, so the base fragment obtains a parser
    // through get() whenever it needs one.
    BaseProductListFragment_MembersInjector.injectDeepLinkUrlParserProvider(instance, deepLinkUrlParserProvider);
    BaseProductListFragment_MembersInjector.injectMonetisationParametersManager(instance, monetisationParametersManagerProvider.get());
    // arrayListManagerProvider.get() runs here and again for the fragment's own field below. The
    // two fields hold one object only if the binding returns the same instance each time.
    BaseProductListFragment_MembersInjector.injectArrayListManager(instance, arrayListManagerProvider.get());
    // Fields that ProductListFragment_MembersInjector sets come next. The tracker provider is read
    // here and again two lines below, with the same rule on shared instances.
    ProductListFragment_MembersInjector.injectT2SellTrackerManager(instance, t2SellTrackerManagerProvider.get());
    ProductListFragment_MembersInjector.injectMEcouponingManager(instance, mEcouponingManagerProvider.get());
    // OwnSelectionsFragment's own injected fields are set apart from the superclass ones above,
    // through this class's static methods. onCreate and onSaveInstanceState use these two fields.
    injectT2SellTrackerManager(instance, t2SellTrackerManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  /**
   * Public and static so other code can set this one field without building the injector, the way
   * injectMembers uses the superclass injectors' static methods.
   */
  public static void injectT2SellTrackerManager(OwnSelectionsFragment instance, T2SellTrackerManager t2SellTrackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.OwnSelectionsFragment_MembersInjector", "injectT2SellTrackerManager", new Object[]{instance, t2SellTrackerManager});
    instance.t2SellTrackerManager = t2SellTrackerManager;
  }

  public static void injectArrayListManager(OwnSelectionsFragment instance, ArrayListManager arrayListManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.OwnSelectionsFragment_MembersInjector", "injectArrayListManager", new Object[]{instance, arrayListManager});
    instance.arrayListManager = arrayListManager;
  }
}
