/*
 * Builds the edrive dependency graph for the data manager: each provider either keeps the
 * EdriveDaggerModule implementation by calling super, or returns the matching getter result of
 * DIManagerDataManager.getComponent(). The module holds no fields of its own. The component is
 * looked up each time a provider runs, not when the module is created. Its result is dereferenced
 * right away, so getComponent() must return a usable component whenever Dagger asks for one of the
 * redirected types. Related types are often split between the two sources, so check both routes
 * before moving one.
 */
package fr.lanlevio.datamanager.di;

import android.content.Context;
import android.util.Pair;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.di.EdriveDaggerModule;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.actions.AddProductsAction;
import com.lanlevio.edrive.manager.cart.actions.EmptyCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetDiscountAction;
import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegate;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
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
import com.lanlevio.edrive.manager.homepage.Card;
import com.lanlevio.edrive.manager.homepage.HomeManager;
import com.lanlevio.edrive.manager.homepage.actions.HomepageAction;
import com.lanlevio.edrive.manager.lists.ListsManager;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.manager.lists.actions.delete.DeletesListAction;
import com.lanlevio.edrive.manager.lists.actions.edit.EditListAction;
import com.lanlevio.edrive.manager.lists.actions.get.GetDetailOfListsAction;
import com.lanlevio.edrive.manager.lists.actions.get.GetListOfListsAction;
import com.lanlevio.edrive.manager.lists.actions.save.SaveAsListAction;
import com.lanlevio.edrive.manager.lists.sql.ListsDao;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.monetisation.actions.MonetizationAction;
import com.lanlevio.edrive.manager.monetisation.actions.ParamAction;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.orders.actions.GetDetailOfOrdersAction;
import com.lanlevio.edrive.manager.orders.actions.GetListOfOrdersAction;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.recommendation.actions.RecommendedProductsAction;
import com.lanlevio.edrive.manager.recommendation.actions.UserRankingAction;
import com.lanlevio.edrive.manager.search.SearchComparator;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.shelves.actions.StockoutAction;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDao;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.actions.NextSlotAction;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.t2sell.T2SellTrackingAction;
import com.lanlevio.edrive.manager.t2sell.response.T2SellTrackingResponse;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.topcart.actions.TopCartAction;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDao;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.user.actions.BackgroundImageAction;
import com.lanlevio.edrive.manager.user.actions.LoginAction;
import com.lanlevio.edrive.manager.user.actions.UpdateUser;
import com.lanlevio.edrive.manager.user.parsers.Background;
import com.lanlevio.edrive.manager.user.sql.UserDao;
import com.lanlevio.edrive.manager.youmiam.actions.YoumiamAction;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.SynchroManager;
import com.lanlevio.patchclient.PatchClientManager;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Edrive module whose providers either keep the default implementation or
 * hand out the instances held by the data manager component.
 */
public class EdriveOverridenModule extends EdriveDaggerModule {

    /**
     * Only forwards the context and configuration to the base module; every super provider below
     * works from whatever the base class kept from these two arguments.
     */
    public EdriveOverridenModule(Context pContext, AuchanDriveConfig pAuchanDriveConfig) {
        super(pContext, pAuchanDriveConfig);
    }

    /**
     * The patch client manager is taken from the data manager component, not built by the base
     * module.
     */
    @Override
    protected PatchClientManager providePathClientManager() {
        return DIManagerDataManager.getComponent().getPatchClientManager();
    }

    /**
     * The synchronisation manager stays with the base module, while the sync service manager below
     * comes from the component, so the two are obtained through different routes.
     */
    @Override
    protected SynchroManager provideSynchroManager() {
        return super.provideSynchroManager();
    }

    @Override
    protected SyncServiceManager provideSyncServiceManager() {
        return DIManagerDataManager.getComponent().getSyncServiceManager();
    }

    /**
     * The array list manager is read from the component each time Dagger calls this provider.
     */
    @Override
    protected ArrayListManager provideArrayListManager() {
        return DIManagerDataManager.getComponent().getArrayListManager();
    }

    /**
     * The database manager comes from the component, as does the SQLRequest provided near the end
     * of the class, so both database entry points use the same source.
     */
    @Override
    protected DatabaseManager provideDatabaseManager() {
        return DIManagerDataManager.getComponent().getDatabaseManager();
    }

    /**
     * The home manager, the homepage parser and the homepage action all keep the base
     * implementations, so the homepage chain never reads the component.
     */
    @Override
    protected HomeManager provideHomeManager() {
        return super.provideHomeManager();
    }

    /**
     * The orders manager comes from the component, but the order DAO, both order parsers and both
     * order actions below keep the base implementations.
     */
    @Override
    protected OrdersManager provideOrdersManager() {
        return DIManagerDataManager.getComponent().getOrdersManager();
    }

    @Override
    protected ShelvesManager provideShelvesManager() {
        return super.provideShelvesManager();
    }

    /**
     * Search is redirected as a whole: the manager, the search DAO and the search comparator are
     * all read from the component.
     */
    @Override
    protected SearchManager provideSearchManager() {
        return DIManagerDataManager.getComponent().getSearchManager();
    }

    /**
     * The store manager and the store DAO come from the component, while the next slot parser and
     * next slot action keep the base implementations.
     */
    @Override
    protected StoreManager provideStoreManager() {
        return DIManagerDataManager.getComponent().getStoreManager();
    }

    /**
     * The top cart manager, its DAO, its parser and its action all keep the base implementations.
     */
    @Override
    protected TopCartManager provideTopCartManager() {
        return super.provideTopCartManager();
    }

    /**
     * The user manager comes from the component, while the user DAO below stays with the base
     * module, so a change of route for one leaves the other unaffected.
     */
    @Override
    protected UserManager provideUserManager() {
        return DIManagerDataManager.getComponent().getUserManager();
    }

    /**
     * The ecouponing manager comes from the component; of the coupon parsers and actions, only the
     * add item, get coupons and delete item parsers are redirected as well.
     */
    @Override
    protected EcouponingManager provideEcouponingManager() {
        return DIManagerDataManager.getComponent().getEcouponingManager();
    }

    /**
     * The cart manager comes from the component, together with the cart DAO, the Cart object, the
     * add products parser, action and delegate, and the get cart, empty cart and get discount
     * actions.
     */
    @Override
    protected CartManager provideCartManager() {
        return DIManagerDataManager.getComponent().getCartManager();
    }

    /**
     * The lists manager comes from the component, but the lists DAO, both list parsers and every
     * list action in this class keep the base implementations.
     */
    @Override
    protected ListsManager provideListsManager() {
        return DIManagerDataManager.getComponent().getListsManager();
    }

    /**
     * The recommendation manager comes from the component; the recommended products and user
     * ranking actions stay with the base module.
     */
    @Override
    protected RecommendationManager provideRecommendationManager() {
        return DIManagerDataManager.getComponent().getRecommendationManager();
    }

    /**
     * Monetisation stays entirely with the base module: this manager, the home ads banner parser,
     * the monetization action and the param action.
     */
    @Override
    protected MonetisationParametersManager provideMonetisationParametersManager() {
        return super.provideMonetisationParametersManager();
    }

    /**
     * The cart DAO comes from the component, matching the cart manager above.
     */
    @Override
    protected CartDao provideCartDao() {
        return DIManagerDataManager.getComponent().getCartDao();
    }

    @Override
    protected ListsDao provideListsDao() {
        return super.provideListsDao();
    }

    @Override
    protected OrderDao provideOrderDao() {
        return super.provideOrderDao();
    }

    @Override
    protected ShelvesDao provideShelvesDao() {
        return super.provideShelvesDao();
    }

    @Override
    protected SearchDao provideSearchDao() {
        return DIManagerDataManager.getComponent().getSearchDao();
    }

    @Override
    protected StoreDao provideStoreDao() {
        return DIManagerDataManager.getComponent().getStoreDao();
    }

    @Override
    protected TopCartDao provideTopCartDao() {
        return super.provideTopCartDao();
    }

    @Override
    protected UserDao provideUserDao() {
        return super.provideUserDao();
    }

    /**
     * The add products parser comes from the component, while the get cart parser below keeps the
     * base implementation even though the get cart action is redirected.
     */
    @Override
    protected Parser<Map<String, Integer>> provideAddProductsParser() {
        return DIManagerDataManager.getComponent().getAddProductsParser();
    }

    @Override
    protected Parser<Map<String, Integer>> provideGetCartParser() {
        return super.provideGetCartParser();
    }

    /**
     * The discount parser keeps the base implementation, while the get discount action further
     * down is read from the component.
     */
    @Override
    protected Parser<JSONObject> provideGetDiscountParser() {
        return super.provideGetDiscountParser();
    }

    @Override
    protected Parser<List<Order>> provideGetListOfOrdersParser() {
        return super.provideGetListOfOrdersParser();
    }

    @Override
    protected Parser<Map<Order, List<OrderProduct>>> provideGetDetailOfOrdersParser() {
        return super.provideGetDetailOfOrdersParser();
    }

    @Override
    protected Parser<Map<String, Integer>> provideStockOutParser() {
        return super.provideStockOutParser();
    }

    /**
     * The login parser comes from the component, but the login action further down keeps the base
     * implementation.
     */
    @Override
    protected Parser<UserSession> provideLoginParser() {
        return DIManagerDataManager.getComponent().getLoginParser();
    }

    /**
     * The background image parser stays with the base module, while the background image action
     * further down is read from the component.
     */
    @Override
    protected Parser<List<Background>> provideBackgroundImageParser() {
        return super.provideBackgroundImageParser();
    }

    @Override
    protected Parser<T2SellTrackingResponse> provideT2SellTrackingParser() {
        return super.provideT2SellTrackingParser();
    }

    /**
     * The status, short status, send cart and user action parsers all keep the base
     * implementations.
     */
    @Override
    protected Parser<Void> provideStatusParser() {
        return super.provideStatusParser();
    }

    @Override
    protected Parser<Void> provideShortStatusParser() {
        return super.provideShortStatusParser();
    }

    /**
     * The add item parser comes from the component, while the add item action further down keeps
     * the base implementation.
     */
    @Override
    protected Parser<Pair<UsableCoupon, List<UsedCoupon>>> provideAddItemParser() {
        return DIManagerDataManager.getComponent().getAddItemParser();
    }

    /**
     * The get coupons parser comes from the component; the coupons action further down is still
     * built by the base module.
     */
    @Override
    protected Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> provideGetCouponsParser() {
        return DIManagerDataManager.getComponent().getGetCouponsParser();
    }

    @Override
    protected Parser<List<Card>> provideHomepageParser() {
        return super.provideHomepageParser();
    }

    @Override
    protected Parser<Collection<ShoppingList>> provideGetListOfListsParser() {
        return super.provideGetListOfListsParser();
    }

    @Override
    protected Parser<Long> provideNextSlotParser() {
        return super.provideNextSlotParser();
    }

    /**
     * The delete item parser comes from the component, while the delete item action further down
     * keeps the base implementation.
     */
    @Override
    protected Parser<Pair<UnusedCoupon, List<UsedCoupon>>> provideDeleteItemParser() {
        return DIManagerDataManager.getComponent().getDeleteItemParser();
    }

    @Override
    protected Parser<Void> provideSendCartParser() {
        return super.provideSendCartParser();
    }

    @Override
    protected Parser<MonetizationResponse> provideHomeAdsBannerParser() {
        return super.provideHomeAdsBannerParser();
    }

    @Override
    protected Parser<Collection<CartElement>> provideTopCartParser() {
        return super.provideTopCartParser();
    }

    @Override
    protected Parser<String> provideUserActionParser() {
        return super.provideUserActionParser();
    }

    @Override
    protected Parser<Map<ShoppingList, List<CartElement>>> provideGetDetailOfListsParser() {
        return super.provideGetDetailOfListsParser();
    }

    @Override
    protected UpdateUser provideUpdateUser() {
        return super.provideUpdateUser();
    }

    @Override
    protected LoginAction provideLoginAction() {
        return super.provideLoginAction();
    }

    /**
     * The background image action is read from the component, unlike the background image parser
     * above.
     */
    @Override
    protected BackgroundImageAction provideBackgroundImageAction() {
        return DIManagerDataManager.getComponent().getBackgroundImageAction();
    }

    @Override
    protected T2SellTrackingAction provideT2SellTrackingAction() {
        return super.provideT2SellTrackingAction();
    }

    /**
     * The get cart action is read from the component, while the get cart parser above stays with
     * the base module.
     */
    @Override
    protected GetCartAction provideGetCartAction() {
        return DIManagerDataManager.getComponent().getGetCartAction();
    }

    @Override
    protected HomepageAction provideHomepageAction() {
        return super.provideHomepageAction();
    }

    @Override
    protected ItemOfCouponsAction provideItemOfCouponsAction() {
        return super.provideItemOfCouponsAction();
    }

    @Override
    protected RecommendedProductsAction provideRecommendedProductsAction() {
        return super.provideRecommendedProductsAction();
    }

    @Override
    protected NextSlotAction provideNextSlotAction() {
        return super.provideNextSlotAction();
    }

    @Override
    protected TopCartAction provideTopCartAction() {
        return super.provideTopCartAction();
    }

    /**
     * The add products action comes from the component, as do the add products parser and delegate
     * elsewhere in this class.
     */
    @Override
    protected AddProductsAction provideAddProductsAction() {
        return DIManagerDataManager.getComponent().getAddProductsAction();
    }

    @Override
    protected BasketIdAction provideBasketIdAction() {
        return super.provideBasketIdAction();
    }

    @Override
    protected UserRankingAction provideUserRankingAction() {
        return super.provideUserRankingAction();
    }

    @Override
    protected CouponsAction provideCouponsAction() {
        return super.provideCouponsAction();
    }

    @Override
    protected StockoutAction provideStockoutAction() {
        return super.provideStockoutAction();
    }

    @Override
    protected ChangeStoreAction provideChangeStoreAction() {
        return super.provideChangeStoreAction();
    }

    /**
     * The empty cart action is read from the component, while the ecouponing empty basket action
     * further down keeps the base implementation.
     */
    @Override
    protected EmptyCartAction provideEmptyCartAction() {
        return DIManagerDataManager.getComponent().getEmptyCartAction();
    }

    @Override
    protected EditListAction provideEditListAction() {
        return super.provideEditListAction();
    }

    @Override
    protected SaveAsListAction provideSaveAsListAction() {
        return super.provideSaveAsListAction();
    }

    /**
     * The get discount action is read from the component, unlike the discount parser above.
     */
    @Override
    protected GetDiscountAction provideGetDiscountAction() {
        return DIManagerDataManager.getComponent().getGetDiscountAction();
    }

    @Override
    protected DeletesListAction provideDeletesListAction() {
        return super.provideDeletesListAction();
    }

    @Override
    protected AddItemAction provideAddItemAction() {
        return super.provideAddItemAction();
    }

    @Override
    protected MonetizationAction provideMonetizationAction() {
        return super.provideMonetizationAction();
    }

    @Override
    protected YoumiamAction provideYoumiamAction() {
        return super.provideYoumiamAction();
    }

    @Override
    protected DeleteItemAction provideDeleteItemAction() {
        return super.provideDeleteItemAction();
    }

    @Override
    protected ParamAction provideParamAction() {
        return super.provideParamAction();
    }

    @Override
    protected EmptyBasketAction provideEmptyBasketAction() {
        return super.provideEmptyBasketAction();
    }

    @Override
    protected GetListOfListsAction provideGetListOfListsAction() {
        return super.provideGetListOfListsAction();
    }

    @Override
    protected GetDetailOfListsAction provideGetDetailOfListsAction() {
        return super.provideGetDetailOfListsAction();
    }

    @Override
    protected GetListOfOrdersAction provideGetListOfOrdersAction() {
        return super.provideGetListOfOrdersAction();
    }

    @Override
    protected GetDetailOfOrdersAction provideGetDetailOfOrdersAction() {
        return super.provideGetDetailOfOrdersAction();
    }

    /**
     * The SQLRequest comes from the same component as the database manager above.
     */
    @Override
    protected SQLRequest provideSQLRequest() {
        return DIManagerDataManager.getComponent().getSQLRequest();
    }

    /**
     * The Cart object is read from the component, like the cart manager and cart DAO above.
     */
    @Override
    protected Cart provideCart() {
        return DIManagerDataManager.getComponent().getCart();
    }

    @Override
    protected SearchComparator provideSearchComparator() {
        return DIManagerDataManager.getComponent().getSearchComparator();
    }

    /**
     * The Volley RequestQueue is taken from the component, so the base module never builds its own
     * queue through this provider.
     */
    @Override
    protected RequestQueue provideRequestQueue() {
        return DIManagerDataManager.getComponent().getRequestQueue();
    }

    /**
     * The add products delegate is read from the component each time Dagger calls this provider,
     * like the add products parser and action above.
     */
    @Override
    protected AddProductsDelegate provideAddProductsDelegate() {
        return DIManagerDataManager.getComponent().getAddProductsDelegate();
    }

}
