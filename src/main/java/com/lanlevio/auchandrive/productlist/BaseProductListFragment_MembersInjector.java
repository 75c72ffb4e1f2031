/*
 * Fills the dependency fields of a BaseProductListFragment from eleven Dagger providers. The
 * providers are captured once, through create or the constructor, and each injectMembers call
 * reads them again and passes each result to a matching static setter that assigns the fragment
 * field directly. The deep-link parser is the exception: the fragment receives its Provider rather
 * than a resolved parser. Every entry point reports itself to Meldelio with its arguments before
 * doing its work, so one injectMembers call produces twelve reports: its own and one per setter.
 */
package com.lanlevio.auchandrive.productlist;

import android.net.Uri;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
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

import javax.inject.Provider;

public final class BaseProductListFragment_MembersInjector implements MembersInjector<BaseProductListFragment> {
  /**
   * Providers are kept unresolved so that each injectMembers call asks them for a value at
   * injection time; whether two fragments share an instance depends on how each provider is bound,
   * not on this class.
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
   * The only generic dependency: a provider of parsers from Uri to DeepLink, stored and handed on
   * as a provider rather than resolved.
   */
  private final Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider;
  private final Provider<MonetisationParametersManager> monetisationParametersManagerProvider;
  private final Provider<ArrayListManager> arrayListManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so building an
   * injector does not call any provider.
   */
  public BaseProductListFragment_MembersInjector(Provider<ShelvesManager> shelvesManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<CartManager> cartManagerProvider, Provider<RecommendationManager> recommendationManagerProvider, Provider<StoreManager> storeManagerProvider, Provider<UserManager> userManagerProvider, Provider<MonetizationManager> monetizationManagerProvider, Provider<DeepLinkingManager> deepLinkingManagerProvider, Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider, Provider<MonetisationParametersManager> monetisationParametersManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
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
  }

  public static MembersInjector<BaseProductListFragment> create(Provider<ShelvesManager> shelvesManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<CartManager> cartManagerProvider, Provider<RecommendationManager> recommendationManagerProvider, Provider<StoreManager> storeManagerProvider, Provider<UserManager> userManagerProvider, Provider<MonetizationManager> monetizationManagerProvider, Provider<DeepLinkingManager> deepLinkingManagerProvider, Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider, Provider<MonetisationParametersManager> monetisationParametersManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
    // Static methods have no receiver, so Meldelio gets null plus the class name, the method name
    // and the arguments.
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector", "create", new Object[]{shelvesManagerProvider, topCartManagerProvider, cartManagerProvider, recommendationManagerProvider, storeManagerProvider, userManagerProvider, monetizationManagerProvider, deepLinkingManagerProvider, deepLinkUrlParserProvider, monetisationParametersManagerProvider, arrayListManagerProvider});

    // Returns a new injector on each call; no instance is cached, so two calls give two injectors
    // sharing the same providers.
    return new BaseProductListFragment_MembersInjector(shelvesManagerProvider, topCartManagerProvider, cartManagerProvider, recommendationManagerProvider, storeManagerProvider, userManagerProvider, monetizationManagerProvider, deepLinkingManagerProvider, deepLinkUrlParserProvider, monetisationParametersManagerProvider, arrayListManagerProvider);
  }

  /**
   * Resolves the providers one after another in declaration order and assigns the results, so a
   * provider that throws leaves the fragment partly injected: fields set before it keep their new
   * values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(BaseProductListFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // Each get() is called once per injection; the fragment keeps the returned object, not the
    // provider.
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectRecommendationManager(instance, recommendationManagerProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectMonetizationManager(instance, monetizationManagerProvider.get());
    injectDeepLinkingManager(instance, deepLinkingManagerProvider.get());
    // Passes the provider itself, without calling get(), so no parser is built during injection
    // and the fragment decides when and how often to obtain one.
    injectDeepLinkUrlParserProvider(instance, deepLinkUrlParserProvider);
    injectMonetisationParametersManager(instance, monetisationParametersManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  /**
   * These static setters let one field be set without a whole injector. Each reports its call to
   * Meldelio before assigning.
   */
  public static void injectShelvesManager(BaseProductListFragment instance, ShelvesManager shelvesManager) {
    // Reports null as the target with the class name, the method name and both arguments, then
    // writes the field; the direct write needs the field to be non-private, which the same package
    // makes possible.
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector", "injectShelvesManager", new Object[]{instance, shelvesManager});

    // A null instance throws a NullPointerException at this assignment; a null manager is stored
    // as is, since nothing here checks it.
    instance.shelvesManager = shelvesManager;
  }

  public static void injectTopCartManager(BaseProductListFragment instance, TopCartManager topCartManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector", "injectTopCartManager", new Object[]{instance, topCartManager});

    instance.topCartManager = topCartManager;
  }

  public static void injectCartManager(BaseProductListFragment instance, CartManager cartManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector", "injectCartManager", new Object[]{instance, cartManager});

    instance.cartManager = cartManager;
  }

  public static void injectRecommendationManager(BaseProductListFragment instance, RecommendationManager recommendationManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector", "injectRecommendationManager", new Object[]{instance, recommendationManager});

    instance.recommendationManager = recommendationManager;
  }

  public static void injectStoreManager(BaseProductListFragment instance, StoreManager storeManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector", "injectStoreManager", new Object[]{instance, storeManager});

    instance.storeManager = storeManager;
  }

  public static void injectUserManager(BaseProductListFragment instance, UserManager userManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector", "injectUserManager", new Object[]{instance, userManager});

    instance.userManager = userManager;
  }

  public static void injectMonetizationManager(BaseProductListFragment instance, MonetizationManager monetizationManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector", "injectMonetizationManager", new Object[]{instance, monetizationManager});

    instance.monetizationManager = monetizationManager;
  }

  public static void injectDeepLinkingManager(BaseProductListFragment instance, DeepLinkingManager deepLinkingManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector", "injectDeepLinkingManager", new Object[]{instance, deepLinkingManager});

    instance.deepLinkingManager = deepLinkingManager;
  }

  /**
   * Unlike the other setters, the value stored is a Provider, so the report to Meldelio carries
   * the provider object rather than a parser.
   */
  public static void injectDeepLinkUrlParserProvider(BaseProductListFragment instance, Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector", "injectDeepLinkUrlParserProvider", new Object[]{instance, deepLinkUrlParserProvider});

    instance.deepLinkUrlParserProvider = deepLinkUrlParserProvider;
  }

  public static void injectMonetisationParametersManager(BaseProductListFragment instance, MonetisationParametersManager monetisationParametersManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector", "injectMonetisationParametersManager", new Object[]{instance, monetisationParametersManager});

    instance.monetisationParametersManager = monetisationParametersManager;
  }

  /**
   * The last setter that injectMembers calls, so this field is the final one written in a full
   * injection.
   */
  public static void injectArrayListManager(BaseProductListFragment instance, ArrayListManager arrayListManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector", "injectArrayListManager", new Object[]{instance, arrayListManager});

    instance.arrayListManager = arrayListManager;
  }
}
