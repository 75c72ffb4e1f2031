/*
 * Declares the app-wide Dagger object graph, built from the bindings in EdriveDaggerModule.
 * Objects that are constructed elsewhere, such as managers, actions, DAOs, a parser and the sync
 * classes, pass themselves to one of the inject overloads so Dagger fills their @Inject members
 * from that graph. Callers that only need a few shared objects pull them through the getters at
 * the end instead. Every overload and getter on one component instance draws from the same graph.
 * The component must be built before any of these calls, and a class can be injected only if its
 * own type, or a supertype, has an overload here.
 */
package com.lanlevio.edrive.di;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.DatabaseManagerImpl;
import com.lanlevio.edrive.manager.arraylist.ArrayListManagerImpl;
import com.lanlevio.edrive.manager.cart.CartManagerImpl;
import com.lanlevio.edrive.manager.cart.actions.AddProductsActionImplV1;
import com.lanlevio.edrive.manager.cart.actions.AddProductsActionImplV2;
import com.lanlevio.edrive.manager.cart.actions.EmptyCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetDiscountAction;
import com.lanlevio.edrive.manager.cart.actions.SendCartAction;
import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegateV1;
import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegateV2;
import com.lanlevio.edrive.manager.cart.sql.CartDaoImpl;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManagerImpl;
import com.lanlevio.edrive.manager.ecouponing.actions.AddItemAction;
import com.lanlevio.edrive.manager.ecouponing.actions.BasketIdAction;
import com.lanlevio.edrive.manager.ecouponing.actions.ChangeStoreAction;
import com.lanlevio.edrive.manager.ecouponing.actions.CouponsAction;
import com.lanlevio.edrive.manager.ecouponing.actions.DeleteItemAction;
import com.lanlevio.edrive.manager.ecouponing.actions.EmptyBasketAction;
import com.lanlevio.edrive.manager.ecouponing.actions.ItemOfCouponsAction;
import com.lanlevio.edrive.manager.homepage.HomeManager;
import com.lanlevio.edrive.manager.homepage.HomeManagerImpl;
import com.lanlevio.edrive.manager.homepage.actions.HomepageAction;
import com.lanlevio.edrive.manager.lists.ListsManagerImpl;
import com.lanlevio.edrive.manager.lists.actions.delete.DeletesListAction;
import com.lanlevio.edrive.manager.lists.actions.edit.EditListAction;
import com.lanlevio.edrive.manager.lists.actions.get.GetDetailOfListsAction;
import com.lanlevio.edrive.manager.lists.actions.get.GetListOfListsAction;
import com.lanlevio.edrive.manager.lists.actions.save.SaveAsListAction;
import com.lanlevio.edrive.manager.lists.sql.ListsDaoImpl;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManagerImpl;
import com.lanlevio.edrive.manager.monetisation.MonetizationManagerImpl;
import com.lanlevio.edrive.manager.monetisation.actions.MonetizationAction;
import com.lanlevio.edrive.manager.orders.OrdersManagerImpl;
import com.lanlevio.edrive.manager.orders.actions.GetDetailOfOrdersAction;
import com.lanlevio.edrive.manager.orders.actions.GetListOfOrdersAction;
import com.lanlevio.edrive.manager.orders.parsers.GetDetailOfOrdersParser;
import com.lanlevio.edrive.manager.orders.sql.OrderDaoImpl;
import com.lanlevio.edrive.manager.recommendation.RecommendationManagerImpl;
import com.lanlevio.edrive.manager.recommendation.actions.RecommendedProductsAction;
import com.lanlevio.edrive.manager.recommendation.actions.UserRankingAction;
import com.lanlevio.edrive.manager.search.SearchManagerImpl;
import com.lanlevio.edrive.manager.search.sql.SearchDaoImpl;
import com.lanlevio.edrive.manager.shelves.ShelvesManagerImpl;
import com.lanlevio.edrive.manager.shelves.actions.StockoutAction;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDaoImpl;
import com.lanlevio.edrive.manager.store.StoreManagerImpl;
import com.lanlevio.edrive.manager.store.actions.NextSlotAction;
import com.lanlevio.edrive.manager.store.sql.StoreDaoImpl;
import com.lanlevio.edrive.manager.t2sell.T2SellTrackingActionImpl;
import com.lanlevio.edrive.manager.topcart.TopCartManagerImpl;
import com.lanlevio.edrive.manager.topcart.actions.TopCartAction;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDaoImpl;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserManagerImpl;
import com.lanlevio.edrive.manager.user.actions.BackgroundImageActionImpl;
import com.lanlevio.edrive.manager.user.actions.LoginActionImpl;
import com.lanlevio.edrive.manager.user.actions.UpdateUserAction;
import com.lanlevio.edrive.manager.user.sql.UserDao;
import com.lanlevio.edrive.manager.user.sql.UserDaoImpl;
import com.lanlevio.edrive.manager.youmiam.actions.YoumiamAction;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManagerImpl;
import com.lanlevio.edrive.synchro.DataSyncService;
import com.lanlevio.edrive.synchro.SyncService;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.SyncServiceManagerImpl;
import com.lanlevio.edrive.synchro.SynchroManagerImpl;
import com.lanlevio.edrive.synchro.UserSyncService;
import com.lanlevio.patchclient.PatchClientManagerImpl;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = { EdriveDaggerModule.class })
public interface EdriveComponent {
	// Dagger picks the overload by the argument's static type and injects the @Inject fields and
	// methods of that type and its superclasses, not members added by a subclass. A class with no
	// overload of its own either gets only a supertype's members or fails to compile, so each new
	// injectable class needs its own line here. A member whose type has no binding in the graph
	// breaks the build rather than the call.
	public void inject(ArrayListManagerImpl arrayListManager);
	// Each version gets its own overload, because an overload taking only a shared supertype would
	// leave the members declared in the version class empty.
	public void inject(AddProductsActionImplV1 addProductsActionImpl);
	public void inject(AddProductsActionImplV2 addProductsActionImpl);
	public void inject(AddProductsDelegateV1 addProducstDelegateV1);
	public void inject(AddProductsDelegateV2 addProductsDelegateV2);
	public void inject(CartManagerImpl cartManagerImpl);
	public void inject(EmptyCartAction cartAction);
	public void inject(GetCartAction cartAction);
	public void inject(GetDiscountAction cartAction);
	public void inject(SendCartAction cartAction);
	public void inject(CartDaoImpl cartDao);
	public void inject(EcouponingManagerImpl eCouponingManager);
	public void inject(CouponsAction couponsAction);
	public void inject(AddItemAction addItemAction);
	public void inject(BasketIdAction basketIdAction);
	public void inject(ChangeStoreAction changeStoreAction);
	public void inject(DeleteItemAction deleteItemAction);
	public void inject(EmptyBasketAction emptyBasketAction);
	public void inject(ItemOfCouponsAction itemOfCouponsAction);
	public void inject(HomeManagerImpl homeManager);
	public void inject(HomepageAction homepageAction);
	public void inject(ListsDaoImpl listsDao);
	public void inject(ListsManagerImpl listsManager);
	public void inject(EditListAction editListAction);
	public void inject(DeletesListAction deletesListAction);
	public void inject(GetDetailOfListsAction getDetailOfListsAction);
	public void inject(SaveAsListAction saveAsListAction);
	public void inject(GetListOfListsAction getListOfListsAction);
	// The Monetisation and Monetization spellings name distinct imported types, so the overload
	// chosen depends on which class the caller holds.
	public void inject(MonetisationParametersManagerImpl manager);	
	public void inject(MonetizationAction webserviceAction);
	public void inject(MonetizationManagerImpl managerImpl);
	public void inject(OrderDaoImpl orderDao);
	public void inject(OrdersManagerImpl orderManager);
	public void inject(GetDetailOfOrdersAction getDetailOfOrdersAction);
	public void inject(GetListOfOrdersAction getListOfOrdersAction);
	// GetDetailOfOrdersParser is the only parser listed, so another parser that needs @Inject
	// members must have its own overload added.
	public void inject(GetDetailOfOrdersParser getDetailOfOrdersParser);
	public void inject(RecommendationManagerImpl managerImpl);
	public void inject(RecommendedProductsAction recommendationAction);
	public void inject(UserRankingAction userRankingAction);
	public void inject(YoumiamAction youmiamAction);
	public void inject(YoumiamManagerImpl youmiamManagerImpl);
	public void inject(SearchDaoImpl searchDao);
	public void inject(SearchManagerImpl searchManagerImpl);
	public void inject(ShelvesDaoImpl shelvesDao);
	public void inject(ShelvesManagerImpl shelvesManagerImpl);
	public void inject(StockoutAction stockoutAction);
	public void inject(StoreDaoImpl storeDao);
	public void inject(StoreManagerImpl storeManagerImpl);
	public void inject(NextSlotAction nextSlotAction);
	public void inject(TopCartDaoImpl topCartDao);
	public void inject(TopCartManagerImpl topCartManagerImpl);
	public void inject(TopCartAction topCartAction);
	// PatchClientManagerImpl sits outside the edrive packages yet draws from this same graph, so
	// everything it injects must be bound by EdriveDaggerModule or by an @Inject constructor.
	public void inject(PatchClientManagerImpl patchClientManagerImpl);
	public void inject(SynchroManagerImpl synchroManagerImpl);
	// Injection fills members only after the instance already exists, so each sync class must call
	// inject before it touches any @Inject member, or that member is still null.
	public void inject(DataSyncService dataSyncService);
	public void inject(UserSyncService userSyncService);
	public void inject(SyncService syncService);
	public void inject(SyncServiceManagerImpl syncServiceManagerImpl);
	public void inject(T2SellTrackingActionImpl t2SellTrackingActionImpl);
	public void inject(DatabaseManagerImpl databaseManagerImpl);
	public void inject(UserManagerImpl userManagerImpl);
	public void inject(UserDaoImpl userDaoImpl);
	public void inject(UpdateUserAction updateUserAction);
	public void inject(BackgroundImageActionImpl backgroundAction);
	public void inject(LoginActionImpl loginAction);
	// These getters hand objects from the graph to callers that are not themselves injected.
	// Whether two calls return the same object depends on how the binding is scoped: if it is
	// @Singleton, each call on one component returns the same instance; if it is unscoped, each
	// call builds a new one.
	public RequestQueue getRequestQueue();
	public UserDao getUserDao();
	public UserManager getUserManager();
	public DatabaseManager getDatabaseManager();
	public HomeManager getHomeManager();
	public SyncServiceManager getSyncServiceManager();
}
