/*
 * Dagger MembersInjector for ProductListFragment. It holds one Provider for each injected
 * dependency, and injectMembers writes the fields declared in BaseProductListFragment through that
 * class's injector before writing this fragment's own two fields. Each call to injectMembers asks
 * each Provider again, so whether fragments share instances depends on how the providers are
 * scoped. The deep-link parser is the exception: the fragment receives its Provider rather than a
 * resolved parser.
 */
package com.lanlevio.auchandrive.productlist;

import android.net.Uri;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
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

public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
    /**
     * Each provider is set once in the constructor and read on every injectMembers call.
     */
    private final Provider<ShelvesManager> shelvesManagerProvider;
    private final Provider<TopCartManager> topCartManagerProvider;
    private final Provider<CartManager> cartManagerProvider;
    private final Provider<RecommendationManager> recommendationManagerProvider;
    private final Provider<StoreManager> storeManagerProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<MonetizationManager> monetizationManagerProvider;
    private final Provider<DeepLinkingManager> deepLinkingManagerProvider;
    private final Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider;
    private final Provider<MonetisationParametersManager> monetisationParametersManagerProvider;
    private final Provider<ArrayListManager> arrayListManagerProvider;
    private final Provider<T2SellTrackerManager> t2SellTrackerManagerProvider;
    private final Provider<EcouponingManager> mEcouponingManagerProvider;

    /**
     * Parameter order must match create and the order of the fields assigned.
     */
    public ProductListFragment_MembersInjector(Provider<ShelvesManager> shelvesManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<CartManager> cartManagerProvider, Provider<RecommendationManager> recommendationManagerProvider, Provider<StoreManager> storeManagerProvider, Provider<UserManager> userManagerProvider, Provider<MonetizationManager> monetizationManagerProvider, Provider<DeepLinkingManager> deepLinkingManagerProvider, Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider, Provider<MonetisationParametersManager> monetisationParametersManagerProvider, Provider<ArrayListManager> arrayListManagerProvider, Provider<T2SellTrackerManager> t2SellTrackerManagerProvider, Provider<EcouponingManager> mEcouponingManagerProvider) {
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
     * Static factory with the same parameter order as the constructor, used to build the injector
     * from the provider set.
     */
    public static MembersInjector<ProductListFragment> create(Provider<ShelvesManager> shelvesManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<CartManager> cartManagerProvider, Provider<RecommendationManager> recommendationManagerProvider, Provider<StoreManager> storeManagerProvider, Provider<UserManager> userManagerProvider, Provider<MonetizationManager> monetizationManagerProvider, Provider<DeepLinkingManager> deepLinkingManagerProvider, Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider, Provider<MonetisationParametersManager> monetisationParametersManagerProvider, Provider<ArrayListManager> arrayListManagerProvider, Provider<T2SellTrackerManager> t2SellTrackerManagerProvider, Provider<EcouponingManager> mEcouponingManagerProvider) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.ProductListFragment_MembersInjector", "create", new Object[]{shelvesManagerProvider, topCartManagerProvider, cartManagerProvider, recommendationManagerProvider, storeManagerProvider, userManagerProvider, monetizationManagerProvider, deepLinkingManagerProvider, deepLinkUrlParserProvider, monetisationParametersManagerProvider, arrayListManagerProvider, t2SellTrackerManagerProvider, mEcouponingManagerProvider});
        return new ProductListFragment_MembersInjector(shelvesManagerProvider, topCartManagerProvider, cartManagerProvider, recommendationManagerProvider, storeManagerProvider, userManagerProvider, monetizationManagerProvider, deepLinkingManagerProvider, deepLinkUrlParserProvider, monetisationParametersManagerProvider, arrayListManagerProvider, t2SellTrackerManagerProvider, mEcouponingManagerProvider);
    }

    @Override
    public void injectMembers(ProductListFragment instance) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});

        // Each get() here resolves a dependency when the fragment is injected, not when the
        // injector is built.
        BaseProductListFragment_MembersInjector.injectShelvesManager(instance, shelvesManagerProvider.get());


        BaseProductListFragment_MembersInjector.injectTopCartManager(instance, topCartManagerProvider.get());


        BaseProductListFragment_MembersInjector.injectCartManager(instance, cartManagerProvider.get());


        BaseProductListFragment_MembersInjector.injectRecommendationManager(instance, recommendationManagerProvider.get());


        BaseProductListFragment_MembersInjector.injectStoreManager(instance, storeManagerProvider.get());


        BaseProductListFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());


        BaseProductListFragment_MembersInjector.injectMonetizationManager(instance, monetizationManagerProvider.get());


        BaseProductListFragment_MembersInjector.injectDeepLinkingManager(instance, deepLinkingManagerProvider.get());


        // The Provider itself is passed, so the fragment resolves the parser when it needs it and
        // may get a new one on each get().
        BaseProductListFragment_MembersInjector.injectDeepLinkUrlParserProvider(instance, deepLinkUrlParserProvider);


        BaseProductListFragment_MembersInjector.injectMonetisationParametersManager(instance, monetisationParametersManagerProvider.get());


        BaseProductListFragment_MembersInjector.injectArrayListManager(instance, arrayListManagerProvider.get());


        // Fields declared in ProductListFragment are set through the static helpers below.
        injectT2SellTrackerManager(instance, t2SellTrackerManagerProvider.get());


        injectMEcouponingManager(instance, mEcouponingManagerProvider.get());
    }


    public static void injectT2SellTrackerManager(ProductListFragment instance, T2SellTrackerManager t2SellTrackerManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.ProductListFragment_MembersInjector", "injectT2SellTrackerManager", new Object[]{instance, t2SellTrackerManager});
        instance.t2SellTrackerManager = t2SellTrackerManager;
    }


    /**
     * Same direct field write for the ecouponing manager, which onViewCreated uses when a coupon
     * argument is present.
     */
    public static void injectMEcouponingManager(ProductListFragment instance, EcouponingManager mEcouponingManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.ProductListFragment_MembersInjector", "injectMEcouponingManager", new Object[]{instance, mEcouponingManager});
        instance.mEcouponingManager = mEcouponingManager;
    }
}
