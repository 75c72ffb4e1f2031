/*
 * Declares the data manager object graph built from DataManagerDaggerModule and
 * DataManagerSingletonModule. Objects the graph does not construct call one of the inject methods
 * on themselves to have their @Inject fields filled; PositionUpdater does this in its constructor
 * through DIManagerDataManager.getComponent(). The getter methods hand managers, DAOs, parsers,
 * actions and shared objects to code outside the graph. Because the component is @Singleton, a
 * binding the modules mark @Singleton comes back as the same instance from every getter call and
 * every injection.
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
import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.user.actions.BackgroundImageAction;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.patchclient.PatchClientManager;

import dagger.Component;

import fr.lanlevio.datamanager.gps.PositionUpdater;
import fr.lanlevio.datamanager.manager.cart.actions.AuchanDriveProductsActionImpl;
import fr.lanlevio.datamanager.manager.city.CityManagerImpl;
import fr.lanlevio.datamanager.manager.drivewin.DriveWinManagerImpl;
import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDaoImpl;
import fr.lanlevio.datamanager.manager.password.PasswordManagerImpl;
import fr.lanlevio.datamanager.manager.password.actions.ChangePasswordAction;
import fr.lanlevio.datamanager.manager.password.actions.SendMailAction;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManagerImpl;
import fr.lanlevio.datamanager.manager.productImage.actions.ProductImagesAction;
import fr.lanlevio.datamanager.manager.search.AuchanDriveSearchComparatorImpl;
import fr.lanlevio.datamanager.manager.search.AuchanDriveSearchManagerImpl;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;
import fr.lanlevio.datamanager.manager.search.SubstitutionManagerImpl;
import fr.lanlevio.datamanager.manager.search.SuggestionManagerImpl;
import fr.lanlevio.datamanager.manager.search.actions.SearchAction;
import fr.lanlevio.datamanager.manager.search.actions.SortSearchT2SAction;
import fr.lanlevio.datamanager.manager.search.actions.SubstitutionAction;
import fr.lanlevio.datamanager.manager.search.actions.SubstitutionTokenAction;
import fr.lanlevio.datamanager.manager.search.actions.SubstitutionWithCugAction;
import fr.lanlevio.datamanager.manager.search.actions.SuggestProductAction;
import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDaoImpl;
import fr.lanlevio.datamanager.manager.search.sql.SuggestionDaoImpl;
import fr.lanlevio.datamanager.manager.store.StoreDaoImpl;
import fr.lanlevio.datamanager.manager.synchro.AuchanDrivePatchClientManagerImpl;

import java.util.List;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The data manager graph. Its getters hand its bindings to EdriveOverridenModule, so the Edrive
 * graph shares these instances.
 */
@Singleton
@Component(modules = {DataManagerDaggerModule.class, DataManagerSingletonModule.class})
public interface DataManagerComponent {
    // Each inject method takes an object that is already constructed and sets its @Inject fields,
    // including inherited ones such as BaseAction's, from this graph's bindings. The parameter
    // type chosen at compile time decides which fields are set. A subclass passed here gets only
    // the fields declared by this type and its supertypes.
    void inject(CityManagerImpl cityManagerImpl);
    void inject(DriveWinManagerImpl driveWinManagerImpl);
    void inject(ProductImageManagerImpl productImageManagerImpl);
    void inject(AuchanDriveSearchManagerImpl auchanDriveSearchManagerImpl);
    void inject(SubstitutionManagerImpl substitutionManagerImpl);
    void inject(SuggestionManagerImpl suggestionManagerImpl);
    void inject(AuchanDrivePatchClientManagerImpl auchanDrivePatchClientManagerImpl);
    void inject(PasswordManagerImpl passwordManagerImpl);
    void inject(DriveWinDaoImpl driveWinDaoImpl);
    void inject(StoreDaoImpl storeDaoImpl);
    void inject(SuggestionDaoImpl suggestionDaoImpl);
    void inject(SubstitutionDaoImpl substitutionDaoImpl);
    void inject(ChangePasswordAction changePasswordAction);
    void inject(ProductImagesAction productImagesAction);
    void inject(SearchAction searchActionImpl);
    void inject(SubstitutionAction substitutionActionImpl);
    void inject(SubstitutionTokenAction substitutionTokenActionImpl);
    void inject(SubstitutionWithCugAction substitutionWithCugActionImpl);
    void inject(SuggestProductAction suggestProductActionImpl);
    void inject(AuchanDriveProductsActionImpl auchanDriveProductsActionImpl);
    void inject(SortSearchT2SAction sortSearchT2SActionImpl);
    void inject(SendMailAction sendMailAction);
    void inject(AuchanDriveSearchComparatorImpl auchanDriveSearchComparatorImpl);
    // PositionUpdater calls this from its own constructor, so constructing one before
    // DIManagerDataManager.init throws from getComponent.
    void inject(PositionUpdater positionUpdater);

    // Provision methods return the unqualified binding for their exact type. A module must bind
    // each of these types, or the component cannot be built.
    CartManager getCartManager();
    DatabaseManager getDatabaseManager();
    EcouponingManager getEcouponingManager();
    PatchClientManager getPatchClientManager();
    SubstitutionManager getSubstitutionManager();
    MonetisationParametersManager getMonetisationParametersManager();
    RecommendationManager getRecommendationManager();
    SearchManager getSearchManager();
    OrdersManager getOrdersManager();
    SyncServiceManager getSyncServiceManager();
    StoreManager getStoreManager();
    UserManager getUserManager();
    ListsManager getListsManager();
    ArrayListManager getArrayListManager();
    StoreDao getStoreDao();
    CartDao getCartDao();
    SearchDao getSearchDao();

    // Several bindings share the Parser<...> type, so each of these getters carries the @Named
    // qualifier that selects its @Provides method. A missing qualifier, or a name no module binds,
    // leaves the getter without a binding.
    @Named("LoginParser")
    Parser<UserSession> getLoginParser();

    @Named("AddItemParser")
    Parser<Pair<UsableCoupon, List<UsedCoupon>>> getAddItemParser();

    @Named("CouponParser")
    Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> getGetCouponsParser();

    @Named("DeleteItemParser")
    Parser<Pair<UnusedCoupon, List<UsedCoupon>>> getDeleteItemParser();

    @Named("HomeAdsBannerParser")
    Parser<MonetizationResponse> getHomeAdsBannerParser();

    @Named("AddProductsParser")
    Parser<Map<String, Integer>> getAddProductsParser();

    // These getters give callers outside the graph the same configured objects that injected
    // classes receive. Whether each call yields a new action depends on that binding's scope in
    // the modules.
    AddProductsAction getAddProductsAction();
    GetCartAction getGetCartAction();
    EmptyCartAction getEmptyCartAction();
    GetDiscountAction getGetDiscountAction();
    BackgroundImageAction getBackgroundImageAction();
    SQLRequest getSQLRequest();
    AddProductsDelegate getAddProductsDelegate();
    // This is the same unqualified RequestQueue binding that fills BaseAction.requestQueue when an
    // action is injected through this graph.
    RequestQueue getRequestQueue();
    Cart getCart();
    SearchComparator getSearchComparator();
}
