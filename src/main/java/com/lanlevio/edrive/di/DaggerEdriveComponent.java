/*
 * Builds and holds the app's object graph from one module. The builder takes the module, and the
 * constructor turns each of the module's provide methods into a Provider field. The inject methods
 * then set dependencies on objects that were created elsewhere and handed in. Managers, DAOs, the
 * request queue and the SQL request that are wrapped in DoubleCheck are made on first use and then
 * shared by every caller of this component. Actions, parsers and a few managers come from the
 * module on each request. Injecting one object can force creation of the shared managers it reads
 * with get(), while lazy handles delay that until first use.
 */
package com.lanlevio.edrive.di;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.base.BaseDAO_MembersInjector;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.DatabaseManagerImpl;
import com.lanlevio.edrive.db.DatabaseManagerImpl_MembersInjector;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManagerImpl;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.CartManagerImpl;
import com.lanlevio.edrive.manager.cart.CartManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.cart.actions.AddProductsActionImplV1;
import com.lanlevio.edrive.manager.cart.actions.AddProductsActionImplV1_MembersInjector;
import com.lanlevio.edrive.manager.cart.actions.AddProductsActionImplV2;
import com.lanlevio.edrive.manager.cart.actions.AddProductsActionImplV2_MembersInjector;
import com.lanlevio.edrive.manager.cart.actions.EmptyCartAction;
import com.lanlevio.edrive.manager.cart.actions.EmptyCartAction_MembersInjector;
import com.lanlevio.edrive.manager.cart.actions.GetCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetCartAction_MembersInjector;
import com.lanlevio.edrive.manager.cart.actions.GetDiscountAction;
import com.lanlevio.edrive.manager.cart.actions.GetDiscountAction_MembersInjector;
import com.lanlevio.edrive.manager.cart.actions.SendCartAction;
import com.lanlevio.edrive.manager.cart.actions.SendCartAction_MembersInjector;
import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegateV1;
import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegateV1_MembersInjector;
import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegateV2;
import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegateV2_MembersInjector;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.cart.sql.CartDaoImpl;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManagerImpl;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.ecouponing.actions.AddItemAction;
import com.lanlevio.edrive.manager.ecouponing.actions.AddItemAction_MembersInjector;
import com.lanlevio.edrive.manager.ecouponing.actions.BasketIdAction;
import com.lanlevio.edrive.manager.ecouponing.actions.ChangeStoreAction;
import com.lanlevio.edrive.manager.ecouponing.actions.ChangeStoreAction_MembersInjector;
import com.lanlevio.edrive.manager.ecouponing.actions.CouponsAction;
import com.lanlevio.edrive.manager.ecouponing.actions.CouponsAction_MembersInjector;
import com.lanlevio.edrive.manager.ecouponing.actions.DeleteItemAction;
import com.lanlevio.edrive.manager.ecouponing.actions.DeleteItemAction_MembersInjector;
import com.lanlevio.edrive.manager.ecouponing.actions.EmptyBasketAction;
import com.lanlevio.edrive.manager.ecouponing.actions.ItemOfCouponsAction;
import com.lanlevio.edrive.manager.homepage.HomeManager;
import com.lanlevio.edrive.manager.homepage.HomeManagerImpl;
import com.lanlevio.edrive.manager.homepage.HomeManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.homepage.actions.HomepageAction;
import com.lanlevio.edrive.manager.homepage.actions.HomepageAction_MembersInjector;
import com.lanlevio.edrive.manager.lists.ListsManagerImpl;
import com.lanlevio.edrive.manager.lists.ListsManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.lists.actions.delete.DeletesListAction;
import com.lanlevio.edrive.manager.lists.actions.delete.DeletesListAction_MembersInjector;
import com.lanlevio.edrive.manager.lists.actions.edit.EditListAction;
import com.lanlevio.edrive.manager.lists.actions.edit.EditListAction_MembersInjector;
import com.lanlevio.edrive.manager.lists.actions.get.GetDetailOfListsAction;
import com.lanlevio.edrive.manager.lists.actions.get.GetDetailOfListsAction_MembersInjector;
import com.lanlevio.edrive.manager.lists.actions.get.GetListOfListsAction;
import com.lanlevio.edrive.manager.lists.actions.get.GetListOfListsAction_MembersInjector;
import com.lanlevio.edrive.manager.lists.actions.save.SaveAsListAction;
import com.lanlevio.edrive.manager.lists.actions.save.SaveAsListAction_MembersInjector;
import com.lanlevio.edrive.manager.lists.sql.ListsDao;
import com.lanlevio.edrive.manager.lists.sql.ListsDaoImpl;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManagerImpl;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.monetisation.MonetizationManagerImpl;
import com.lanlevio.edrive.manager.monetisation.MonetizationManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.monetisation.actions.MonetizationAction;
import com.lanlevio.edrive.manager.monetisation.actions.MonetizationAction_MembersInjector;
import com.lanlevio.edrive.manager.orders.OrdersManagerImpl;
import com.lanlevio.edrive.manager.orders.OrdersManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.orders.actions.GetDetailOfOrdersAction;
import com.lanlevio.edrive.manager.orders.actions.GetDetailOfOrdersAction_MembersInjector;
import com.lanlevio.edrive.manager.orders.actions.GetListOfOrdersAction;
import com.lanlevio.edrive.manager.orders.actions.GetListOfOrdersAction_MembersInjector;
import com.lanlevio.edrive.manager.orders.parsers.GetDetailOfOrdersParser;
import com.lanlevio.edrive.manager.orders.parsers.GetDetailOfOrdersParser_MembersInjector;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;
import com.lanlevio.edrive.manager.orders.sql.OrderDaoImpl;
import com.lanlevio.edrive.manager.orders.sql.OrderDaoImpl_MembersInjector;
import com.lanlevio.edrive.manager.recommendation.RecommendationManagerImpl;
import com.lanlevio.edrive.manager.recommendation.RecommendationManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.recommendation.actions.RecommendedProductsAction;
import com.lanlevio.edrive.manager.recommendation.actions.UserRankingAction;
import com.lanlevio.edrive.manager.recommendation.actions.UserRankingAction_MembersInjector;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.search.SearchManagerImpl;
import com.lanlevio.edrive.manager.search.SearchManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.search.sql.SearchDaoImpl;
import com.lanlevio.edrive.manager.search.sql.SearchDaoImpl_MembersInjector;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManagerImpl;
import com.lanlevio.edrive.manager.shelves.ShelvesManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.shelves.actions.StockoutAction;
import com.lanlevio.edrive.manager.shelves.actions.StockoutAction_MembersInjector;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDao;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDaoImpl;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDaoImpl_MembersInjector;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.StoreManagerImpl;
import com.lanlevio.edrive.manager.store.StoreManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.store.actions.NextSlotAction;
import com.lanlevio.edrive.manager.store.actions.NextSlotAction_MembersInjector;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.store.sql.StoreDaoImpl;
import com.lanlevio.edrive.manager.store.sql.StoreDaoImpl_MembersInjector;
import com.lanlevio.edrive.manager.t2sell.T2SellTrackingActionImpl;
import com.lanlevio.edrive.manager.t2sell.T2SellTrackingActionImpl_MembersInjector;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.topcart.TopCartManagerImpl;
import com.lanlevio.edrive.manager.topcart.TopCartManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.topcart.actions.TopCartAction;
import com.lanlevio.edrive.manager.topcart.actions.TopCartAction_MembersInjector;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDao;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDaoImpl;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserManagerImpl;
import com.lanlevio.edrive.manager.user.UserManagerImpl_MembersInjector;
import com.lanlevio.edrive.manager.user.actions.BackgroundImageActionImpl;
import com.lanlevio.edrive.manager.user.actions.BackgroundImageActionImpl_MembersInjector;
import com.lanlevio.edrive.manager.user.actions.LoginActionImpl;
import com.lanlevio.edrive.manager.user.actions.LoginActionImpl_MembersInjector;
import com.lanlevio.edrive.manager.user.actions.UpdateUserAction;
import com.lanlevio.edrive.manager.user.actions.UpdateUserAction_MembersInjector;
import com.lanlevio.edrive.manager.user.sql.UserDao;
import com.lanlevio.edrive.manager.user.sql.UserDaoImpl;
import com.lanlevio.edrive.manager.youmiam.actions.YoumiamAction;
import com.lanlevio.edrive.manager.youmiam.actions.YoumiamAction_MembersInjector;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManager;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManagerImpl;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManagerImpl_MembersInjector;
import com.lanlevio.edrive.synchro.DataSyncService;
import com.lanlevio.edrive.synchro.DataSyncService_MembersInjector;
import com.lanlevio.edrive.synchro.SyncService;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.SyncServiceManagerImpl;
import com.lanlevio.edrive.synchro.SyncServiceManagerImpl_MembersInjector;
import com.lanlevio.edrive.synchro.SyncService_MembersInjector;
import com.lanlevio.edrive.synchro.SynchroManager;
import com.lanlevio.edrive.synchro.SynchroManagerImpl;
import com.lanlevio.edrive.synchro.SynchroManagerImpl_MembersInjector;
import com.lanlevio.edrive.synchro.UserSyncService;
import com.lanlevio.edrive.synchro.UserSyncService_MembersInjector;
import com.lanlevio.patchclient.PatchClientManager;
import com.lanlevio.patchclient.PatchClientManagerImpl;
import com.lanlevio.patchclient.PatchClientManagerImpl_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance keeps its own DoubleCheck caches, so a second component built through the builder
 * starts with none of the first one's shared objects. Whether the module itself returns the same
 * objects to both components is up to the module. Every method reads fields that initialize sets
 * once in the constructor and never reassigns.
 */
public final class DaggerEdriveComponent implements EdriveComponent {
  /**
   * Shared network queue. Every action injector passes this same instance to the action's base
   * members, so all actions send through one queue. getRequestQueue returns the same object.
   */
  private Provider<RequestQueue> provideRequestQueueProvider;

  /**
   * Scoped user DAO. The component only hands it out through getUserDao; no injector in this class
   * reads it.
   */
  private Provider<UserDao> provideUserDaoProvider;

  /**
   * Scoped user manager, the dependency requested most often here. Every action's base members and
   * several managers and services receive this one instance. PatchClientManagerImpl is the
   * exception: it gets a lazy handle that resolves to this same object.
   */
  private Provider<UserManager> provideUserManagerProvider;

  /**
   * Scoped SQL request object, shared by DatabaseManagerImpl and by the order, search, shelves and
   * store DAOs. Its first get() during any of those injections creates it.
   */
  private Provider<SQLRequest> provideSQLRequestProvider;

  /**
   * Scoped database manager. It is given to every DAO through the base DAO injector and to the
   * shelves, user and patch client managers. getDatabaseManager returns the same instance.
   */
  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  /**
   * The module is kept because the injectors call static proxy methods on it directly for values
   * that have no Provider field here, such as the context, the drive config, parsers, the alarm
   * manager and the monetisation parameters manager. Each such call asks the module again; this
   * component caches none of those results.
   */
  private EdriveDaggerModule edriveDaggerModule;

  /**
   * Scoped cart DAO. Only CartManagerImpl receives it.
   */
  private Provider<CartDao> provideCartDaoProvider;

  /**
   * Unscoped factory for cart objects. The factory itself, not one cart, goes to CartManagerImpl,
   * which can then ask for a new cart each time it calls get().
   */
  private EdriveDaggerModule_ProvideCartFactory provideCartProvider;

  /**
   * Scoped shelves manager, the manager most widely shared in this graph. The cart, home, lists,
   * monetization, recommendation, search and top cart managers receive it, as do UpdateUserAction,
   * OrderDaoImpl and GetDetailOfOrdersParser.
   */
  private Provider<ShelvesManager> provideShelvesManagerProvider;

  /**
   * Scoped ecouponing manager. The cart manager only reaches it through a lazy handle, so building
   * the cart manager does not build this.
   */
  private Provider<EcouponingManager> provideEcouponingManagerProvider;

  /**
   * Fields typed as a module factory, not as Provider, are unwrapped. Each get() on them goes to
   * the module method again, so a manager handed one of these gets a fresh action per call unless
   * the module returns a cached one.
   */
  private EdriveDaggerModule_ProvideGetCartActionFactory provideGetCartActionProvider;

  private EdriveDaggerModule_ProvideAddProductsActionFactory provideAddProductsActionProvider;

  private EdriveDaggerModule_ProvideEmptyCartActionFactory provideEmptyCartActionProvider;

  private EdriveDaggerModule_ProvideAddProductsDelegateFactory provideAddProductsDelegateProvider;

  private EdriveDaggerModule_ProvideGetDiscountActionFactory provideGetDiscountActionProvider;

  /**
   * This factory and the six after it feed EcouponingManagerImpl. Each is passed as a provider, so
   * the manager can pull one action per request rather than hold a single action.
   */
  private EdriveDaggerModule_ProvideItemOfCouponsActionFactory provideItemOfCouponsActionProvider;

  private EdriveDaggerModule_ProvideBasketIdActionFactory provideBasketIdActionProvider;

  private EdriveDaggerModule_ProvideCouponsActionFactory provideCouponsActionProvider;

  private EdriveDaggerModule_ProvideChangeStoreActionFactory provideChangeStoreActionProvider;

  private EdriveDaggerModule_ProvideAddItemActionFactory provideAddItemActionProvider;

  private EdriveDaggerModule_ProvideDeleteItemActionFactory provideDeleteItemActionProvider;

  private EdriveDaggerModule_ProvideEmptyBasketActionFactory provideEmptyBasketActionProvider;

  /**
   * Scoped cart manager. The ecouponing and home managers, the discount, coupon, change-store and
   * update-user actions, and both add-products delegates receive this one instance. The user
   * manager instead reaches it through a lazy handle.
   */
  private Provider<CartManager> provideCartManagerProvider;

  private EdriveDaggerModule_ProvideHomepageActionFactory provideHomepageActionProvider;

  /**
   * Scoped top cart manager. The home manager and UpdateUserAction get it eagerly; the user
   * manager reads it lazily.
   */
  private Provider<TopCartManager> provideTopCartManagerProvider;

  private Provider<HomeManager> provideHomeManagerProvider;

  /**
   * Lists manager factory that is not wrapped in DoubleCheck, unlike most managers here. The user
   * manager's lazy handle over it keeps whatever its first get() returns, but UpdateUserAction
   * bypasses this field and calls the module directly.
   */
  private EdriveDaggerModule_ProvideListsManagerFactory provideListsManagerProvider;

  /**
   * Scoped lists DAO, given only to ListsManagerImpl.
   */
  private Provider<ListsDao> provideListsDaoProvider;

  private EdriveDaggerModule_ProvideEditListActionFactory provideEditListActionProvider;

  private EdriveDaggerModule_ProvideSaveAsListActionFactory provideSaveAsListActionProvider;

  private EdriveDaggerModule_ProvideDeletesListActionFactory provideDeletesListActionProvider;

  private EdriveDaggerModule_ProvideGetDetailOfListsActionFactory provideGetDetailOfListsActionProvider;

  private EdriveDaggerModule_ProvideGetListOfListsActionFactory provideGetListOfListsActionProvider;

  /**
   * Action factory for MonetizationManagerImpl. It pairs with the parameter action factory below,
   * and both are passed as providers.
   */
  private EdriveDaggerModule_ProvideMonetizationActionFactory provideMonetizationActionProvider;

  private EdriveDaggerModule_ProvideParamActionFactory provideParamActionProvider;

  /**
   * Scoped store manager. The monetization manager and UpdateUserAction both get this instance.
   */
  private Provider<StoreManager> provideStoreManagerProvider;

  /**
   * Unscoped orders manager factory. It behaves like the lists manager factory above: cached only
   * inside the lazy handle that wraps it.
   */
  private EdriveDaggerModule_ProvideOrdersManagerFactory provideOrdersManagerProvider;

  /**
   * Scoped order DAO, given only to OrdersManagerImpl.
   */
  private Provider<OrderDao> provideOrderDaoProvider;

  private EdriveDaggerModule_ProvideGetListOfOrdersActionFactory provideGetListOfOrdersActionProvider;

  private EdriveDaggerModule_ProvideGetDetailOfOrdersActionFactory provideGetDetailOfOrdersActionProvider;

  /**
   * Unscoped recommendation manager factory. It is only read through the patch client manager's
   * lazy handle, which keeps the first result for that one handle.
   */
  private EdriveDaggerModule_ProvideRecommendationManagerFactory provideRecommendationManagerProvider;

  private EdriveDaggerModule_ProvideRecommendedProductsActionFactory provideRecommendedProductsActionProvider;

  private EdriveDaggerModule_ProvideUserRankingActionFactory provideUserRankingActionProvider;

  /**
   * Scoped search DAO, given only to SearchManagerImpl.
   */
  private Provider<SearchDao> provideSearchDaoProvider;

  /**
   * Unscoped comparator factory. It is handed to the search manager as a provider, so each get()
   * can yield a new comparator.
   */
  private EdriveDaggerModule_ProvideSearchComparatorFactory provideSearchComparatorProvider;

  private Provider<SearchManager> provideSearchManagerProvider;

  /**
   * Scoped shelves DAO, given only to ShelvesManagerImpl.
   */
  private Provider<ShelvesDao> provideShelvesDaoProvider;

  private EdriveDaggerModule_ProvideStockoutActionFactory provideStockoutActionProvider;

  /**
   * Scoped store DAO, given only to StoreManagerImpl.
   */
  private Provider<StoreDao> provideStoreDaoProvider;

  private EdriveDaggerModule_ProvideNextSlotActionFactory provideNextSlotActionProvider;

  /**
   * Scoped top cart DAO, given only to TopCartManagerImpl.
   */
  private Provider<TopCartDao> provideTopCartDaoProvider;

  private EdriveDaggerModule_ProvideTopCartActionFactory provideTopCartActionProvider;

  /**
   * Scoped manager that only the user manager reaches, through a lazy handle.
   */
  private Provider<YoumiamManager> provideYoumiamManagerProvider;

  /**
   * Unscoped login action factory, passed as a provider to UserManagerImpl. The update-user
   * factory below is passed the same way.
   */
  private EdriveDaggerModule_ProvideLoginActionFactory provideLoginActionProvider;

  private EdriveDaggerModule_ProvideUpdateUserFactory provideUpdateUserProvider;

  /**
   * Scoped patch client manager, given eagerly to SynchroManagerImpl.
   */
  private Provider<PatchClientManager> providePathClientManagerProvider;

  /**
   * Scoped synchro manager, shared by DataSyncService and SyncService.
   */
  private Provider<SynchroManager> provideSynchroManagerProvider;

  /**
   * Scoped sync service manager. All three sync services receive it, and getSyncServiceManager
   * exposes it.
   */
  private Provider<SyncServiceManager> provideSyncServiceManagerProvider;

  /**
   * Scoped array list manager, shared by SyncService and AddProductsDelegateV2. Its own inject
   * method sets nothing.
   */
  private Provider<ArrayListManager> provideArrayListManagerProvider;

  /**
   * Unscoped action factory, passed as a provider to the manager declared above it.
   */
  private EdriveDaggerModule_ProvideYoumiamActionFactory provideYoumiamActionProvider;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing module
   * before this runs.
   */
  private DaggerEdriveComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty builder on each call. The module must be set on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wraps factories; no dependency object is created here, and the first one appears on some
   * later get(). Every factory takes just the module, so the order of these assignments does not
   * affect correctness. A factory that took another field's provider as an argument would have to
   * come after that field is assigned, or it would capture null.
   */
  private void initialize(final Builder builder) {

    // Copied before the providers are built so that later proxy calls in the injectors always have
    // the module.
    this.edriveDaggerModule = builder.edriveDaggerModule;

    // DoubleCheck.provider makes a provider that runs the factory on its first get() and keeps the
    // result; later gets return that object. For example, two calls to getRequestQueue run the
    // module method once and return the same queue both times.
    this.provideRequestQueueProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideRequestQueueFactory.create(builder.edriveDaggerModule));

    this.provideUserDaoProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideUserDaoFactory.create(builder.edriveDaggerModule));

    this.provideUserManagerProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideUserManagerFactory.create(builder.edriveDaggerModule));

    this.provideSQLRequestProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideSQLRequestFactory.create(builder.edriveDaggerModule));

    this.provideDatabaseManagerProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideDatabaseManagerFactory.create(builder.edriveDaggerModule));

    this.provideCartDaoProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideCartDaoFactory.create(builder.edriveDaggerModule));

    // Left unwrapped on purpose, like every field declared with a factory type. Each get() returns
    // whatever the module's cart method returns at that moment.
    this.provideCartProvider =
        EdriveDaggerModule_ProvideCartFactory.create(builder.edriveDaggerModule);

    this.provideShelvesManagerProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideShelvesManagerFactory.create(builder.edriveDaggerModule));

    this.provideEcouponingManagerProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideEcouponingManagerFactory.create(builder.edriveDaggerModule));

    // From here the unscoped action factories are created one after another. Being plain
    // factories, each costs one object at construction and nothing more until get().
    this.provideGetCartActionProvider =
        EdriveDaggerModule_ProvideGetCartActionFactory.create(builder.edriveDaggerModule);

    this.provideAddProductsActionProvider =
        EdriveDaggerModule_ProvideAddProductsActionFactory.create(builder.edriveDaggerModule);

    this.provideEmptyCartActionProvider =
        EdriveDaggerModule_ProvideEmptyCartActionFactory.create(builder.edriveDaggerModule);

    this.provideAddProductsDelegateProvider =
        EdriveDaggerModule_ProvideAddProductsDelegateFactory.create(builder.edriveDaggerModule);

    this.provideGetDiscountActionProvider =
        EdriveDaggerModule_ProvideGetDiscountActionFactory.create(builder.edriveDaggerModule);

    this.provideItemOfCouponsActionProvider =
        EdriveDaggerModule_ProvideItemOfCouponsActionFactory.create(builder.edriveDaggerModule);

    this.provideBasketIdActionProvider =
        EdriveDaggerModule_ProvideBasketIdActionFactory.create(builder.edriveDaggerModule);

    this.provideCouponsActionProvider =
        EdriveDaggerModule_ProvideCouponsActionFactory.create(builder.edriveDaggerModule);

    this.provideChangeStoreActionProvider =
        EdriveDaggerModule_ProvideChangeStoreActionFactory.create(builder.edriveDaggerModule);

    this.provideAddItemActionProvider =
        EdriveDaggerModule_ProvideAddItemActionFactory.create(builder.edriveDaggerModule);

    this.provideDeleteItemActionProvider =
        EdriveDaggerModule_ProvideDeleteItemActionFactory.create(builder.edriveDaggerModule);

    this.provideEmptyBasketActionProvider =
        EdriveDaggerModule_ProvideEmptyBasketActionFactory.create(builder.edriveDaggerModule);

    // Wrapped like the other shared managers, so the cart manager is created once, by whichever
    // injection or lazy handle calls get() first.
    this.provideCartManagerProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideCartManagerFactory.create(builder.edriveDaggerModule));

    this.provideHomepageActionProvider =
        EdriveDaggerModule_ProvideHomepageActionFactory.create(builder.edriveDaggerModule);

    this.provideTopCartManagerProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideTopCartManagerFactory.create(builder.edriveDaggerModule));

    this.provideHomeManagerProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideHomeManagerFactory.create(builder.edriveDaggerModule));

    // Plain factory, so this component never caches the lists manager itself. Only a lazy handle
    // built on it remembers a result.
    this.provideListsManagerProvider =
        EdriveDaggerModule_ProvideListsManagerFactory.create(builder.edriveDaggerModule);

    this.provideListsDaoProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideListsDaoFactory.create(builder.edriveDaggerModule));

    this.provideEditListActionProvider =
        EdriveDaggerModule_ProvideEditListActionFactory.create(builder.edriveDaggerModule);

    this.provideSaveAsListActionProvider =
        EdriveDaggerModule_ProvideSaveAsListActionFactory.create(builder.edriveDaggerModule);

    this.provideDeletesListActionProvider =
        EdriveDaggerModule_ProvideDeletesListActionFactory.create(builder.edriveDaggerModule);

    this.provideGetDetailOfListsActionProvider =
        EdriveDaggerModule_ProvideGetDetailOfListsActionFactory.create(builder.edriveDaggerModule);

    this.provideGetListOfListsActionProvider =
        EdriveDaggerModule_ProvideGetListOfListsActionFactory.create(builder.edriveDaggerModule);

    this.provideMonetizationActionProvider =
        EdriveDaggerModule_ProvideMonetizationActionFactory.create(builder.edriveDaggerModule);

    this.provideParamActionProvider =
        EdriveDaggerModule_ProvideParamActionFactory.create(builder.edriveDaggerModule);

    this.provideStoreManagerProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideStoreManagerFactory.create(builder.edriveDaggerModule));

    // Same treatment as the lists manager: not wrapped, so its only caching is inside the lazy
    // handle in the user manager's injection.
    this.provideOrdersManagerProvider =
        EdriveDaggerModule_ProvideOrdersManagerFactory.create(builder.edriveDaggerModule);

    this.provideOrderDaoProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideOrderDaoFactory.create(builder.edriveDaggerModule));

    this.provideGetListOfOrdersActionProvider =
        EdriveDaggerModule_ProvideGetListOfOrdersActionFactory.create(builder.edriveDaggerModule);

    this.provideGetDetailOfOrdersActionProvider =
        EdriveDaggerModule_ProvideGetDetailOfOrdersActionFactory.create(builder.edriveDaggerModule);

    // Plain factory. The patch client manager's lazy handle is the only place it is read.
    this.provideRecommendationManagerProvider =
        EdriveDaggerModule_ProvideRecommendationManagerFactory.create(builder.edriveDaggerModule);

    // Plain factory; it is created here but nothing in this class reads the field.
    // RecommendedProductsAction is injected with base members only.
    this.provideRecommendedProductsActionProvider =
        EdriveDaggerModule_ProvideRecommendedProductsActionFactory.create(
            builder.edriveDaggerModule);

    this.provideUserRankingActionProvider =
        EdriveDaggerModule_ProvideUserRankingActionFactory.create(builder.edriveDaggerModule);

    this.provideSearchDaoProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideSearchDaoFactory.create(builder.edriveDaggerModule));

    // Plain factory, so the search manager's provider can hand out a new comparator on each get().
    this.provideSearchComparatorProvider =
        EdriveDaggerModule_ProvideSearchComparatorFactory.create(builder.edriveDaggerModule);

    this.provideSearchManagerProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideSearchManagerFactory.create(builder.edriveDaggerModule));

    this.provideShelvesDaoProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideShelvesDaoFactory.create(builder.edriveDaggerModule));

    this.provideStockoutActionProvider =
        EdriveDaggerModule_ProvideStockoutActionFactory.create(builder.edriveDaggerModule);

    this.provideStoreDaoProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideStoreDaoFactory.create(builder.edriveDaggerModule));

    this.provideNextSlotActionProvider =
        EdriveDaggerModule_ProvideNextSlotActionFactory.create(builder.edriveDaggerModule);

    this.provideTopCartDaoProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideTopCartDaoFactory.create(builder.edriveDaggerModule));

    this.provideTopCartActionProvider =
        EdriveDaggerModule_ProvideTopCartActionFactory.create(builder.edriveDaggerModule);

    this.provideYoumiamManagerProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideYoumiamManagerFactory.create(builder.edriveDaggerModule));

    this.provideLoginActionProvider =
        EdriveDaggerModule_ProvideLoginActionFactory.create(builder.edriveDaggerModule);

    this.provideUpdateUserProvider =
        EdriveDaggerModule_ProvideUpdateUserFactory.create(builder.edriveDaggerModule);

    // Field name and factory name are kept as written. The instance is shared like the other
    // managers.
    this.providePathClientManagerProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvidePathClientManagerFactory.create(builder.edriveDaggerModule));

    this.provideSynchroManagerProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideSynchroManagerFactory.create(builder.edriveDaggerModule));

    this.provideSyncServiceManagerProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideSyncServiceManagerFactory.create(builder.edriveDaggerModule));

    this.provideArrayListManagerProvider =
        DoubleCheck.provider(
            EdriveDaggerModule_ProvideArrayListManagerFactory.create(builder.edriveDaggerModule));

    // Last field to be set. After this, every Provider field is non-null and every inject method
    // can run.
    this.provideYoumiamActionProvider =
        EdriveDaggerModule_ProvideYoumiamActionFactory.create(builder.edriveDaggerModule);
  }

  /**
   * Each public inject delegates to a private injector that sets the instance's fields and returns
   * it. The return value is dropped here, so callers see only the side effects.
   */
  @Override
  public void inject(DatabaseManagerImpl instance) {
    injectDatabaseManagerImpl(instance);
  }

  @Override
  public void inject(CartManagerImpl instance) {
    injectCartManagerImpl(instance);
  }

  @Override
  public void inject(EcouponingManagerImpl instance) {
    injectEcouponingManagerImpl(instance);
  }

  @Override
  public void inject(HomeManagerImpl instance) {
    injectHomeManagerImpl(instance);
  }

  @Override
  public void inject(ListsManagerImpl instance) {
    injectListsManagerImpl(instance);
  }

  @Override
  public void inject(MonetisationParametersManagerImpl instance) {
    injectMonetisationParametersManagerImpl(instance);
  }

  @Override
  public void inject(MonetizationManagerImpl instance) {
    injectMonetizationManagerImpl(instance);
  }

  @Override
  public void inject(OrdersManagerImpl instance) {
    injectOrdersManagerImpl(instance);
  }

  @Override
  public void inject(RecommendationManagerImpl instance) {
    injectRecommendationManagerImpl(instance);
  }

  @Override
  public void inject(SearchManagerImpl instance) {
    injectSearchManagerImpl(instance);
  }

  @Override
  public void inject(ShelvesManagerImpl instance) {
    injectShelvesManagerImpl(instance);
  }

  @Override
  public void inject(StoreManagerImpl instance) {
    injectStoreManagerImpl(instance);
  }

  @Override
  public void inject(TopCartManagerImpl instance) {
    injectTopCartManagerImpl(instance);
  }

  @Override
  public void inject(BackgroundImageActionImpl instance) {
    injectBackgroundImageActionImpl(instance);
  }

  @Override
  public void inject(UserManagerImpl instance) {
    injectUserManagerImpl(instance);
  }

  @Override
  public void inject(SynchroManagerImpl instance) {
    injectSynchroManagerImpl(instance);
  }

  @Override
  public void inject(SyncServiceManagerImpl instance) {
    injectSyncServiceManagerImpl(instance);
  }

  @Override
  public void inject(PatchClientManagerImpl instance) {
    injectPatchClientManagerImpl(instance);
  }

  @Override
  public void inject(YoumiamManagerImpl instance) {
    injectYoumiamManagerImpl(instance);
  }

  @Override
  public void inject(AddProductsActionImplV1 instance) {
    injectAddProductsActionImplV1(instance);
  }

  @Override
  public void inject(AddProductsActionImplV2 instance) {
    injectAddProductsActionImplV2(instance);
  }

  @Override
  public void inject(EmptyCartAction instance) {
    injectEmptyCartAction(instance);
  }

  @Override
  public void inject(GetCartAction instance) {
    injectGetCartAction(instance);
  }

  @Override
  public void inject(GetDiscountAction instance) {
    injectGetDiscountAction(instance);
  }

  @Override
  public void inject(SendCartAction instance) {
    injectSendCartAction(instance);
  }

  @Override
  public void inject(AddItemAction instance) {
    injectAddItemAction(instance);
  }

  @Override
  public void inject(BasketIdAction instance) {
    injectBasketIdAction(instance);
  }

  @Override
  public void inject(ChangeStoreAction instance) {
    injectChangeStoreAction(instance);
  }

  @Override
  public void inject(CouponsAction instance) {
    injectCouponsAction(instance);
  }

  @Override
  public void inject(DeleteItemAction instance) {
    injectDeleteItemAction(instance);
  }

  @Override
  public void inject(EmptyBasketAction instance) {
    injectEmptyBasketAction(instance);
  }

  @Override
  public void inject(ItemOfCouponsAction instance) {
    injectItemOfCouponsAction(instance);
  }

  @Override
  public void inject(HomepageAction instance) {
    injectHomepageAction(instance);
  }

  @Override
  public void inject(DeletesListAction instance) {
    injectDeletesListAction(instance);
  }

  @Override
  public void inject(GetDetailOfListsAction instance) {
    injectGetDetailOfListsAction(instance);
  }

  @Override
  public void inject(GetListOfListsAction instance) {
    injectGetListOfListsAction(instance);
  }

  @Override
  public void inject(SaveAsListAction instance) {
    injectSaveAsListAction(instance);
  }

  @Override
  public void inject(MonetizationAction instance) {
    injectMonetizationAction(instance);
  }

  @Override
  public void inject(GetListOfOrdersAction instance) {
    injectGetListOfOrdersAction(instance);
  }

  @Override
  public void inject(GetDetailOfOrdersAction instance) {
    injectGetDetailOfOrdersAction(instance);
  }

  @Override
  public void inject(RecommendedProductsAction instance) {
    injectRecommendedProductsAction(instance);
  }

  @Override
  public void inject(UserRankingAction instance) {
    injectUserRankingAction(instance);
  }

  @Override
  public void inject(StockoutAction instance) {
    injectStockoutAction(instance);
  }

  @Override
  public void inject(NextSlotAction instance) {
    injectNextSlotAction(instance);
  }

  @Override
  public void inject(T2SellTrackingActionImpl instance) {
    injectT2SellTrackingActionImpl(instance);
  }

  @Override
  public void inject(TopCartAction instance) {
    injectTopCartAction(instance);
  }

  @Override
  public void inject(LoginActionImpl instance) {
    injectLoginActionImpl(instance);
  }

  @Override
  public void inject(UpdateUserAction instance) {
    injectUpdateUserAction(instance);
  }

  @Override
  public void inject(EditListAction instance) {
    injectEditListAction(instance);
  }

  @Override
  public void inject(YoumiamAction instance) {
    injectYoumiamAction(instance);
  }

  @Override
  public void inject(CartDaoImpl instance) {
    injectCartDaoImpl(instance);
  }

  @Override
  public void inject(ListsDaoImpl instance) {
    injectListsDaoImpl(instance);
  }

  @Override
  public void inject(OrderDaoImpl instance) {
    injectOrderDaoImpl(instance);
  }

  @Override
  public void inject(SearchDaoImpl instance) {
    injectSearchDaoImpl(instance);
  }

  @Override
  public void inject(ShelvesDaoImpl instance) {
    injectShelvesDaoImpl(instance);
  }

  @Override
  public void inject(StoreDaoImpl instance) {
    injectStoreDaoImpl(instance);
  }

  @Override
  public void inject(TopCartDaoImpl instance) {
    injectTopCartDaoImpl(instance);
  }

  @Override
  public void inject(DataSyncService instance) {
    injectDataSyncService(instance);
  }

  @Override
  public void inject(SyncService instance) {
    injectSyncService(instance);
  }

  @Override
  public void inject(UserSyncService instance) {
    injectUserSyncService(instance);
  }

  @Override
  public void inject(AddProductsDelegateV1 instance) {
    injectAddProductsDelegateV1(instance);
  }

  @Override
  public void inject(AddProductsDelegateV2 instance) {
    injectAddProductsDelegateV2(instance);
  }

  @Override
  public void inject(GetDetailOfOrdersParser instance) {
    injectGetDetailOfOrdersParser(instance);
  }

  /**
   * Sets nothing on the instance. Injecting it leaves the object unchanged, and the scoped array
   * list manager provider is untouched.
   */
  @Override
  public void inject(ArrayListManagerImpl instance) {}

  /**
   * Sets nothing on the instance, like the array list manager's inject above.
   */
  @Override
  public void inject(UserDaoImpl instance) {}

  /**
   * Returns the shared sync service manager. The first call from anywhere creates it, and later
   * calls return that object.
   */
  @Override
  public SyncServiceManager getSyncServiceManager() {
    return provideSyncServiceManagerProvider.get();
  }

  @Override
  public HomeManager getHomeManager() {
    // Creates the home manager on first call and then returns the same one. Only creating it
    // through the module runs no injector; injectHomeManagerImpl runs only when inject is called
    // with that object.
    return provideHomeManagerProvider.get();
  }

  @Override
  public RequestQueue getRequestQueue() {
    // Returns the same queue that every action injector hands to its action's base members.
    return provideRequestQueueProvider.get();
  }

  @Override
  public UserManager getUserManager() {
    // Returns the shared user manager. Actions injected before or after this call get the same
    // object.
    return provideUserManagerProvider.get();
  }

  @Override
  public DatabaseManager getDatabaseManager() {
    // Returns the shared database manager, the one every DAO injected here also holds.
    return provideDatabaseManagerProvider.get();
  }

  @Override
  public UserDao getUserDao() {
    // Returns the scoped user DAO, which no injector in this class uses.
    return provideUserDaoProvider.get();
  }

  /**
   * Sets config, SQL request and context. The config and context are fetched from the module on
   * each call; the SQL request is the shared one and is created here if nothing asked for it
   * earlier.
   */
  private DatabaseManagerImpl injectDatabaseManagerImpl(DatabaseManagerImpl instance) {
    DatabaseManagerImpl_MembersInjector.injectAuchanConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    DatabaseManagerImpl_MembersInjector.injectSqlRequest(instance, provideSQLRequestProvider.get());
    DatabaseManagerImpl_MembersInjector.injectMContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    return instance;
  }

  /**
   * Mixes eager instances, a lazy handle and providers. The DAO and shelves manager are fetched
   * now, so their first get() may happen during this call. The ecouponing manager is deferred, and
   * the action and cart providers are stored as factories.
   */
  private CartManagerImpl injectCartManagerImpl(CartManagerImpl instance) {
    CartManagerImpl_MembersInjector.injectCartDao(instance, provideCartDaoProvider.get());
    // Passes the cart factory itself. The manager can then make a new cart per get() instead of
    // sharing one.
    CartManagerImpl_MembersInjector.injectNewCartProvider(instance, provideCartProvider);
    CartManagerImpl_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    // DoubleCheck.lazy wraps the scoped provider, so the ecouponing manager is built on the cart
    // manager's first get() and reused afterwards. Deferring it keeps this injection from building
    // the ecouponing manager, whose own injector in turn calls get() on the cart manager provider.
    CartManagerImpl_MembersInjector.injectEcouponingManager(
        instance, DoubleCheck.lazy(provideEcouponingManagerProvider));
    // This and the following four lines store action providers. Each call the manager makes to
    // get() obtains an action from the module rather than reusing one stored here.
    CartManagerImpl_MembersInjector.injectGetCartProvider(instance, provideGetCartActionProvider);
    CartManagerImpl_MembersInjector.injectAddProductProvider(
        instance, provideAddProductsActionProvider);
    CartManagerImpl_MembersInjector.injectEmptyCartProvider(
        instance, provideEmptyCartActionProvider);
    CartManagerImpl_MembersInjector.injectAddProductsDelegateProvider(
        instance, provideAddProductsDelegateProvider);
    CartManagerImpl_MembersInjector.injectDiscountActionProvider(
        instance, provideGetDiscountActionProvider);
    CartManagerImpl_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    return instance;
  }

  /**
   * Seven action providers are stored for per-request use. The shared cart manager is fetched
   * eagerly, so injecting this manager creates the cart manager if no one has yet.
   */
  private EcouponingManagerImpl injectEcouponingManagerImpl(EcouponingManagerImpl instance) {
    EcouponingManagerImpl_MembersInjector.injectGetItemOfCouponsAction(
        instance, provideItemOfCouponsActionProvider);
    EcouponingManagerImpl_MembersInjector.injectGetBasketIdAction(
        instance, provideBasketIdActionProvider);
    EcouponingManagerImpl_MembersInjector.injectGetCouponsAction(
        instance, provideCouponsActionProvider);
    EcouponingManagerImpl_MembersInjector.injectChangeStoreAction(
        instance, provideChangeStoreActionProvider);
    EcouponingManagerImpl_MembersInjector.injectAddItemAction(
        instance, provideAddItemActionProvider);
    EcouponingManagerImpl_MembersInjector.injectDeleteItemAction(
        instance, provideDeleteItemActionProvider);
    EcouponingManagerImpl_MembersInjector.injectEmptyBasketAction(
        instance, provideEmptyBasketActionProvider);
    EcouponingManagerImpl_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    EcouponingManagerImpl_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    return instance;
  }

  /**
   * Every manager here is fetched eagerly. Injecting the home manager therefore creates the top
   * cart, shelves, cart and user managers if they do not exist yet; only the homepage action stays
   * a provider.
   */
  private HomeManagerImpl injectHomeManagerImpl(HomeManagerImpl instance) {
    HomeManagerImpl_MembersInjector.injectHomepageActionProvider(
        instance, provideHomepageActionProvider);
    HomeManagerImpl_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    HomeManagerImpl_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    HomeManagerImpl_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    HomeManagerImpl_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * The DAO and shelves manager are fetched now. The five list actions are stored as providers, so
   * each list operation can obtain its own action.
   */
  private ListsManagerImpl injectListsManagerImpl(ListsManagerImpl instance) {
    ListsManagerImpl_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    ListsManagerImpl_MembersInjector.injectListsDao(instance, provideListsDaoProvider.get());
    ListsManagerImpl_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    ListsManagerImpl_MembersInjector.injectEditListProvider(
        instance, provideEditListActionProvider);
    ListsManagerImpl_MembersInjector.injectSaveAsListProvider(
        instance, provideSaveAsListActionProvider);
    ListsManagerImpl_MembersInjector.injectDeleteListProvider(
        instance, provideDeletesListActionProvider);
    ListsManagerImpl_MembersInjector.injectGetDetailsProvider(
        instance, provideGetDetailOfListsActionProvider);
    ListsManagerImpl_MembersInjector.injectGetListsActionProvider(
        instance, provideGetListOfListsActionProvider);
    return instance;
  }

  /**
   * Only the module's context is set, fetched from the module on this call.
   */
  private MonetisationParametersManagerImpl injectMonetisationParametersManagerImpl(
      MonetisationParametersManagerImpl instance) {
    MonetisationParametersManagerImpl_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    return instance;
  }

  /**
   * Two action providers are stored. The parameters manager comes straight from the module through
   * its proxy, not from a field, so this component keeps no shared copy of it; the store, user and
   * shelves managers are the shared instances.
   */
  private MonetizationManagerImpl injectMonetizationManagerImpl(
      MonetizationManagerImpl instance) {
    MonetizationManagerImpl_MembersInjector.injectMonetizationAction(
        instance, provideMonetizationActionProvider);
    MonetizationManagerImpl_MembersInjector.injectParamAction(instance, provideParamActionProvider);
    MonetizationManagerImpl_MembersInjector.injectMonetisationParametersManager(
        instance,
        EdriveDaggerModule_ProvideMonetisationParametersManagerFactory
            .proxyProvideMonetisationParametersManager(edriveDaggerModule));
    MonetizationManagerImpl_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    MonetizationManagerImpl_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    MonetizationManagerImpl_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    MonetizationManagerImpl_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    return instance;
  }

  /**
   * The order DAO is the shared one; list and detail actions are providers, so each call to get()
   * yields its own action.
   */
  private OrdersManagerImpl injectOrdersManagerImpl(OrdersManagerImpl instance) {
    OrdersManagerImpl_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    OrdersManagerImpl_MembersInjector.injectOrderDao(instance, provideOrderDaoProvider.get());
    OrdersManagerImpl_MembersInjector.injectGetListOrderProvider(
        instance, provideGetListOfOrdersActionProvider);
    OrdersManagerImpl_MembersInjector.injectGetDetailOrderProvider(
        instance, provideGetDetailOfOrdersActionProvider);
    return instance;
  }

  /**
   * Two action providers plus three eagerly fetched shared objects: the shelves manager, the
   * context and the user manager.
   */
  private RecommendationManagerImpl injectRecommendationManagerImpl(
      RecommendationManagerImpl instance) {
    RecommendationManagerImpl_MembersInjector.injectRecommendedProductsProvider(
        instance, provideRecommendedProductsActionProvider);
    RecommendationManagerImpl_MembersInjector.injectUserRankingProvider(
        instance, provideUserRankingActionProvider);
    RecommendationManagerImpl_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    RecommendationManagerImpl_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    RecommendationManagerImpl_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * The DAO and shelves manager are shared instances. The comparator is passed as a provider so
   * the manager can take one per search.
   */
  private SearchManagerImpl injectSearchManagerImpl(SearchManagerImpl instance) {
    SearchManagerImpl_MembersInjector.injectSearchDao(instance, provideSearchDaoProvider.get());
    SearchManagerImpl_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    SearchManagerImpl_MembersInjector.injectSearchComparatorProvider(
        instance, provideSearchComparatorProvider);
    return instance;
  }

  /**
   * The DAO, config and database manager are fetched now. The stockout action is stored as a
   * provider.
   */
  private ShelvesManagerImpl injectShelvesManagerImpl(ShelvesManagerImpl instance) {
    ShelvesManagerImpl_MembersInjector.injectShelvesDao(instance, provideShelvesDaoProvider.get());
    ShelvesManagerImpl_MembersInjector.injectStockOutProvider(
        instance, provideStockoutActionProvider);
    ShelvesManagerImpl_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    ShelvesManagerImpl_MembersInjector.injectMDatabaseManager(
        instance, provideDatabaseManagerProvider.get());
    return instance;
  }

  /**
   * Shared store DAO, plus a provider for the next-slot action.
   */
  private StoreManagerImpl injectStoreManagerImpl(StoreManagerImpl instance) {
    StoreManagerImpl_MembersInjector.injectStoreDao(instance, provideStoreDaoProvider.get());
    StoreManagerImpl_MembersInjector.injectGetNextSlotAction(
        instance, provideNextSlotActionProvider);
    return instance;
  }

  /**
   * Shared top cart DAO and shelves manager; the top cart action is a provider.
   */
  private TopCartManagerImpl injectTopCartManagerImpl(TopCartManagerImpl instance) {
    TopCartManagerImpl_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    TopCartManagerImpl_MembersInjector.injectTopCartDao(
        instance, provideTopCartDaoProvider.get());
    TopCartManagerImpl_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    TopCartManagerImpl_MembersInjector.injectGetTopCartAction(
        instance, provideTopCartActionProvider);
    return instance;
  }

  /**
   * Action injectors follow one order: the three base members from BaseAction first (user manager,
   * request queue, config), then the subclass's own fields, here its parser. The parser comes from
   * the module on each injection.
   */
  private BackgroundImageActionImpl injectBackgroundImageActionImpl(
      BackgroundImageActionImpl instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    BackgroundImageActionImpl_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideBackgroundImageParserFactory.proxyProvideBackgroundImageParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Six managers arrive as lazy handles, so none is built during this injection. Two of them,
   * orders and lists, wrap unscoped factories. For example, the first get() on the orders handle
   * calls the module once and keeps that object for this user manager, while UpdateUserAction asks
   * the module separately.
   */
  private UserManagerImpl injectUserManagerImpl(UserManagerImpl instance) {
    UserManagerImpl_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    UserManagerImpl_MembersInjector.injectOrdersManager(
        instance, DoubleCheck.lazy(provideOrdersManagerProvider));
    UserManagerImpl_MembersInjector.injectListsManager(
        instance, DoubleCheck.lazy(provideListsManagerProvider));
    UserManagerImpl_MembersInjector.injectTopCartManager(
        instance, DoubleCheck.lazy(provideTopCartManagerProvider));
    UserManagerImpl_MembersInjector.injectCartManager(
        instance, DoubleCheck.lazy(provideCartManagerProvider));
    UserManagerImpl_MembersInjector.injectSearchManager(
        instance, DoubleCheck.lazy(provideSearchManagerProvider));
    UserManagerImpl_MembersInjector.injectYoumiamManager(
        instance, DoubleCheck.lazy(provideYoumiamManagerProvider));
    // The login and update-user actions are stored as providers, so each login or update can
    // obtain its own action.
    UserManagerImpl_MembersInjector.injectLoginProvider(
        instance, provideLoginActionProvider);
    UserManagerImpl_MembersInjector.injectUpdateUserProvider(
        instance, provideUpdateUserProvider);
    // The database manager is fetched eagerly, unlike the managers above. Injecting the user
    // manager therefore creates the database manager, and with it nothing else until its own
    // inject runs.
    UserManagerImpl_MembersInjector.injectMDatabaseManager(
        instance, provideDatabaseManagerProvider.get());
    return instance;
  }

  /**
   * Both dependencies are shared instances fetched now: the user manager and the patch client
   * manager.
   */
  private SynchroManagerImpl injectSynchroManagerImpl(SynchroManagerImpl instance) {
    SynchroManagerImpl_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    SynchroManagerImpl_MembersInjector.injectPatchClientManager(
        instance, providePathClientManagerProvider.get());
    return instance;
  }

  /**
   * Context and alarm manager both come straight from the module on this call. Neither has a
   * Provider field, so this component caches neither.
   */
  private SyncServiceManagerImpl injectSyncServiceManagerImpl(SyncServiceManagerImpl instance) {
    SyncServiceManagerImpl_MembersInjector.injectMContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    SyncServiceManagerImpl_MembersInjector.injectMAlarmManager(
        instance,
        EdriveDaggerModule_ProvideAlarmManagerFactory.proxyProvideAlarmManager(edriveDaggerModule));
    return instance;
  }

  /**
   * The user and recommendation managers are lazy. The user handle resolves to the shared
   * instance; the recommendation handle keeps whatever the unscoped factory returns on its first
   * get(). The database manager is fetched now.
   */
  private PatchClientManagerImpl injectPatchClientManagerImpl(PatchClientManagerImpl instance) {
    PatchClientManagerImpl_MembersInjector.injectMContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    PatchClientManagerImpl_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    PatchClientManagerImpl_MembersInjector.injectMuserManager(
        instance, DoubleCheck.lazy(provideUserManagerProvider));
    PatchClientManagerImpl_MembersInjector.injectRecommendationManager(
        instance, DoubleCheck.lazy(provideRecommendationManagerProvider));
    PatchClientManagerImpl_MembersInjector.injectMDatabaseManager(
        instance, provideDatabaseManagerProvider.get());
    return instance;
  }

  /**
   * Stores the action provider and a module context; nothing shared is fetched here.
   */
  private YoumiamManagerImpl injectYoumiamManagerImpl(YoumiamManagerImpl instance) {
    YoumiamManagerImpl_MembersInjector.injectYoumiamActionProvider(
        instance, provideYoumiamActionProvider);
    YoumiamManagerImpl_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    return instance;
  }

  /**
   * Base members, then a module context and an add-products parser. V2 below receives the same set
   * from the same parser method.
   */
  private AddProductsActionImplV1 injectAddProductsActionImplV1(AddProductsActionImplV1 instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    AddProductsActionImplV1_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    AddProductsActionImplV1_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideAddProductsParserFactory.proxyProvideAddProductsParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Identical to the V1 injector. Changing what one receives does not change the other.
   */
  private AddProductsActionImplV2 injectAddProductsActionImplV2(AddProductsActionImplV2 instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    AddProductsActionImplV2_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    AddProductsActionImplV2_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideAddProductsParserFactory.proxyProvideAddProductsParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Uses the status parser method, the same one used for the delete, save-as and edit list
   * actions.
   */
  private EmptyCartAction injectEmptyCartAction(EmptyCartAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    EmptyCartAction_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    EmptyCartAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideStatusParserFactory.proxyProvideStatusParser(edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and a get-cart parser; no context, unlike the add-products actions.
   */
  private GetCartAction injectGetCartAction(GetCartAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    GetCartAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideGetCartParserFactory.proxyProvideGetCartParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Fetches the shared cart manager eagerly, so injecting this action builds the cart manager if
   * it does not exist yet.
   */
  private GetDiscountAction injectGetDiscountAction(GetDiscountAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    GetDiscountAction_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    GetDiscountAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideGetDiscountParserFactory.proxyProvideGetDiscountParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and a send-cart parser from the module.
   */
  private SendCartAction injectSendCartAction(SendCartAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    SendCartAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideSendCartParserFactory.proxyProvideSendCartParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and an add-item parser from the module.
   */
  private AddItemAction injectAddItemAction(AddItemAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    AddItemAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideAddItemParserFactory.proxyProvideAddItemParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Only the three base members are set; there is no subclass-specific field.
   */
  private BasketIdAction injectBasketIdAction(BasketIdAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Gets the shared cart manager and the coupons parser method, the same parser method
   * CouponsAction uses.
   */
  private ChangeStoreAction injectChangeStoreAction(ChangeStoreAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    ChangeStoreAction_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    ChangeStoreAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideGetCouponsParserFactory.proxyProvideGetCouponsParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Same fields and sources as the change-store injector above: base members, shared cart manager
   * and coupons parser.
   */
  private CouponsAction injectCouponsAction(CouponsAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    CouponsAction_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    CouponsAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideGetCouponsParserFactory.proxyProvideGetCouponsParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and a delete-item parser from the module.
   */
  private DeleteItemAction injectDeleteItemAction(DeleteItemAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    DeleteItemAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideDeleteItemParserFactory.proxyProvideDeleteItemParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Only base members, like the basket id injector.
   */
  private EmptyBasketAction injectEmptyBasketAction(EmptyBasketAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Only base members, like the basket id and empty basket injectors.
   */
  private ItemOfCouponsAction injectItemOfCouponsAction(ItemOfCouponsAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and a homepage parser from the module.
   */
  private HomepageAction injectHomepageAction(HomepageAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    HomepageAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideHomepageParserFactory.proxyProvideHomepageParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and the shared status parser method.
   */
  private DeletesListAction injectDeletesListAction(DeletesListAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    DeletesListAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideStatusParserFactory.proxyProvideStatusParser(edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and a list-detail parser from the module.
   */
  private GetDetailOfListsAction injectGetDetailOfListsAction(
      GetDetailOfListsAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    GetDetailOfListsAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideGetDetailOfListsParserFactory.proxyProvideGetDetailOfListsParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and a list-of-lists parser from the module.
   */
  private GetListOfListsAction injectGetListOfListsAction(GetListOfListsAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    GetListOfListsAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideGetListOfListsParserFactory.proxyProvideGetListOfListsParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and the status parser method, as for delete and edit.
   */
  private SaveAsListAction injectSaveAsListAction(SaveAsListAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    SaveAsListAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideStatusParserFactory.proxyProvideStatusParser(edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and the home ads banner parser, obtained from the module.
   */
  private MonetizationAction injectMonetizationAction(MonetizationAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    MonetizationAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideHomeAdsBannerParserFactory.proxyProvideHomeAdsBannerParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and the order-list parser from the module.
   */
  private GetListOfOrdersAction injectGetListOfOrdersAction(GetListOfOrdersAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    GetListOfOrdersAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideGetListOfOrdersParserFactory.proxyProvideGetListOfOrdersParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and the order-detail parser from the module. It is distinct from the
   * GetDetailOfOrdersParser instance injected further down.
   */
  private GetDetailOfOrdersAction injectGetDetailOfOrdersAction(
      GetDetailOfOrdersAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    GetDetailOfOrdersAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideGetDetailOfOrdersParserFactory
            .proxyProvideGetDetailOfOrdersParser(edriveDaggerModule));
    return instance;
  }

  /**
   * Only base members are set; the recommended products factory field is not involved.
   */
  private RecommendedProductsAction injectRecommendedProductsAction(
      RecommendedProductsAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and the parser from the user action parser method, whose name differs from the
   * class's.
   */
  private UserRankingAction injectUserRankingAction(UserRankingAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    UserRankingAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideUserActionParserFactory.proxyProvideUserActionParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and the stock-out parser from the module.
   */
  private StockoutAction injectStockoutAction(StockoutAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    StockoutAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideStockOutParserFactory.proxyProvideStockOutParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and the next-slot parser from the module.
   */
  private NextSlotAction injectNextSlotAction(NextSlotAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    NextSlotAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideNextSlotParserFactory.proxyProvideNextSlotParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and the tracking parser from the module.
   */
  private T2SellTrackingActionImpl injectT2SellTrackingActionImpl(
      T2SellTrackingActionImpl instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    T2SellTrackingActionImpl_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideT2SellTrackingParserFactory
            .proxyProvideT2SellTrackingParser(edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and the top cart parser from the module.
   */
  private TopCartAction injectTopCartAction(TopCartAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    TopCartAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideTopCartParserFactory.proxyProvideTopCartParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and the login parser from the module.
   */
  private LoginActionImpl injectLoginActionImpl(LoginActionImpl instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    LoginActionImpl_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideLoginParserFactory.proxyProvideLoginParser(edriveDaggerModule));
    return instance;
  }

  /**
   * Widest action injector. Beyond base members it receives six managers, all fetched eagerly, so
   * injecting it can create the top cart, cart, shelves, user and store managers.
   */
  private UpdateUserAction injectUpdateUserAction(UpdateUserAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    UpdateUserAction_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    UpdateUserAction_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    UpdateUserAction_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    // The orders and lists managers come from module proxies, not from the provider fields. Each
    // injection of this action gets whatever the module returns now, separate from the user
    // manager's lazy handles.
    UpdateUserAction_MembersInjector.injectOrdersManager(
        instance,
        EdriveDaggerModule_ProvideOrdersManagerFactory.proxyProvideOrdersManager(
            edriveDaggerModule));
    UpdateUserAction_MembersInjector.injectListsManager(
        instance,
        EdriveDaggerModule_ProvideListsManagerFactory.proxyProvideListsManager(edriveDaggerModule));
    UpdateUserAction_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    // Sets the subclass's own user manager field with the same shared instance the base injector
    // set above, so both fields point to one object.
    UpdateUserAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    UpdateUserAction_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
    return instance;
  }

  /**
   * Base members and the status parser method, shared with the delete and save-as list actions.
   */
  private EditListAction injectEditListAction(EditListAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    EditListAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideStatusParserFactory.proxyProvideStatusParser(edriveDaggerModule));
    return instance;
  }

  /**
   * Base members and this action's parser from the module.
   */
  private YoumiamAction injectYoumiamAction(YoumiamAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(
        instance,
        EdriveDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            edriveDaggerModule));
    YoumiamAction_MembersInjector.injectParser(
        instance,
        EdriveDaggerModule_ProvideYoumiamParserFactory.proxyProvideYoumiamParser(
            edriveDaggerModule));
    return instance;
  }

  /**
   * DAO injectors set the base DAO's database manager first. The cart DAO has nothing else.
   */
  private CartDaoImpl injectCartDaoImpl(CartDaoImpl instance) {
    BaseDAO_MembersInjector.injectDatabaseManager(instance, provideDatabaseManagerProvider.get());
    return instance;
  }

  /**
   * Only the base DAO member, like the cart DAO.
   */
  private ListsDaoImpl injectListsDaoImpl(ListsDaoImpl instance) {
    BaseDAO_MembersInjector.injectDatabaseManager(instance, provideDatabaseManagerProvider.get());
    return instance;
  }

  /**
   * After the base member it gets the shared SQL request and shelves manager, so injecting this
   * DAO can create both.
   */
  private OrderDaoImpl injectOrderDaoImpl(OrderDaoImpl instance) {
    BaseDAO_MembersInjector.injectDatabaseManager(instance, provideDatabaseManagerProvider.get());
    OrderDaoImpl_MembersInjector.injectSqlRequest(instance, provideSQLRequestProvider.get());
    OrderDaoImpl_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    return instance;
  }

  /**
   * Base DAO member plus the shared SQL request.
   */
  private SearchDaoImpl injectSearchDaoImpl(SearchDaoImpl instance) {
    BaseDAO_MembersInjector.injectDatabaseManager(instance, provideDatabaseManagerProvider.get());
    SearchDaoImpl_MembersInjector.injectSqlRequest(instance, provideSQLRequestProvider.get());
    return instance;
  }

  /**
   * Base DAO member plus the shared SQL request. The shelves manager injector receives this DAO
   * eagerly through its provider.
   */
  private ShelvesDaoImpl injectShelvesDaoImpl(ShelvesDaoImpl instance) {
    BaseDAO_MembersInjector.injectDatabaseManager(instance, provideDatabaseManagerProvider.get());
    ShelvesDaoImpl_MembersInjector.injectSqlRequest(instance, provideSQLRequestProvider.get());
    return instance;
  }

  /**
   * Base DAO member plus the shared SQL request.
   */
  private StoreDaoImpl injectStoreDaoImpl(StoreDaoImpl instance) {
    BaseDAO_MembersInjector.injectDatabaseManager(instance, provideDatabaseManagerProvider.get());
    StoreDaoImpl_MembersInjector.injectSqlRequest(instance, provideSQLRequestProvider.get());
    return instance;
  }

  /**
   * Only the base DAO member.
   */
  private TopCartDaoImpl injectTopCartDaoImpl(TopCartDaoImpl instance) {
    BaseDAO_MembersInjector.injectDatabaseManager(instance, provideDatabaseManagerProvider.get());
    return instance;
  }

  /**
   * Shared synchro and sync service managers, both fetched now.
   */
  private DataSyncService injectDataSyncService(DataSyncService instance) {
    DataSyncService_MembersInjector.injectSynchroManager(
        instance, provideSynchroManagerProvider.get());
    DataSyncService_MembersInjector.injectSyncServiceManager(
        instance, provideSyncServiceManagerProvider.get());
    return instance;
  }

  /**
   * Shared synchro, user, sync service and array list managers. Injecting this service creates any
   * of them not yet built.
   */
  private SyncService injectSyncService(SyncService instance) {
    SyncService_MembersInjector.injectSynchroManager(instance, provideSynchroManagerProvider.get());
    SyncService_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    SyncService_MembersInjector.injectSyncServiceManager(
        instance, provideSyncServiceManagerProvider.get());
    SyncService_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Shared user and sync service managers.
   */
  private UserSyncService injectUserSyncService(UserSyncService instance) {
    UserSyncService_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    UserSyncService_MembersInjector.injectSyncServiceManager(
        instance, provideSyncServiceManagerProvider.get());
    return instance;
  }

  /**
   * Shared cart manager and a module context. V2 below adds the array list manager.
   */
  private AddProductsDelegateV1 injectAddProductsDelegateV1(AddProductsDelegateV1 instance) {
    AddProductsDelegateV1_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    AddProductsDelegateV1_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    return instance;
  }

  /**
   * Same as V1 plus the shared array list manager.
   */
  private AddProductsDelegateV2 injectAddProductsDelegateV2(AddProductsDelegateV2 instance) {
    AddProductsDelegateV2_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    AddProductsDelegateV2_MembersInjector.injectContext(
        instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    AddProductsDelegateV2_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Only the shared shelves manager is set, fetched eagerly.
   */
  private GetDetailOfOrdersParser injectGetDetailOfOrdersParser(
      GetDetailOfOrdersParser instance) {
    GetDetailOfOrdersParser_MembersInjector.injectMShelvesManager(
        instance, provideShelvesManagerProvider.get());
    return instance;
  }

  /**
   * Collects the one module the component needs. Setting it again before build replaces the
   * earlier value.
   */
  public static final class Builder {
    private EdriveDaggerModule edriveDaggerModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the module class when no module was set, so a component
     * never exists with a null module. Each call builds a new component with fresh caches.
     */
    public EdriveComponent build() {
      if (edriveDaggerModule == null) {
        throw new IllegalStateException(EdriveDaggerModule.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerEdriveComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * rather than at build. Returns this builder for chaining.
     */
    public Builder edriveDaggerModule(EdriveDaggerModule edriveDaggerModule) {
      this.edriveDaggerModule = Preconditions.checkNotNull(edriveDaggerModule);
      return this;
    }
  }
}
