/*
 * Fills the dependency fields of a MainActivity from seventeen Dagger providers. The providers are
 * stored at construction, and none is resolved until injectMembers runs. injectMembers then calls
 * get() on each one in turn and writes the result into the activity through the matching static
 * method. The deep link parser is the one exception: its provider itself is stored on the
 * activity, so a parser is obtained later, on demand. The static inject methods assign the
 * activity's fields directly, which needs those fields visible from this package, and each can
 * also set one field on its own.
 */
package com.lanlevio.auchandrive.main;

import android.net.Uri;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.parser.GenericParser;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.rating.RatingManager;
import fr.lanlevio.datamanager.manager.search.SuggestionManager;

import java.util.Collection;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Each provider is final and is read only in injectMembers, so every injection draws from the
     * same providers given at construction.
     */
    private final Provider<UserManager> userManagerProvider;
    private final Provider<CartManager> cartManagerProvider;
    private final Provider<WarnManager> warnManagerProvider;
    private final Provider<SearchManager> searchManagerProvider;
    private final Provider<SuggestionManager> suggestionManagerProvider;
    private final Provider<OrdersManager> ordersManagerProvider;
    private final Provider<SyncServiceManager> syncServiceManagerProvider;
    private final Provider<RatingManager> ratingManagerProvider;
    private final Provider<ShelvesManager> shelvesManagerProvider;
    private final Provider<EcouponingManager> mEcouponingManagerProvider;
    private final Provider<DeepLinkingManager> deepLinkingManagerProvider;
    private final Provider<TrackerManager> trackerManagerProvider;
    /**
     * Kept as a provider rather than a parser, because it is passed to the activity unresolved.
     */
    private final Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider;
    private final Provider<MonetisationParametersManager> monetisationParametersManagerProvider;
    private final Provider<Collection<AbstractActionReceiver>> actionReceiversProvider;
    private final Provider<YoumiamManager> youmiamManagerProvider;
    private final Provider<ArrayListManager> arrayListManagerProvider;


    /**
     * Only stores references and creates no dependency, so building the injector resolves nothing.
     */
    public MainActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<CartManager> cartManagerProvider, Provider<WarnManager> warnManagerProvider, Provider<SearchManager> searchManagerProvider, Provider<SuggestionManager> suggestionManagerProvider, Provider<OrdersManager> ordersManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<RatingManager> ratingManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<EcouponingManager> mEcouponingManagerProvider, Provider<DeepLinkingManager> deepLinkingManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider, Provider<MonetisationParametersManager> monetisationParametersManagerProvider, Provider<Collection<AbstractActionReceiver>> actionReceiversProvider, Provider<YoumiamManager> youmiamManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
        this.userManagerProvider = userManagerProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.warnManagerProvider = warnManagerProvider;
        this.searchManagerProvider = searchManagerProvider;
        this.suggestionManagerProvider = suggestionManagerProvider;
        this.ordersManagerProvider = ordersManagerProvider;
        this.syncServiceManagerProvider = syncServiceManagerProvider;
        this.ratingManagerProvider = ratingManagerProvider;
        this.shelvesManagerProvider = shelvesManagerProvider;
        this.mEcouponingManagerProvider = mEcouponingManagerProvider;
        this.deepLinkingManagerProvider = deepLinkingManagerProvider;
        this.trackerManagerProvider = trackerManagerProvider;
        this.deepLinkUrlParserProvider = deepLinkUrlParserProvider;
        this.monetisationParametersManagerProvider = monetisationParametersManagerProvider;
        this.actionReceiversProvider = actionReceiversProvider;
        this.youmiamManagerProvider = youmiamManagerProvider;
        this.arrayListManagerProvider = arrayListManagerProvider;
    }

    /**
     * Static factory that takes the same seventeen providers in the same order as the constructor
     * and returns the injector typed as a MembersInjector.
     */
    public static MembersInjector<MainActivity> create(Provider<UserManager> userManagerProvider, Provider<CartManager> cartManagerProvider, Provider<WarnManager> warnManagerProvider, Provider<SearchManager> searchManagerProvider, Provider<SuggestionManager> suggestionManagerProvider, Provider<OrdersManager> ordersManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<RatingManager> ratingManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<EcouponingManager> mEcouponingManagerProvider, Provider<DeepLinkingManager> deepLinkingManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider, Provider<MonetisationParametersManager> monetisationParametersManagerProvider, Provider<Collection<AbstractActionReceiver>> actionReceiversProvider, Provider<YoumiamManager> youmiamManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "create", new Object[]{userManagerProvider, cartManagerProvider, warnManagerProvider, searchManagerProvider, suggestionManagerProvider, ordersManagerProvider, syncServiceManagerProvider, ratingManagerProvider, shelvesManagerProvider, mEcouponingManagerProvider, deepLinkingManagerProvider, trackerManagerProvider, deepLinkUrlParserProvider, monetisationParametersManagerProvider, actionReceiversProvider, youmiamManagerProvider, arrayListManagerProvider});
        return new MainActivity_MembersInjector(userManagerProvider, cartManagerProvider, warnManagerProvider, searchManagerProvider, suggestionManagerProvider, ordersManagerProvider, syncServiceManagerProvider, ratingManagerProvider, shelvesManagerProvider, mEcouponingManagerProvider, deepLinkingManagerProvider, trackerManagerProvider, deepLinkUrlParserProvider, monetisationParametersManagerProvider, actionReceiversProvider, youmiamManagerProvider, arrayListManagerProvider);
    }

    /**
     * Each call resolves every provider again and overwrites all seventeen fields, so injecting
     * twice can give the activity new instances, depending on each binding's scope. Fields are set
     * one at a time in this order; if a get() throws, the fields before it stay set and the fields
     * after it keep their old values.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
        injectUserManager(instance, userManagerProvider.get());
        injectCartManager(instance, cartManagerProvider.get());
        injectWarnManager(instance, warnManagerProvider.get());
        injectSearchManager(instance, searchManagerProvider.get());
        injectSuggestionManager(instance, suggestionManagerProvider.get());
        injectOrdersManager(instance, ordersManagerProvider.get());
        injectSyncServiceManager(instance, syncServiceManagerProvider.get());
        injectRatingManager(instance, ratingManagerProvider.get());
        injectShelvesManager(instance, shelvesManagerProvider.get());
        injectMEcouponingManager(instance, mEcouponingManagerProvider.get());
        injectDeepLinkingManager(instance, deepLinkingManagerProvider.get());
        injectTrackerManager(instance, trackerManagerProvider.get());
        // Passes the provider itself rather than a parser, so no parser is created during
        // injection.
        injectDeepLinkUrlParserProvider(instance, deepLinkUrlParserProvider);
        injectMonetisationParametersManager(instance, monetisationParametersManagerProvider.get());
        injectActionReceivers(instance, actionReceiversProvider.get());
        injectYoumiamManager(instance, youmiamManagerProvider.get());
        injectArrayListManager(instance, arrayListManagerProvider.get());
    }

    /**
     * Writes the field directly; renaming or hiding userManager in MainActivity breaks this
     * method, and the same holds for every inject method below.
     */
    public static void injectUserManager(MainActivity instance, UserManager userManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectUserManager", new Object[]{instance, userManager});
        instance.userManager = userManager;
    }

    /**
     * Stores exactly the object passed; injectMembers passes whatever cartManagerProvider returns
     * at that moment.
     */
    public static void injectCartManager(MainActivity instance, CartManager cartManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectCartManager", new Object[]{instance, cartManager});
        instance.cartManager = cartManager;
    }

    /**
     * Can be called alone to replace just this manager without touching the other fields.
     */
    public static void injectWarnManager(MainActivity instance, WarnManager warnManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectWarnManager", new Object[]{instance, warnManager});
        instance.warnManager = warnManager;
    }

    /**
     * A null argument is stored as it is; nothing here checks it.
     */
    public static void injectSearchManager(MainActivity instance, SearchManager searchManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectSearchManager", new Object[]{instance, searchManager});
        instance.searchManager = searchManager;
    }

    /**
     * The suggestion and search managers are separate fields with separate providers, so each can
     * be bound or replaced independently.
     */
    public static void injectSuggestionManager(MainActivity instance, SuggestionManager suggestionManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectSuggestionManager", new Object[]{instance, suggestionManager});
        instance.suggestionManager = suggestionManager;
    }

    /**
     * Assigns ordersManager with no check, overwriting any previous value.
     */
    public static void injectOrdersManager(MainActivity instance, OrdersManager ordersManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectOrdersManager", new Object[]{instance, ordersManager});
        instance.ordersManager = ordersManager;
    }

    /**
     * Only hands over the reference; this class never starts or stops the sync service manager.
     */
    public static void injectSyncServiceManager(MainActivity instance, SyncServiceManager syncServiceManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectSyncServiceManager", new Object[]{instance, syncServiceManager});
        instance.syncServiceManager = syncServiceManager;
    }

    /**
     * Called by injectMembers after the sync service manager and before the shelves manager,
     * following the field order above.
     */
    public static void injectRatingManager(MainActivity instance, RatingManager ratingManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectRatingManager", new Object[]{instance, ratingManager});
        instance.ratingManager = ratingManager;
    }

    /**
     * Static, so it needs no injector instance; any caller can set this one field on a given
     * activity.
     */
    public static void injectShelvesManager(MainActivity instance, ShelvesManager shelvesManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectShelvesManager", new Object[]{instance, shelvesManager});
        instance.shelvesManager = shelvesManager;
    }

    /**
     * The field and the provider both keep the m prefix, and instance.mEcouponingManager must
     * exist under exactly that name.
     */
    public static void injectMEcouponingManager(MainActivity instance, EcouponingManager mEcouponingManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectMEcouponingManager", new Object[]{instance, mEcouponingManager});
        instance.mEcouponingManager = mEcouponingManager;
    }

    /**
     * The deep linking manager is resolved at injection time, unlike the parser provider set just
     * below.
     */
    public static void injectDeepLinkingManager(MainActivity instance, DeepLinkingManager deepLinkingManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectDeepLinkingManager", new Object[]{instance, deepLinkingManager});
        instance.deepLinkingManager = deepLinkingManager;
    }

    /**
     * The activity receives the tracker instance, not its provider.
     */
    public static void injectTrackerManager(MainActivity instance, TrackerManager trackerManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
        instance.trackerManager = trackerManager;
    }

    /**
     * Unlike every other inject method here, this one stores a Provider, so the activity calls
     * get() itself whenever it needs a parser, and how many parsers it gets depends on the
     * binding.
     */
    public static void injectDeepLinkUrlParserProvider(MainActivity instance, Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectDeepLinkUrlParserProvider", new Object[]{instance, deepLinkUrlParserProvider});
        instance.deepLinkUrlParserProvider = deepLinkUrlParserProvider;
    }

    /**
     * Sets a manager of the same type that CartActionBarToggle.setup receives; this method only
     * assigns it.
     */
    public static void injectMonetisationParametersManager(MainActivity instance, MonetisationParametersManager monetisationParametersManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectMonetisationParametersManager", new Object[]{instance, monetisationParametersManager});
        instance.monetisationParametersManager = monetisationParametersManager;
    }

    /**
     * Stores the collection as it was resolved for this injection; its contents and whether it can
     * be changed come from the binding, not from this method.
     */
    public static void injectActionReceivers(MainActivity instance, Collection<AbstractActionReceiver> actionReceivers) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectActionReceivers", new Object[]{instance, actionReceivers});
        instance.actionReceivers = actionReceivers;
    }

    /**
     * Assigns youmiamManager directly, as with the other managers, and calls none of the
     * activity's methods.
     */
    public static void injectYoumiamManager(MainActivity instance, YoumiamManager youmiamManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectYoumiamManager", new Object[]{instance, youmiamManager});
        instance.youmiamManager = youmiamManager;
    }

    /**
     * The last assignment made by injectMembers, so once it returns every injected field of the
     * activity has been set.
     */
    public static void injectArrayListManager(MainActivity instance, ArrayListManager arrayListManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.MainActivity_MembersInjector", "injectArrayListManager", new Object[]{instance, arrayListManager});
        instance.arrayListManager = arrayListManager;
    }
}
