/*
 * Builds and holds the object graph for the data layer and hands it out through getters and
 * member-injection methods. A caller sets both modules on the Builder and calls build(). The
 * constructor then runs initialize, which wires one factory or Provider per field from those
 * modules. Providers wrapped in DoubleCheck.provider create their object once and return that same
 * object for the rest of this component's life. Everything else is asked of its factory on every
 * request, so this class adds no caching for those objects. The inject methods fill fields on
 * objects created elsewhere, either with a shared instance or with a Provider the object can call
 * later.
 */
package fr.lanlevio.datamanager.di;

import android.util.Pair;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.actions.AddProductsAction;
import com.lanlevio.edrive.manager.cart.actions.AddProductsActionImplV2_MembersInjector;
import com.lanlevio.edrive.manager.cart.actions.EmptyCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetDiscountAction;
import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegate;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.ecouponing.model.UnusedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.lists.ListsManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.search.SearchComparator;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.search.SearchManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.user.actions.BackgroundImageAction;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.patchclient.PatchClientManager;
import com.lanlevio.patchclient.PatchClientManagerImpl_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.base.BaseAction_MembersInjector;
import fr.lanlevio.datamanager.gps.PositionUpdater;
import fr.lanlevio.datamanager.gps.PositionUpdater_MembersInjector;
import fr.lanlevio.datamanager.manager.cart.actions.AuchanDriveProductsActionImpl;
import fr.lanlevio.datamanager.manager.cart.actions.AuchanDriveProductsActionImpl_MembersInjector;
import fr.lanlevio.datamanager.manager.city.CityManagerImpl;
import fr.lanlevio.datamanager.manager.city.CityManagerImpl_MembersInjector;
import fr.lanlevio.datamanager.manager.drivewin.DriveWinManagerImpl;
import fr.lanlevio.datamanager.manager.drivewin.DriveWinManagerImpl_MembersInjector;
import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDao;
import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDaoImpl;
import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDaoImpl_MembersInjector;
import fr.lanlevio.datamanager.manager.password.PasswordManagerImpl;
import fr.lanlevio.datamanager.manager.password.PasswordManagerImpl_MembersInjector;
import fr.lanlevio.datamanager.manager.password.actions.ChangePasswordAction;
import fr.lanlevio.datamanager.manager.password.actions.ChangePasswordAction_MembersInjector;
import fr.lanlevio.datamanager.manager.password.actions.SendMailAction;
import fr.lanlevio.datamanager.manager.password.actions.SendMailAction_MembersInjector;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManagerImpl;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManagerImpl_MembersInjector;
import fr.lanlevio.datamanager.manager.productImage.actions.ProductImagesAction;
import fr.lanlevio.datamanager.manager.productImage.actions.ProductImagesAction_MembersInjector;
import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManager;
import fr.lanlevio.datamanager.manager.search.AuchanDriveSearchComparatorImpl;
import fr.lanlevio.datamanager.manager.search.AuchanDriveSearchComparatorImpl_MembersInjector;
import fr.lanlevio.datamanager.manager.search.AuchanDriveSearchManagerImpl;
import fr.lanlevio.datamanager.manager.search.AuchanDriveSearchManagerImpl_MembersInjector;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;
import fr.lanlevio.datamanager.manager.search.SubstitutionManagerImpl;
import fr.lanlevio.datamanager.manager.search.SubstitutionManagerImpl_MembersInjector;
import fr.lanlevio.datamanager.manager.search.SuggestionManagerImpl;
import fr.lanlevio.datamanager.manager.search.SuggestionManagerImpl_MembersInjector;
import fr.lanlevio.datamanager.manager.search.actions.SearchAction;
import fr.lanlevio.datamanager.manager.search.actions.SortSearchT2SAction;
import fr.lanlevio.datamanager.manager.search.actions.SubstitutionAction;
import fr.lanlevio.datamanager.manager.search.actions.SubstitutionTokenAction;
import fr.lanlevio.datamanager.manager.search.actions.SubstitutionWithCugAction;
import fr.lanlevio.datamanager.manager.search.actions.SuggestProductAction;
import fr.lanlevio.datamanager.manager.search.actions.SuggestProductAction_MembersInjector;
import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDao;
import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDaoImpl;
import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDaoImpl_MembersInjector;
import fr.lanlevio.datamanager.manager.search.sql.SuggestionDao;
import fr.lanlevio.datamanager.manager.search.sql.SuggestionDaoImpl;
import fr.lanlevio.datamanager.manager.search.sql.SuggestionDaoImpl_MembersInjector;
import fr.lanlevio.datamanager.manager.store.StoreDaoImpl;
import fr.lanlevio.datamanager.manager.store.StoreDaoImpl_MembersInjector;
import fr.lanlevio.datamanager.manager.synchro.AuchanDrivePatchClientManagerImpl;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements DataManagerComponent with a fixed set of fields, one per provided type. Each instance
 * of this class keeps its own caches, so two components built from the same modules still create
 * two separate database managers, request queues and other cached objects.
 */
public final class DaggerDataManagerComponent implements DataManagerComponent {
  /**
   * Copied from the builder in initialize. The getters and inject helpers that call a factory's
   * static proxy method read it, so it must be set before any of them run; the constructor
   * guarantees this.
   */
  private DataManagerDaggerModule dataManagerDaggerModule;

  /**
   * Unscoped, so it is not cached here. It is kept as a field because initialize passes it into
   * the database manager factory as a constructor argument.
   */
  private DataManagerDaggerModule_ProvideAuchanConfigFactory provideAuchanConfigProvider;

  /**
   * This field and every other Provider field assigned through DoubleCheck.provider memoizes its
   * object. The first get() creates it, and every later get() on this component returns that same
   * instance. It is created lazily, not while initialize runs.
   */
  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  private Provider<DriveWinDao> provideDriveWinDaoProvider;

  private Provider<SearchDao> provideSearchDaoProvider;

  private Provider<ShelvesManager> provideShelvesManagerProvider;

  private Provider<SearchManager> provideSearchManagerProvider;

  private Provider<SubstitutionDao> provideSubstitutionDaoProvider;

  private Provider<SuggestionDao> provideSuggestionDaoProvider;

  private Provider<UserManager> provideUserManagerProvider;

  /**
   * Comes from the per-request module, not the singleton module, but initialize still wraps it in
   * DoubleCheck. Every action injected below therefore receives the same queue instance.
   */
  private Provider<RequestQueue> provideRequestQueueProvider;

  private Provider<AuchanDriveOriginManager> provideAuchanDriveOriginManagerProvider;

  private Provider<ArrayListManager> provideArrayListManagerProvider;

  private Provider<TopCartManager> provideTopCartManagerProvider;

  private Provider<CartManager> provideCartManagerProvider;

  /**
   * Also comes from the per-request module and is wrapped in DoubleCheck. getEcouponingManager
   * returns one shared instance for the life of this component.
   */
  private Provider<EcouponingManager> provideEcouponingManagerProvider;

  private Provider<PatchClientManager> providePatchClientManagerProvider;

  private Provider<SubstitutionManager> provideSubstitutionManagerProvider;

  private Provider<SyncServiceManager> provideSyncServiceManagerProvider;

  private Provider<StoreManager> provideStoreManagerProvider;

  private Provider<StoreDao> provideStoreDaoProvider;

  private Provider<CartDao> provideCartDaoProvider;

  private Provider<SQLRequest> provideSQLRequestProvider;

  /**
   * This field and the other unwrapped factory fields below are passed as Providers into managers.
   * A manager can then obtain a fresh action from the module each time it calls get(), instead of
   * holding one fixed instance.
   */
  private DataManagerDaggerModule_ProvideSearchActionFactory provideSearchActionProvider;

  private DataManagerDaggerModule_ProvideSubstitutionActionFactory provideSubstitutionActionProvider;

  private DataManagerDaggerModule_ProvideSubstitutionWithCugActionFactory
      provideSubstitutionWithCugActionProvider;

  private DataManagerDaggerModule_ProvideSubstitutionTokenActionFactory
      provideSubstitutionTokenActionProvider;

  private DataManagerDaggerModule_ProvideSuggestProductActionFactory
      provideSuggestProductActionProvider;

  private DataManagerDaggerModule_ProvideSortSearchT2SActionFactory
      provideSortSearchT2SActionProvider;

  private DataManagerDaggerModule_ProvideSendMailActionFactory provideSendMailActionProvider;

  /**
   * Passed as a Provider, not a value, to both SendMailAction and ChangePasswordAction. Each
   * action can then ask for a parser whenever it needs one.
   */
  private DataManagerDaggerModule_ProvidePasswordParserFactory providePasswordParserProvider;

  private DataManagerDaggerModule_ProvideChangePasswordActionFactory
      provideChangePasswordActionProvider;

  private DataManagerDaggerModule_ProvideProductImagesActionFactory
      provideProductImagesActionProvider;

  private DataManagerDaggerModule_ProvideSuggestProductParserFactory
      provideSuggestProductParserProvider;

  /**
   * Handed to the search manager as a Provider. getSearchComparator does not use this field; it
   * calls the factory's static proxy directly, so neither path caches a comparator here.
   */
  private DataManagerDaggerModule_ProvideSearchComparatorFactory provideSearchComparatorProvider;

  /**
   * Read only inside the patch client injection, where DoubleCheck.lazy wraps it.
   * getRecommendationManager bypasses this field and calls the static proxy on each call.
   */
  private DataManagerDaggerModule_ProvideRecommendationManagerFactory
      provideRecommendationManagerProvider;

  /**
   * Private, so the only way to create a component is Builder.build(). build() has already
   * rejected a missing module, so initialize can read both module fields without a null check.
   */
  private DaggerDataManagerComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. Both module setters must be called before build(), or build()
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every Provider field. A field passed into another factory's create must be assigned
   * before that call, because create captures the field's current value. If it ran later, the
   * dependent factory would hold null.
   */
  private void initialize(final Builder builder) {
    // Must come first: the database manager factory on the next assignment takes this provider as
    // a dependency.
    this.provideAuchanConfigProvider =
        DataManagerDaggerModule_ProvideAuchanConfigFactory.create(builder.dataManagerDaggerModule);

    // Wraps the singleton module's factory so the database manager is built once, on the first
    // get(), using the config provider set just above.
    this.provideDatabaseManagerProvider =
        DoubleCheck.<DatabaseManager>provider(DataManagerSingletonModule_ProvideDatabaseManagerFactory.create(builder.dataManagerSingletonModule, provideAuchanConfigProvider));

    this.provideDriveWinDaoProvider =
        DoubleCheck.<DriveWinDao>provider(DataManagerSingletonModule_ProvideDriveWinDaoFactory.create(builder.dataManagerSingletonModule));

    this.provideProductImagesActionProvider =
        DataManagerDaggerModule_ProvideProductImagesActionFactory.create(builder.dataManagerDaggerModule);

    // Stored here so the getters and inject helpers can call static proxy methods on the module
    // after construction.
    this.dataManagerDaggerModule = builder.dataManagerDaggerModule;

    this.provideSearchDaoProvider =
        DoubleCheck.<SearchDao>provider(DataManagerSingletonModule_ProvideSearchDaoFactory.create(builder.dataManagerSingletonModule));

    this.provideShelvesManagerProvider =
        DoubleCheck.<ShelvesManager>provider(DataManagerSingletonModule_ProvideShelvesManagerFactory.create(builder.dataManagerSingletonModule));

    this.provideSearchComparatorProvider =
        DataManagerDaggerModule_ProvideSearchComparatorFactory.create(builder.dataManagerDaggerModule);

    this.provideSearchActionProvider =
        DataManagerDaggerModule_ProvideSearchActionFactory.create(builder.dataManagerDaggerModule);

    this.provideSortSearchT2SActionProvider =
        DataManagerDaggerModule_ProvideSortSearchT2SActionFactory.create(builder.dataManagerDaggerModule);

    this.provideSubstitutionActionProvider =
        DataManagerDaggerModule_ProvideSubstitutionActionFactory.create(builder.dataManagerDaggerModule);

    this.provideSubstitutionWithCugActionProvider =
        DataManagerDaggerModule_ProvideSubstitutionWithCugActionFactory.create(builder.dataManagerDaggerModule);

    this.provideSubstitutionTokenActionProvider =
        DataManagerDaggerModule_ProvideSubstitutionTokenActionFactory.create(builder.dataManagerDaggerModule);

    // Singleton search manager. getSearchManager returns this instance, and the substitution
    // manager injection receives the same one.
    this.provideSearchManagerProvider =
        DoubleCheck.<SearchManager>provider(DataManagerSingletonModule_ProvideSearchManagerFactory.create(builder.dataManagerSingletonModule));

    this.provideSubstitutionDaoProvider =
        DoubleCheck.<SubstitutionDao>provider(DataManagerSingletonModule_ProvideSubstitutionDaoFactory.create(builder.dataManagerSingletonModule));

    this.provideSuggestionDaoProvider =
        DoubleCheck.<SuggestionDao>provider(DataManagerSingletonModule_ProvideSuggestionDaoFactory.create(builder.dataManagerSingletonModule));

    this.provideSuggestProductActionProvider =
        DataManagerDaggerModule_ProvideSuggestProductActionFactory.create(builder.dataManagerDaggerModule);

    this.provideUserManagerProvider =
        DoubleCheck.<UserManager>provider(DataManagerSingletonModule_ProvideUserManagerFactory.create(builder.dataManagerSingletonModule));

    this.provideRecommendationManagerProvider =
        DataManagerDaggerModule_ProvideRecommendationManagerFactory.create(builder.dataManagerDaggerModule);

    this.provideSendMailActionProvider =
        DataManagerDaggerModule_ProvideSendMailActionFactory.create(builder.dataManagerDaggerModule);

    this.provideChangePasswordActionProvider =
        DataManagerDaggerModule_ProvideChangePasswordActionFactory.create(builder.dataManagerDaggerModule);

    // Cached SQL request object. The store DAO injection and getSQLRequest both read it, so they
    // share one instance.
    this.provideSQLRequestProvider =
        DoubleCheck.<SQLRequest>provider(DataManagerSingletonModule_ProvideSQLRequestFactory.create(builder.dataManagerSingletonModule));

    // Cached queue. ChangePasswordAction, SendMailAction, ProductImagesAction and all the
    // search-related actions receive it, so their requests share one queue.
    this.provideRequestQueueProvider =
        DoubleCheck.<RequestQueue>provider(DataManagerDaggerModule_ProvideRequestQueueFactory.create(builder.dataManagerDaggerModule));

    this.providePasswordParserProvider =
        DataManagerDaggerModule_ProvidePasswordParserFactory.create(builder.dataManagerDaggerModule);

    this.provideSuggestProductParserProvider =
        DataManagerDaggerModule_ProvideSuggestProductParserFactory.create(builder.dataManagerDaggerModule);

    // Cached origin manager. Only the products action injection reads it.
    this.provideAuchanDriveOriginManagerProvider =
        DoubleCheck.<AuchanDriveOriginManager>provider(DataManagerSingletonModule_ProvideAuchanDriveOriginManagerFactory.create(builder.dataManagerSingletonModule));

    this.provideArrayListManagerProvider =
        DoubleCheck.<ArrayListManager>provider(DataManagerSingletonModule_ProvideArrayListManagerFactory.create(builder.dataManagerSingletonModule));

    this.provideTopCartManagerProvider =
        DoubleCheck.<TopCartManager>provider(DataManagerSingletonModule_ProvideTopCartManagerFactory.create(builder.dataManagerSingletonModule));

    this.provideCartManagerProvider =
        DoubleCheck.<CartManager>provider(DataManagerSingletonModule_ProvideCartManagerFactory.create(builder.dataManagerSingletonModule));

    // The ecouponing manager comes from the per-request module but is memoized here like the
    // singleton-module objects.
    this.provideEcouponingManagerProvider =
        DoubleCheck.<EcouponingManager>provider(DataManagerDaggerModule_ProvideEcouponingManagerFactory.create(builder.dataManagerDaggerModule));

    this.providePatchClientManagerProvider =
        DoubleCheck.<PatchClientManager>provider(DataManagerSingletonModule_ProvidePatchClientManagerFactory.create(builder.dataManagerSingletonModule));

    this.provideSubstitutionManagerProvider =
        DoubleCheck.<SubstitutionManager>provider(DataManagerSingletonModule_ProvideSubstitutionManagerFactory.create(builder.dataManagerSingletonModule));

    this.provideSyncServiceManagerProvider =
        DoubleCheck.<SyncServiceManager>provider(DataManagerSingletonModule_ProvideSyncServiceManagerFactory.create(builder.dataManagerSingletonModule));

    this.provideStoreManagerProvider =
        DoubleCheck.<StoreManager>provider(DataManagerSingletonModule_ProvideStoreManagerFactory.create(builder.dataManagerSingletonModule));

    this.provideStoreDaoProvider =
        DoubleCheck.<StoreDao>provider(DataManagerSingletonModule_ProvideStoreDaoFactory.create(builder.dataManagerSingletonModule));

    this.provideCartDaoProvider =
        DoubleCheck.<CartDao>provider(DataManagerSingletonModule_ProvideCartDaoFactory.create(builder.dataManagerSingletonModule));
  }

  /**
   * Each public inject method forwards to a private helper that sets the target's fields and
   * returns it. The return value is dropped here, because the caller already holds the instance.
   */
  @Override
  public void inject(CityManagerImpl cityManagerImpl) {
    injectCityManagerImpl(cityManagerImpl);
  }

  @Override
  public void inject(DriveWinManagerImpl driveWinManagerImpl) {
    injectDriveWinManagerImpl(driveWinManagerImpl);
  }

  @Override
  public void inject(ProductImageManagerImpl productImageManagerImpl) {
    injectProductImageManagerImpl(productImageManagerImpl);
  }

  @Override
  public void inject(AuchanDriveSearchManagerImpl auchanDriveSearchManagerImpl) {
    injectAuchanDriveSearchManagerImpl(auchanDriveSearchManagerImpl);
  }

  @Override
  public void inject(SubstitutionManagerImpl substitutionManagerImpl) {
    injectSubstitutionManagerImpl(substitutionManagerImpl);
  }

  @Override
  public void inject(SuggestionManagerImpl suggestionManagerImpl) {
    injectSuggestionManagerImpl(suggestionManagerImpl);
  }

  @Override
  public void inject(AuchanDrivePatchClientManagerImpl auchanDrivePatchClientManagerImpl) {
    injectAuchanDrivePatchClientManagerImpl(auchanDrivePatchClientManagerImpl);
  }

  @Override
  public void inject(PasswordManagerImpl passwordManagerImpl) {
    injectPasswordManagerImpl(passwordManagerImpl);
  }

  @Override
  public void inject(DriveWinDaoImpl driveWinDaoImpl) {
    injectDriveWinDaoImpl(driveWinDaoImpl);
  }

  @Override
  public void inject(StoreDaoImpl storeDaoImpl) {
    injectStoreDaoImpl(storeDaoImpl);
  }

  @Override
  public void inject(SuggestionDaoImpl suggestionDaoImpl) {
    injectSuggestionDaoImpl(suggestionDaoImpl);
  }

  @Override
  public void inject(SubstitutionDaoImpl substitutionDaoImpl) {
    injectSubstitutionDaoImpl(substitutionDaoImpl);
  }

  @Override
  public void inject(ChangePasswordAction changePasswordAction) {
    injectChangePasswordAction(changePasswordAction);
  }

  @Override
  public void inject(ProductImagesAction productImagesAction) {
    injectProductImagesAction(productImagesAction);
  }

  @Override
  public void inject(SearchAction searchActionImpl) {
    injectSearchAction(searchActionImpl);
  }

  @Override
  public void inject(SubstitutionAction substitutionActionImpl) {
    injectSubstitutionAction(substitutionActionImpl);
  }

  @Override
  public void inject(SubstitutionTokenAction substitutionTokenActionImpl) {
    injectSubstitutionTokenAction(substitutionTokenActionImpl);
  }

  @Override
  public void inject(SubstitutionWithCugAction substitutionWithCugActionImpl) {
    injectSubstitutionWithCugAction(substitutionWithCugActionImpl);
  }

  @Override
  public void inject(SuggestProductAction suggestProductActionImpl) {
    injectSuggestProductAction(suggestProductActionImpl);
  }

  @Override
  public void inject(AuchanDriveProductsActionImpl auchanDriveProductsActionImpl) {
    injectAuchanDriveProductsActionImpl(auchanDriveProductsActionImpl);
  }

  @Override
  public void inject(SortSearchT2SAction sortSearchT2SActionImpl) {
    injectSortSearchT2SAction(sortSearchT2SActionImpl);
  }

  @Override
  public void inject(SendMailAction sendMailAction) {
    injectSendMailAction(sendMailAction);
  }

  @Override
  public void inject(AuchanDriveSearchComparatorImpl auchanDriveSearchComparatorImpl) {
    injectAuchanDriveSearchComparatorImpl(auchanDriveSearchComparatorImpl);
  }

  @Override
  public void inject(PositionUpdater positionUpdater) {
    injectPositionUpdater(positionUpdater);
  }

  /**
   * Getters backed by a DoubleCheck provider return the same instance on every call for this
   * component. The first call creates the object and any cached dependencies its factory pulls in.
   */
  @Override
  public CartManager getCartManager() {
    return provideCartManagerProvider.get();
  }

  @Override
  public DatabaseManager getDatabaseManager() {
    return provideDatabaseManagerProvider.get();
  }

  @Override
  public EcouponingManager getEcouponingManager() {
    return provideEcouponingManagerProvider.get();
  }

  @Override
  public PatchClientManager getPatchClientManager() {
    return providePatchClientManagerProvider.get();
  }

  @Override
  public SubstitutionManager getSubstitutionManager() {
    return provideSubstitutionManagerProvider.get();
  }

  /**
   * No Provider field stands behind this getter. Each call asks the module's factory again, so
   * whether callers share one instance depends on the module.
   */
  @Override
  public MonetisationParametersManager getMonetisationParametersManager() {
    return DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory.proxyProvideMonetisationParametersManager(
        dataManagerDaggerModule);
  }

  @Override
  public RecommendationManager getRecommendationManager() {
    // Calls the static proxy each time instead of using provideRecommendationManagerProvider.
    // Instances obtained here are not the ones the patch client's lazy wrapper caches.
    return DataManagerDaggerModule_ProvideRecommendationManagerFactory.proxyProvideRecommendationManager(
        dataManagerDaggerModule);
  }

  @Override
  public SearchManager getSearchManager() {
    return provideSearchManagerProvider.get();
  }

  @Override
  public OrdersManager getOrdersManager() {
    // Uncached, like the other getters that call a static proxy with dataManagerDaggerModule.
    // Every call goes back to the module.
    return DataManagerDaggerModule_ProvideOrdersManagerFactory.proxyProvideOrdersManager(
        dataManagerDaggerModule);
  }

  @Override
  public SyncServiceManager getSyncServiceManager() {
    return provideSyncServiceManagerProvider.get();
  }

  @Override
  public StoreManager getStoreManager() {
    return provideStoreManagerProvider.get();
  }

  @Override
  public UserManager getUserManager() {
    return provideUserManagerProvider.get();
  }

  @Override
  public ListsManager getListsManager() {
    return DataManagerDaggerModule_ProvideListsManagerFactory.proxyProvideListsManager(
        dataManagerDaggerModule);
  }

  @Override
  public ArrayListManager getArrayListManager() {
    return provideArrayListManagerProvider.get();
  }

  @Override
  public StoreDao getStoreDao() {
    return provideStoreDaoProvider.get();
  }

  @Override
  public CartDao getCartDao() {
    return provideCartDaoProvider.get();
  }

  @Override
  public SearchDao getSearchDao() {
    return provideSearchDaoProvider.get();
  }

  @Override
  public Parser<UserSession> getLoginParser() {
    // The parser getters from here down to the add-products parser are all uncached. Each call
    // returns whatever the module's provide method yields.
    return DataManagerDaggerModule_ProvideLoginParserFactory.proxyProvideLoginParser(
        dataManagerDaggerModule);
  }

  @Override
  public Parser<Pair<UsableCoupon, List<UsedCoupon>>> getAddItemParser() {
    return DataManagerDaggerModule_ProvideAddItemParserFactory.proxyProvideAddItemParser(
        dataManagerDaggerModule);
  }

  @Override
  public Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> getGetCouponsParser() {
    return DataManagerDaggerModule_ProvideGetCouponsParserFactory.proxyProvideGetCouponsParser(
        dataManagerDaggerModule);
  }

  @Override
  public Parser<Pair<UnusedCoupon, List<UsedCoupon>>> getDeleteItemParser() {
    return DataManagerDaggerModule_ProvideDeleteItemParserFactory.proxyProvideDeleteItemParser(
        dataManagerDaggerModule);
  }

  @Override
  public Parser<MonetizationResponse> getHomeAdsBannerParser() {
    return DataManagerDaggerModule_ProvideHomeAdsBannerParserFactory.proxyProvideHomeAdsBannerParser(
        dataManagerDaggerModule);
  }

  @Override
  public Parser<Map<String, Integer>> getAddProductsParser() {
    return DataManagerDaggerModule_ProvideAddProductsParserFactory.proxyProvideAddProductsParser(
        dataManagerDaggerModule);
  }

  @Override
  public AddProductsAction getAddProductsAction() {
    // The action getters from here through the background image action go to the module on every
    // call. Repeated calls are not guaranteed to return the same action.
    return DataManagerDaggerModule_ProvideAddProductsActionFactory.proxyProvideAddProductsAction(
        dataManagerDaggerModule);
  }

  @Override
  public GetCartAction getGetCartAction() {
    return DataManagerDaggerModule_ProvideGetCartActionFactory.proxyProvideGetCartAction(
        dataManagerDaggerModule);
  }

  @Override
  public EmptyCartAction getEmptyCartAction() {
    return DataManagerDaggerModule_ProvideEmptyCartActionFactory.proxyProvideEmptyCartAction(
        dataManagerDaggerModule);
  }

  @Override
  public GetDiscountAction getGetDiscountAction() {
    return DataManagerDaggerModule_ProvideGetDiscountActionFactory.proxyProvideGetDiscountAction(
        dataManagerDaggerModule);
  }

  @Override
  public BackgroundImageAction getBackgroundImageAction() {
    return DataManagerDaggerModule_ProvideBackgroundImageActionFactory.proxyProvideBackgroundImageAction(
        dataManagerDaggerModule);
  }

  @Override
  public SQLRequest getSQLRequest() {
    // Backed by a DoubleCheck provider, so this returns the same SQLRequest that the store DAO
    // injection receives.
    return provideSQLRequestProvider.get();
  }

  @Override
  public AddProductsDelegate getAddProductsDelegate() {
    return DataManagerDaggerModule_ProvideAddProductsDelegateFactory.proxyProvideAddProductsDelegate(
        dataManagerDaggerModule);
  }

  @Override
  public RequestQueue getRequestQueue() {
    // Returns the shared queue that every action injected by this component also holds.
    return provideRequestQueueProvider.get();
  }

  @Override
  public Cart getCart() {
    // Uncached. Each call asks the module, so callers should not assume two calls return the same
    // cart object.
    return DataManagerDaggerModule_ProvideCartFactory.proxyProvideCart(dataManagerDaggerModule);
  }

  @Override
  public SearchComparator getSearchComparator() {
    // Goes through the static proxy, not provideSearchComparatorProvider. The search manager's
    // provider and this getter both create comparators through the module independently.
    return DataManagerDaggerModule_ProvideSearchComparatorFactory.proxyProvideSearchComparator(
        dataManagerDaggerModule);
  }

  /**
   * Calling get() here forces the cached database manager to be created, if no one has yet.
   * Injecting a DAO or manager can therefore trigger database setup.
   */
  private CityManagerImpl injectCityManagerImpl(CityManagerImpl instance) {
    CityManagerImpl_MembersInjector.injectDatabaseManager(instance, provideDatabaseManagerProvider.get());
    return instance;
  }

  /**
   * Hands over the shared DriveWin DAO. Its first creation happens on this get() if nothing else
   * has requested it.
   */
  private DriveWinManagerImpl injectDriveWinManagerImpl(DriveWinManagerImpl instance) {
    DriveWinManagerImpl_MembersInjector.injectMDriveWinDao(instance, provideDriveWinDaoProvider.get());
    return instance;
  }

  /**
   * The product images action goes in as a Provider, so the manager can obtain a new action per
   * request. The config comes from a separate static proxy call at injection time.
   */
  private ProductImageManagerImpl injectProductImageManagerImpl(ProductImageManagerImpl instance) {
    ProductImageManagerImpl_MembersInjector.injectProductImagesProvider(instance, provideProductImagesActionProvider);
    ProductImageManagerImpl_MembersInjector.injectConfig(instance, DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(dataManagerDaggerModule));
    return instance;
  }

  /**
   * Fields declared in the parent search manager class are set first, then the subclass's own
   * fields. The search DAO and shelves manager are shared instances. The comparator, search action
   * and sort action go in as Providers the manager calls later. The recommendation manager is
   * obtained once, here, through the uncached proxy.
   */
  private AuchanDriveSearchManagerImpl injectAuchanDriveSearchManagerImpl(AuchanDriveSearchManagerImpl instance) {
    SearchManagerImpl_MembersInjector.injectSearchDao(instance, provideSearchDaoProvider.get());
    SearchManagerImpl_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    SearchManagerImpl_MembersInjector.injectSearchComparatorProvider(instance, provideSearchComparatorProvider);
    AuchanDriveSearchManagerImpl_MembersInjector.injectRecommendationManager(instance, DataManagerDaggerModule_ProvideRecommendationManagerFactory.proxyProvideRecommendationManager(dataManagerDaggerModule));
    AuchanDriveSearchManagerImpl_MembersInjector.injectSearchActionProvider(instance, provideSearchActionProvider);
    AuchanDriveSearchManagerImpl_MembersInjector.injectSortSearchT2SActionProvider(instance, provideSortSearchT2SActionProvider);
    return instance;
  }

  /**
   * The three substitution actions go in as Providers, so each request can take a fresh action.
   * The search manager, shelves manager and substitution DAO are the component's shared instances.
   * The same search manager is also returned by getSearchManager.
   */
  private SubstitutionManagerImpl injectSubstitutionManagerImpl(SubstitutionManagerImpl instance) {
    SubstitutionManagerImpl_MembersInjector.injectGetSubstitutionAction(instance, provideSubstitutionActionProvider);
    SubstitutionManagerImpl_MembersInjector.injectGetSubstitutionWithCugAction(instance, provideSubstitutionWithCugActionProvider);
    SubstitutionManagerImpl_MembersInjector.injectGetSubstitutionTokenAction(instance, provideSubstitutionTokenActionProvider);
    SubstitutionManagerImpl_MembersInjector.injectSearchManager(instance, provideSearchManagerProvider.get());
    SubstitutionManagerImpl_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    SubstitutionManagerImpl_MembersInjector.injectSubstitutionDao(instance, provideSubstitutionDaoProvider.get());
    return instance;
  }

  /**
   * The DAO is shared, while the suggest-product action is supplied through its factory Provider
   * for per-use creation.
   */
  private SuggestionManagerImpl injectSuggestionManagerImpl(SuggestionManagerImpl instance) {
    SuggestionManagerImpl_MembersInjector.injectSuggestionDao(instance, provideSuggestionDaoProvider.get());
    SuggestionManagerImpl_MembersInjector.injectSuggestProductActionProvider(instance, provideSuggestProductActionProvider);
    return instance;
  }

  /**
   * The parent patch client class's fields are all set here. The user and recommendation managers
   * are wrapped in DoubleCheck.lazy, so neither is created until the patch client first calls
   * get(). After that, each Lazy returns the same object. The database manager, by contrast, is
   * fetched immediately, which creates it if needed.
   */
  private AuchanDrivePatchClientManagerImpl injectAuchanDrivePatchClientManagerImpl(AuchanDrivePatchClientManagerImpl instance) {
    PatchClientManagerImpl_MembersInjector.injectMContext(instance, DataManagerDaggerModule_ProvideContextFactory.proxyProvideContext(dataManagerDaggerModule));
    PatchClientManagerImpl_MembersInjector.injectConfig(instance, DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(dataManagerDaggerModule));
    PatchClientManagerImpl_MembersInjector.injectMuserManager(instance, DoubleCheck.lazy(provideUserManagerProvider));
    PatchClientManagerImpl_MembersInjector.injectRecommendationManager(instance, DoubleCheck.lazy(provideRecommendationManagerProvider));
    PatchClientManagerImpl_MembersInjector.injectMDatabaseManager(instance, provideDatabaseManagerProvider.get());
    return instance;
  }

  /**
   * Both password actions go in only as Providers. Nothing is created until the manager calls
   * get() on one of them.
   */
  private PasswordManagerImpl injectPasswordManagerImpl(PasswordManagerImpl instance) {
    PasswordManagerImpl_MembersInjector.injectSendMailActionProvider(instance, provideSendMailActionProvider);
    PasswordManagerImpl_MembersInjector.injectChangePasswordActionProvider(instance, provideChangePasswordActionProvider);
    return instance;
  }

  /**
   * Gives the DriveWin DAO the shared database manager. The DAO returned by
   * provideDriveWinDaoProvider does not pass through here unless the singleton module routes it
   * through inject.
   */
  private DriveWinDaoImpl injectDriveWinDaoImpl(DriveWinDaoImpl instance) {
    DriveWinDaoImpl_MembersInjector.injectMDatabaseManager(instance, provideDatabaseManagerProvider.get());
    return instance;
  }

  /**
   * Both values are this component's cached instances, so every store DAO injected here shares one
   * database manager and one SQLRequest with the rest of the graph.
   */
  private StoreDaoImpl injectStoreDaoImpl(StoreDaoImpl instance) {
    StoreDaoImpl_MembersInjector.injectDatabaseManager(instance, provideDatabaseManagerProvider.get());
    StoreDaoImpl_MembersInjector.injectSqlRequest(instance, provideSQLRequestProvider.get());
    return instance;
  }

  private SuggestionDaoImpl injectSuggestionDaoImpl(SuggestionDaoImpl instance) {
    SuggestionDaoImpl_MembersInjector.injectDatabaseManager(instance, provideDatabaseManagerProvider.get());
    return instance;
  }

  private SubstitutionDaoImpl injectSubstitutionDaoImpl(SubstitutionDaoImpl instance) {
    SubstitutionDaoImpl_MembersInjector.injectDatabaseManager(instance, provideDatabaseManagerProvider.get());
    return instance;
  }

  /**
   * The queue is the shared one. The parser is passed as a Provider from the password parser
   * factory, the same Provider SendMailAction receives.
   */
  private ChangePasswordAction injectChangePasswordAction(ChangePasswordAction instance) {
    ChangePasswordAction_MembersInjector.injectQueue(instance, provideRequestQueueProvider.get());
    ChangePasswordAction_MembersInjector.injectAuchanConfig(instance, DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(dataManagerDaggerModule));
    ChangePasswordAction_MembersInjector.injectParser(instance, providePasswordParserProvider);
    return instance;
  }

  /**
   * Sets two separate config members, each from its own static proxy call, plus a parser obtained
   * once from the module at injection time. The queue is the shared cached one.
   */
  private ProductImagesAction injectProductImagesAction(ProductImagesAction instance) {
    ProductImagesAction_MembersInjector.injectQueue(instance, provideRequestQueueProvider.get());
    ProductImagesAction_MembersInjector.injectConfig(instance, DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(dataManagerDaggerModule));
    ProductImagesAction_MembersInjector.injectParser(instance, DataManagerDaggerModule_ProvideProductImagesParserFactory.proxyProvideProductImagesParser(dataManagerDaggerModule));
    ProductImagesAction_MembersInjector.injectAuchanConfig(instance, DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(dataManagerDaggerModule));
    return instance;
  }

  /**
   * All three values go through the base action injector, so they land in fields declared by the
   * shared base class. The same three-step pattern repeats for every search-related action below.
   */
  private SearchAction injectSearchAction(SearchAction instance) {
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectAuchanConfig(instance, DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(dataManagerDaggerModule));
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Same base-class injection as SearchAction: shared queue, config from the module, and the
   * shared user manager.
   */
  private SubstitutionAction injectSubstitutionAction(SubstitutionAction instance) {
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectAuchanConfig(instance, DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(dataManagerDaggerModule));
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Same base-class injection as the other search-related actions.
   */
  private SubstitutionTokenAction injectSubstitutionTokenAction(
      SubstitutionTokenAction instance) {
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectAuchanConfig(instance, DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(dataManagerDaggerModule));
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Same base-class injection as the other search-related actions.
   */
  private SubstitutionWithCugAction injectSubstitutionWithCugAction(
      SubstitutionWithCugAction instance) {
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectAuchanConfig(instance, DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(dataManagerDaggerModule));
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * After the base-class fields, the subclass receives the suggest-product parser as a Provider,
   * so it can obtain a parser per response instead of holding one.
   */
  private SuggestProductAction injectSuggestProductAction(SuggestProductAction instance) {
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectAuchanConfig(instance, DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(dataManagerDaggerModule));
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    SuggestProductAction_MembersInjector.injectParser(instance, provideSuggestProductParserProvider);
    return instance;
  }

  /**
   * Injects three class levels in order: the base action class from the other base package, then
   * the add-products parent class, then this class. Each injector sets the members declared at its
   * own level, so the user manager, queue, config, context and parser are handed over at more than
   * one level. The origin and array-list managers are cached singletons. The config, context and
   * parser come from fresh static proxy calls each time.
   */
  private AuchanDriveProductsActionImpl injectAuchanDriveProductsActionImpl(
      AuchanDriveProductsActionImpl instance) {
    com.lanlevio.base.BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    com.lanlevio.base.BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    com.lanlevio.base.BaseAction_MembersInjector.injectConfig(instance, DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(dataManagerDaggerModule));
    AddProductsActionImplV2_MembersInjector.injectContext(instance, DataManagerDaggerModule_ProvideContextFactory.proxyProvideContext(dataManagerDaggerModule));
    AddProductsActionImplV2_MembersInjector.injectParser(instance, DataManagerDaggerModule_ProvideAddProductsParserFactory.proxyProvideAddProductsParser(dataManagerDaggerModule));
    AuchanDriveProductsActionImpl_MembersInjector.injectOriginManager(instance, provideAuchanDriveOriginManagerProvider.get());
    AuchanDriveProductsActionImpl_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    AuchanDriveProductsActionImpl_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    AuchanDriveProductsActionImpl_MembersInjector.injectConfig(instance, DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(dataManagerDaggerModule));
    AuchanDriveProductsActionImpl_MembersInjector.injectContext(instance, DataManagerDaggerModule_ProvideContextFactory.proxyProvideContext(dataManagerDaggerModule));
    AuchanDriveProductsActionImpl_MembersInjector.injectParser(instance, DataManagerDaggerModule_ProvideAddProductsParserFactory.proxyProvideAddProductsParser(dataManagerDaggerModule));
    AuchanDriveProductsActionImpl_MembersInjector.injectArrayListManager(instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Same base-class injection as the other search-related actions: shared queue, config from the
   * module, and the shared user manager.
   */
  private SortSearchT2SAction injectSortSearchT2SAction(SortSearchT2SAction instance) {
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectAuchanConfig(instance, DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(dataManagerDaggerModule));
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Mirrors ChangePasswordAction: the shared queue, a config from the module, and the same
   * password parser Provider.
   */
  private SendMailAction injectSendMailAction(SendMailAction instance) {
    SendMailAction_MembersInjector.injectQueue(instance, provideRequestQueueProvider.get());
    SendMailAction_MembersInjector.injectAuchanConfig(instance, DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(dataManagerDaggerModule));
    SendMailAction_MembersInjector.injectParser(instance, providePasswordParserProvider);
    return instance;
  }

  /**
   * Gives the comparator the cached top-cart manager, creating it on this call if nothing has yet.
   */
  private AuchanDriveSearchComparatorImpl injectAuchanDriveSearchComparatorImpl(
      AuchanDriveSearchComparatorImpl instance) {
    AuchanDriveSearchComparatorImpl_MembersInjector.injectTopCartManager(instance, provideTopCartManagerProvider.get());
    return instance;
  }

  /**
   * Only the context is set, taken from the module at injection time.
   */
  private PositionUpdater injectPositionUpdater(PositionUpdater instance) {
    PositionUpdater_MembersInjector.injectContext(instance, DataManagerDaggerModule_ProvideContextFactory.proxyProvideContext(dataManagerDaggerModule));
    return instance;
  }

  /**
   * Collects the two modules. Both setters reject null through Preconditions.checkNotNull, and
   * build() refuses to proceed unless both were set.
   */
  public static final class Builder {
    private DataManagerDaggerModule dataManagerDaggerModule;

    private DataManagerSingletonModule dataManagerSingletonModule;

    private Builder() {
    }

    /**
     * Checks the modules in a fixed order, so when both are missing the exception names the
     * per-request module first. Each successful call builds a new component with its own fresh
     * caches.
     */
    public DataManagerComponent build() {
      if (dataManagerDaggerModule == null) {
        throw new IllegalStateException(DataManagerDaggerModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerSingletonModule == null) {
        throw new IllegalStateException(DataManagerSingletonModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDataManagerComponent(this);
    }

    /**
     * checkNotNull throws at once on null, so a null module fails here rather than later in
     * build(). Setting the module again replaces the earlier value.
     */
    public Builder dataManagerDaggerModule(DataManagerDaggerModule dataManagerDaggerModule) {
      this.dataManagerDaggerModule = Preconditions.checkNotNull(dataManagerDaggerModule);
      return this;
    }

    /**
     * Same null rejection as the other setter. This module supplies most of the cached factories
     * wired in initialize.
     */
    public Builder dataManagerSingletonModule(DataManagerSingletonModule dataManagerSingletonModule) {
      this.dataManagerSingletonModule = Preconditions.checkNotNull(dataManagerSingletonModule);
      return this;
    }
  }
}
