/*
 * Tells Dagger how to build the app's services: managers, DAOs, JSON parsers, network action
 * objects and a few platform handles. The module is created with a Context and an
 * AuchanDriveConfig. It returns both unchanged from two bindings and uses the context itself to
 * obtain the Volley request queue and the alarm service. Bindings marked @Singleton give one
 * shared instance per component that installs this module, so managers, DAOs, the request queue
 * and SQLRequest carry shared state. Unmarked bindings, which include every action and every
 * parser, give a fresh object on each injection. Parsers share the Parser interface and differ
 * only by result type and @Named string, so consumers must request them with exactly the same
 * qualifier.
 */
package com.lanlevio.edrive.di;

import android.app.AlarmManager;
import android.content.Context;
import android.util.Pair;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.DatabaseManagerImpl;
import com.lanlevio.edrive.db.SQLRequest;
import fr.lanlevio.datamanager.manager.db.SQLRequestImpl;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.ShortStatusParser;
import com.lanlevio.edrive.manager.StatusParser;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManagerImpl;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartImpl;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.CartManagerImpl;
import com.lanlevio.edrive.manager.cart.actions.AddProductsAction;
import com.lanlevio.edrive.manager.cart.actions.AddProductsActionImplV1;
import com.lanlevio.edrive.manager.cart.actions.EmptyCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetDiscountAction;
import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegate;
import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegateV1;
import com.lanlevio.edrive.manager.cart.parsers.AddProductsParser;
import com.lanlevio.edrive.manager.cart.parsers.GetCartParser;
import com.lanlevio.edrive.manager.cart.parsers.GetDiscountParser;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.cart.sql.CartDaoImpl;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManagerImpl;
import com.lanlevio.edrive.manager.ecouponing.actions.AddItemAction;
import com.lanlevio.edrive.manager.ecouponing.actions.BasketIdAction;
import com.lanlevio.edrive.manager.ecouponing.actions.ChangeStoreAction;
import com.lanlevio.edrive.manager.ecouponing.actions.CouponsAction;
import com.lanlevio.edrive.manager.ecouponing.actions.DeleteItemAction;
import com.lanlevio.edrive.manager.ecouponing.actions.EmptyBasketAction;
import com.lanlevio.edrive.manager.ecouponing.actions.ItemOfCouponsAction;
import com.lanlevio.edrive.manager.ecouponing.model.UnusedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.ecouponing.parser.AddItemParser;
import com.lanlevio.edrive.manager.ecouponing.parser.DeleteItemParser;
import com.lanlevio.edrive.manager.ecouponing.parser.GetCouponsParser;
import com.lanlevio.edrive.manager.homepage.Card;
import com.lanlevio.edrive.manager.homepage.HomeManager;
import com.lanlevio.edrive.manager.homepage.HomeManagerImpl;
import com.lanlevio.edrive.manager.homepage.actions.HomepageAction;
import com.lanlevio.edrive.manager.homepage.parser.HomepageParser;
import com.lanlevio.edrive.manager.lists.ListsManager;
import com.lanlevio.edrive.manager.lists.ListsManagerImpl;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.manager.lists.actions.delete.DeletesListAction;
import com.lanlevio.edrive.manager.lists.actions.edit.EditListAction;
import com.lanlevio.edrive.manager.lists.actions.get.GetDetailOfListsAction;
import com.lanlevio.edrive.manager.lists.actions.get.GetListOfListsAction;
import com.lanlevio.edrive.manager.lists.actions.save.SaveAsListAction;
import com.lanlevio.edrive.manager.lists.parsers.GetDetailOfListsParser;
import com.lanlevio.edrive.manager.lists.parsers.GetListOfListsParser;
import com.lanlevio.edrive.manager.lists.sql.ListsDao;
import com.lanlevio.edrive.manager.lists.sql.ListsDaoImpl;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManagerImpl;
import com.lanlevio.edrive.manager.monetisation.actions.MonetizationAction;
import com.lanlevio.edrive.manager.monetisation.actions.ParamAction;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.monetisation.parser.HomeAdsBannerParser;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.orders.OrdersManagerImpl;
import com.lanlevio.edrive.manager.orders.actions.GetDetailOfOrdersAction;
import com.lanlevio.edrive.manager.orders.actions.GetListOfOrdersAction;
import com.lanlevio.edrive.manager.orders.parsers.GetDetailOfOrdersParser;
import com.lanlevio.edrive.manager.orders.parsers.GetListOfOrdersParser;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;
import com.lanlevio.edrive.manager.orders.sql.OrderDaoImpl;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManagerImpl;
import com.lanlevio.edrive.manager.recommendation.actions.RecommendedProductsAction;
import com.lanlevio.edrive.manager.recommendation.actions.UserRankingAction;
import com.lanlevio.edrive.manager.recommendation.parser.UserActionParser;
import com.lanlevio.edrive.manager.search.SearchComparator;
import com.lanlevio.edrive.manager.search.SearchComparatorImpl;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.search.SearchManagerImpl;
import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.search.sql.SearchDaoImpl;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManagerImpl;
import com.lanlevio.edrive.manager.shelves.actions.StockoutAction;
import com.lanlevio.edrive.manager.shelves.parsers.StockOutParser;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDao;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDaoImpl;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.StoreManagerImpl;
import com.lanlevio.edrive.manager.store.actions.NextSlotAction;
import com.lanlevio.edrive.manager.store.parsers.NextSlotParser;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.store.sql.StoreDaoImpl;
import com.lanlevio.edrive.manager.t2sell.T2SellTrackingAction;
import com.lanlevio.edrive.manager.t2sell.T2SellTrackingActionImpl;
import com.lanlevio.edrive.manager.t2sell.parser.T2SellTrackingParser;
import com.lanlevio.edrive.manager.t2sell.response.T2SellTrackingResponse;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.topcart.TopCartManagerImpl;
import com.lanlevio.edrive.manager.topcart.actions.TopCartAction;
import com.lanlevio.edrive.manager.topcart.parsers.TopCartParser;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDao;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDaoImpl;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserManagerImpl;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.user.actions.BackgroundImageAction;
import com.lanlevio.edrive.manager.user.actions.BackgroundImageActionImpl;
import com.lanlevio.edrive.manager.user.actions.LoginAction;
import com.lanlevio.edrive.manager.user.actions.LoginActionImpl;
import com.lanlevio.edrive.manager.user.actions.UpdateUser;
import com.lanlevio.edrive.manager.user.actions.UpdateUserAction;
import com.lanlevio.edrive.manager.user.parsers.Background;
import com.lanlevio.edrive.manager.user.parsers.BackgroundImageParser;
import com.lanlevio.edrive.manager.user.parsers.LoginParser;
import com.lanlevio.edrive.manager.user.sql.UserDao;
import com.lanlevio.edrive.manager.user.sql.UserDaoImpl;
import com.lanlevio.edrive.manager.volley.VolleyManagerImpl;
import com.lanlevio.edrive.manager.youmiam.actions.YoumiamAction;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManager;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManagerImpl;
import com.lanlevio.edrive.manager.youmiam.model.YoumiamResponse;
import com.lanlevio.edrive.manager.youmiam.parser.YoumiamParser;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.SyncServiceManagerImpl;
import com.lanlevio.edrive.synchro.SynchroManager;
import com.lanlevio.edrive.synchro.SynchroManagerImpl;
import com.lanlevio.patchclient.PatchClientManager;
import com.lanlevio.patchclient.PatchClientManagerImpl;

import dagger.Provides;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

@dagger.Module
public class EdriveDaggerModule {

	/**
	 * Read by provideContext, provideRequestQueue and provideAlarmManager; the constructor does
	 * not reject null, so a null context would only show up when one of those bindings is first
	 * resolved.
	 */
	private Context mContext;
	/**
	 * Returned as-is by provideAuchanDriveConfig; no other provider in this module reads it.
	 */
	private AuchanDriveConfig mConfig;

	/**
	 * Both arguments are stored without checks. Because the module has no no-argument constructor,
	 * Dagger cannot create it alone, and an instance must be supplied when the component is built.
	 */
	public EdriveDaggerModule(Context context, AuchanDriveConfig config) {
		mContext = context;
		mConfig = config;
	}

	/**
	 * Unscoped, yet every injection gets the same object, because it returns the stored field
	 * rather than creating a new one.
	 */
	@Provides
	Context provideContext() {
		return mContext;
	}

	@Provides
	AuchanDriveConfig provideAuchanDriveConfig() {
		return mConfig;
	}

	@Provides
	@Singleton
	protected PatchClientManager providePathClientManager() {
		return new PatchClientManagerImpl();
	}

	@Provides
	@Singleton
	protected SynchroManager provideSynchroManager() {
		return new SynchroManagerImpl();
	}

	@Provides
	@Singleton
	protected SyncServiceManager provideSyncServiceManager() {
		return new SyncServiceManagerImpl();
	}

	@Provides
	@Singleton
	protected DatabaseManager provideDatabaseManager() {
		// The true argument is passed straight to DatabaseManagerImpl; because of @Singleton,
		// every consumer shares this one database manager and whatever that flag configures.
		return new DatabaseManagerImpl(true);
	}

	@Provides
	@Singleton
	protected HomeManager provideHomeManager() {
		return new HomeManagerImpl();
	}

	/**
	 * Unlike the scoped managers around it, OrdersManager has no scope: each injection gets a new
	 * OrdersManagerImpl, and any state it keeps is not shared between consumers.
	 */
	@Provides
	protected OrdersManager provideOrdersManager() {
		return new OrdersManagerImpl();
	}

	@Provides
	@Singleton
	protected ShelvesManager provideShelvesManager() {
		return new ShelvesManagerImpl();
	}

	@Provides
	@Singleton
	protected SearchManager provideSearchManager() {
		return new SearchManagerImpl();
	}

	@Provides
	@Singleton
	protected StoreManager provideStoreManager() {
		return new StoreManagerImpl();
	}

	@Provides
	@Singleton
	protected TopCartManager provideTopCartManager() {
		return new TopCartManagerImpl();
	}

	@Provides
	@Singleton
	protected UserManager provideUserManager() {
		return new UserManagerImpl();
	}

	@Provides
	@Singleton
	protected EcouponingManager provideEcouponingManager() {
		// Built through a static factory method instead of a constructor; the @Singleton scope
		// still means newInstance runs only once per component.
		return EcouponingManagerImpl.newInstance();
	}

	@Provides
	@Singleton
	protected CartManager provideCartManager() {
		return new CartManagerImpl();
	}

	/**
	 * ListsManager, RecommendationManager and MonetisationParametersManager are also unscoped, so
	 * each request creates a fresh instance.
	 */
	@Provides
	protected ListsManager provideListsManager() {
		return new ListsManagerImpl();
	}

	@Provides
	protected RecommendationManager provideRecommendationManager() {
		return new RecommendationManagerImpl();
	}

	@Provides
	protected MonetisationParametersManager provideMonetisationParametersManager() {
		return new MonetisationParametersManagerImpl();
	}

	@Provides
	@Singleton
	protected YoumiamManager provideYoumiamManager() {
		return new YoumiamManagerImpl();
	}

	@Provides
	@Singleton
	protected RequestQueue provideRequestQueue() {
		// Takes the queue held by VolleyManagerImpl.getInstance for the stored context. @Singleton
		// makes Dagger ask for it only once, so every class injected with a RequestQueue from this
		// component sends through the same queue.
		return VolleyManagerImpl.getInstance(mContext).getRequestQueue();
	}

	@Provides
	@Singleton
	protected ArrayListManager provideArrayListManager()
	{
		// Scoped like the managers above, so all consumers share one ArrayListManagerImpl.
		return new ArrayListManagerImpl();
	}

	// ####################################
	//
	// DAO
	//
	// ####################################

	@Provides
	@Singleton
	protected CartDao provideCartDao() {
		// Every DAO binding in this section is @Singleton, so all managers that inject the same
		// DAO type share one instance and any cached state in it.
		return new CartDaoImpl();
	}

	@Provides
	@Singleton
	protected ListsDao provideListsDao() {
		return new ListsDaoImpl();
	}

	@Provides
	@Singleton
	protected OrderDao provideOrderDao() {
		return new OrderDaoImpl();
	}

	@Provides
	@Singleton
	protected ShelvesDao provideShelvesDao() {
		return new ShelvesDaoImpl();
	}

	@Provides
	@Singleton
	protected SearchDao provideSearchDao() {
		return new SearchDaoImpl();
	}

	@Provides
	@Singleton
	protected StoreDao provideStoreDao() {
		return new StoreDaoImpl();
	}

	@Provides
	@Singleton
	protected TopCartDao provideTopCartDao() {
		return new TopCartDaoImpl();
	}

	@Provides
	@Singleton
	protected UserDao provideUserDao() {
		return new UserDaoImpl();
	}

	// ####################################
	//
	// PARSERS
	//
	// ####################################

	@Provides
	@Named("AddProductsParser")
	protected Parser<Map<String, Integer>> provideAddProductsParser() {
		// Three bindings have the type Parser<Map<String, Integer>>: AddProductsParser,
		// GetCartParser and StockOutParser. Only the @Named string tells them apart, so an
		// injection site that omits or misspells the name has no matching binding and the
		// component fails to compile.
		return new AddProductsParser();
	}

	@Provides
	@Named("GetCartParser")
	protected Parser<Map<String, Integer>> provideGetCartParser() {
		return new GetCartParser();
	}

	@Provides
	@Named("GetDiscountParser")
	protected Parser<JSONObject> provideGetDiscountParser() {
		return new GetDiscountParser();
	}

	@Provides
	@Named("GetDetailOfOrdersParser")
	protected Parser<Map<Order, List<OrderProduct>>> provideGetDetailOfOrdersParser() {
		return new GetDetailOfOrdersParser();
	}

	@Provides
	@Named("StockOutParser")
	protected Parser<Map<String, Integer>> provideStockOutParser() {
		return new StockOutParser();
	}

	@Provides
	@Named("LoginParser")
	protected Parser<UserSession> provideLoginParser() {
		return new LoginParser();
	}

	@Provides
	@Named("BackgroundImageParser")
	protected Parser<List<Background>> provideBackgroundImageParser() {
		return new BackgroundImageParser();
	}

	@Provides
	@Named("T2SellTrackingParser")
	protected Parser<T2SellTrackingResponse> provideT2SellTrackingParser() {
		return new T2SellTrackingParser();
	}

	/**
	 * StatusParser and ShortStatusParser share the Parser<Void> type and are reachable only
	 * through their own qualifiers.
	 */
	@Provides
	@Named("StatusParser")
	protected Parser<Void> provideStatusParser() {
		return new StatusParser();
	}

	@Provides
	@Named("ShortStatusParser")
	protected Parser<Void> provideShortStatusParser() {
		return new ShortStatusParser();
	}

	@Provides
	@Named("AddItemParser")
	protected Parser<Pair<UsableCoupon, List<UsedCoupon>>> provideAddItemParser() {
		return new AddItemParser();
	}

	@Provides
	@Named("CouponParser")
	protected Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>>provideGetCouponsParser() {
		return new GetCouponsParser();
	}

	@Provides
	@Named("HomepageParser")
	protected Parser<List<Card>> provideHomepageParser() {
		return new HomepageParser();
	}

	/**
	 * Dagger keys a binding on both the qualifier and the full generic type, so a consumer must
	 * ask for Parser<Collection<ShoppingList>> here and Parser<List<Order>> below; a List or a
	 * Collection in the wrong place will not match.
	 */
	@Provides
	@Named("GetListOfListsParser")
	protected Parser<Collection<ShoppingList>> provideGetListOfListsParser()
	{
		return new GetListOfListsParser();
	}

	@Provides
	@Named("GetListOfOrdersParser")
	protected Parser<List<Order>> provideGetListOfOrdersParser()
	{
		return new GetListOfOrdersParser();
	}

	@Provides
	@Named("NextSlotParser")
	protected Parser<Long> provideNextSlotParser()
	{
		return new NextSlotParser();
	}

	@Provides
	@Named("DeleteItemParser")
	protected Parser<Pair<UnusedCoupon, List<UsedCoupon>>> provideDeleteItemParser()
	{
		return new DeleteItemParser();
	}

	/**
	 * A second qualifier for the StatusParser class. A request for SendCartActionStatusParser gets
	 * its own new StatusParser, separate from the one bound under StatusParser, since neither
	 * binding is scoped.
	 */
	@Provides
	@Named("SendCartActionStatusParser")
	protected Parser<Void> provideSendCartParser()
	{
		return new StatusParser();
	}

	@Provides
	@Named("HomeAdsBannerParser")
	protected Parser<MonetizationResponse> provideHomeAdsBannerParser()
	{
		return new HomeAdsBannerParser();
	}

	@Provides
	@Named("TopCartParser")
	protected Parser<Collection<CartElement>> provideTopCartParser()
	{
		return new TopCartParser();
	}

	@Provides
	@Named("UserActionParser")
	protected Parser<String> provideUserActionParser()
	{
		return new UserActionParser();
	}

	@Provides
	@Named("GetDetailOfListsParser")
	protected Parser<Map<ShoppingList, List<CartElement>>> provideGetDetailOfListsParser() {
		return new GetDetailOfListsParser();
	}

	@Provides
	@Named("YoumiamParser")
	protected Parser<YoumiamResponse> provideYoumiamParser()
	{
		return new YoumiamParser();
	}


	//###########################################
	//
	// Services tech
	//
	//###########################################

	@Provides
	protected UpdateUser provideUpdateUser() {
		// Every action from here to the Others section is unscoped, so each injection builds a new
		// action object, and any state an action holds belongs only to the object that injected
		// it.
		return new UpdateUserAction();
	}

	@Provides
	protected LoginAction provideLoginAction() {
		return new LoginActionImpl();
	}

	@Provides
	protected BackgroundImageAction provideBackgroundImageAction() {
		return new BackgroundImageActionImpl();
	}

	@Provides
	protected T2SellTrackingAction provideT2SellTrackingAction() {
		return new T2SellTrackingActionImpl();
	}

	@Provides
	protected AddProductsAction provideAddProductsAction() {
		// Consumers depend only on the AddProductsAction interface; this line alone decides that
		// the V1 implementation is used.
		return new AddProductsActionImplV1();
	}

	@Provides
	protected GetCartAction provideGetCartAction() {
		return new GetCartAction();
	}

	@Provides
	protected HomepageAction provideHomepageAction() {
		return new HomepageAction();
	}

	@Provides
	protected TopCartAction provideTopCartAction()
	{
		return new TopCartAction();
	}

	@Provides
	protected ItemOfCouponsAction provideItemOfCouponsAction()
	{
		return new ItemOfCouponsAction();
	}

	@Provides
	protected RecommendedProductsAction provideRecommendedProductsAction()
	{
		return new RecommendedProductsAction();
	}

	@Provides
	protected NextSlotAction provideNextSlotAction()
	{
		return new NextSlotAction();
	}

	@Provides
	protected BasketIdAction provideBasketIdAction()
	{
		return new BasketIdAction();
	}

	@Provides
	protected UserRankingAction provideUserRankingAction()
	{
		return new UserRankingAction();
	}

	@Provides
	protected CouponsAction provideCouponsAction() {
		return new CouponsAction();
	}

	@Provides
	protected StockoutAction provideStockoutAction()
	{
		return new StockoutAction();
	}

	@Provides
	protected ChangeStoreAction provideChangeStoreAction()
	{
		return new ChangeStoreAction();
	}

	@Provides
	protected EmptyCartAction provideEmptyCartAction()
	{
		return new EmptyCartAction();
	}

	@Provides
	protected EditListAction provideEditListAction()
	{
		return new EditListAction();
	}

	@Provides
	protected SaveAsListAction provideSaveAsListAction()
	{
		return new SaveAsListAction();
	}

	@Provides
	protected GetDiscountAction provideGetDiscountAction()
	{
		return new GetDiscountAction();
	}

	@Provides
	protected DeletesListAction provideDeletesListAction()
	{
		return new DeletesListAction();
	}

	@Provides
	protected AddItemAction provideAddItemAction()
	{
		return new AddItemAction();
	}

	@Provides
	protected MonetizationAction provideMonetizationAction() {
		return new MonetizationAction();
	}

	@Provides
	protected YoumiamAction provideYoumiamAction() {
		return new YoumiamAction();
	}

	@Provides
	protected DeleteItemAction provideDeleteItemAction()
	{
		return new DeleteItemAction();
	}

	@Provides
	protected ParamAction provideParamAction()
	{
		// Created with the diamond operator and returned as the raw ParamAction type, so this
		// binding fixes no type argument.
		return new ParamAction<>();
	}

	@Provides
	protected EmptyBasketAction provideEmptyBasketAction()
	{
		return new EmptyBasketAction();
	}

	@Provides
	protected GetListOfListsAction provideGetListOfListsAction()
	{
		return new GetListOfListsAction();
	}

	@Provides
	protected GetDetailOfListsAction provideGetDetailOfListsAction()
	{
		return new GetDetailOfListsAction();
	}

	@Provides
	protected GetListOfOrdersAction provideGetListOfOrdersAction()
	{
		return new GetListOfOrdersAction();
	}

	@Provides
	protected GetDetailOfOrdersAction provideGetDetailOfOrdersAction()
	{
		return new GetDetailOfOrdersAction();
	}
	//###########################################
	//
	// Others
	//
	//###########################################
	@Provides
	@Singleton
	protected SQLRequest provideSQLRequest() {
		// SQLRequestImpl comes from a different package than its SQLRequest interface. It is the
		// only @Singleton in this section; Cart, SearchComparator, AlarmManager and
		// AddProductsDelegate are unscoped.
		return new SQLRequestImpl();
	}

	@Provides
	protected Cart provideCart() {
		// Each injection receives a new, independent CartImpl, so two consumers never share a cart
		// object through this binding.
		return new CartImpl();
	}

	@Provides
	protected SearchComparator provideSearchComparator()
	{
		return new SearchComparatorImpl();
	}

	@Provides
	AlarmManager provideAlarmManager()
	{
		// Looks up the system alarm service from the stored context on every injection; the cast
		// follows the platform contract for ALARM_SERVICE.
		return (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
	}

	@Provides
	protected AddProductsDelegate provideAddProductsDelegate() {
		// As with AddProductsAction, consumers see only the delegate interface, and this binding
		// selects the V1 implementation.
		return new AddProductsDelegateV1();
	}
}
