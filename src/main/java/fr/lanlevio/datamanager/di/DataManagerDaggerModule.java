/*
 * Supplies the library's dependency graph. The constructor captures an Android Context and two
 * configuration objects. Each @Provides method gives Dagger either one of those captured objects
 * or a freshly built implementation of an interface, parser or action. Methods without a scope
 * annotation run on every injection, so each consumer gets its own instance; the three @Singleton
 * methods are cached once per component. Parsers are bound under @Named qualifiers, so an
 * injection point must carry the same name string to receive them. The companion factory classes
 * call these methods and reject any null result.
 */
package fr.lanlevio.datamanager.di;

import android.content.Context;
import android.util.Pair;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartImpl;
import com.lanlevio.edrive.manager.cart.actions.AddProductsAction;
import com.lanlevio.edrive.manager.cart.actions.EmptyCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetDiscountAction;
import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegate;
import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegateV2;
import com.lanlevio.edrive.manager.cart.parsers.AddProductsParser;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManagerImpl;
import com.lanlevio.edrive.manager.ecouponing.model.UnusedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.ecouponing.parser.AddItemParser;
import com.lanlevio.edrive.manager.ecouponing.parser.DeleteItemParser;
import com.lanlevio.edrive.manager.ecouponing.parser.GetCouponsParser;
import com.lanlevio.edrive.manager.lists.ListsManager;
import com.lanlevio.edrive.manager.lists.ListsManagerImpl;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManagerImpl;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManagerImpl;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.monetisation.parser.HomeAdsBannerParser;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.orders.OrdersManagerImpl;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManagerImpl;
import com.lanlevio.edrive.manager.search.SearchComparator;
import com.lanlevio.edrive.manager.search.SearchComparatorImpl;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.user.actions.BackgroundImageAction;
import com.lanlevio.edrive.manager.user.actions.BackgroundImageActionImpl;
import com.lanlevio.edrive.manager.volley.VolleyManagerImpl;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManager;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManagerImpl;
import com.lanlevio.edrive.manager.youmiam.model.YoumiamResponse;
import com.lanlevio.edrive.manager.youmiam.parser.YoumiamParser;
import com.lanlevio.parser.GenericParser;

import dagger.Provides;

import fr.lanlevio.datamanager.AuchanConfig;
import fr.lanlevio.datamanager.gps.IPositionUpdater;
import fr.lanlevio.datamanager.gps.PositionUpdater;
import fr.lanlevio.datamanager.manager.cart.actions.AuchanDriveProductsActionImpl;
import fr.lanlevio.datamanager.manager.password.PasswordManager;
import fr.lanlevio.datamanager.manager.password.PasswordManagerImpl;
import fr.lanlevio.datamanager.manager.password.actions.ChangePasswordAction;
import fr.lanlevio.datamanager.manager.password.actions.SendMailAction;
import fr.lanlevio.datamanager.manager.password.parser.PasswordParser;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManager;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManagerImpl;
import fr.lanlevio.datamanager.manager.productImage.actions.ProductImagesAction;
import fr.lanlevio.datamanager.manager.productImage.models.ProductImagesResponse;
import fr.lanlevio.datamanager.manager.productImage.parser.ProductImagesParser;
import fr.lanlevio.datamanager.manager.rating.RatingManager;
import fr.lanlevio.datamanager.manager.rating.RatingManagerImpl;
import fr.lanlevio.datamanager.manager.search.AuchanDriveSearchManager;
import fr.lanlevio.datamanager.manager.search.AuchanDriveSearchManagerImpl;
import fr.lanlevio.datamanager.manager.search.SuggestionManager;
import fr.lanlevio.datamanager.manager.search.SuggestionManagerImpl;
import fr.lanlevio.datamanager.manager.search.actions.SearchAction;
import fr.lanlevio.datamanager.manager.search.actions.SortSearchT2SAction;
import fr.lanlevio.datamanager.manager.search.actions.SubstitutionAction;
import fr.lanlevio.datamanager.manager.search.actions.SubstitutionTokenAction;
import fr.lanlevio.datamanager.manager.search.actions.SubstitutionWithCugAction;
import fr.lanlevio.datamanager.manager.search.actions.SuggestProductAction;
import fr.lanlevio.datamanager.manager.search.parser.SuggestProductParser;
import fr.lanlevio.datamanager.manager.user.parser.LoginParser;

import java.util.List;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * Dagger module containing injections that are used in the library.
 * Instance injections that belong to the library are annotated with Provides in
 * order to enable them to resolve dependencies.
 */
@dagger.Module
public class DataManagerDaggerModule {

    /**
     * Backs provideContext and the request queue builder; it is stored as passed, so the caller's
     * Context is kept alive for as long as this module lives.
     */
    private Context mContext;
    /**
     * Returned by provideAuchanDriveConfig and, through that binding, passed into
     * provideRatingManager.
     */
    private AuchanDriveConfig     mAuchanDriveConfig;
    /**
     * Read only by provideAuchanConfig in this module.
     */
    private AuchanConfig     mConfig;

    /*************************************************************\
                            CONSTRUCTOR
    \*************************************************************/

    /**
     * It saves the app context for future usage in the library.
     * @param context It is the context used in the library.
     */
    public DataManagerDaggerModule( final Context context, AuchanDriveConfig auchanDriveConfig, final AuchanConfig config) {
        // The fields are set once here and never reassigned. A null config is accepted silently at
        // this point and only fails later, when the matching factory's null check runs.
        mContext = context;
        mAuchanDriveConfig = auchanDriveConfig;
        mConfig = config;
    }

    /**
     * Exposes the captured Context as a binding, so classes in the graph can inject it without
     * holding the module.
     */
    @Provides
    Context provideContext() { return mContext; }

    @Provides
    AuchanDriveConfig provideAuchanDriveConfig() { return mAuchanDriveConfig; }

    /**
     * Unscoped like the two methods above, yet it returns the same object on every call, because
     * the field never changes after construction.
     */
    @Provides
    AuchanConfig provideAuchanConfig() { return mConfig; }

    /*************************************************************\
                            INTERFACES
    \*************************************************************/

    @Provides
    SuggestionManager provideSuggestionManager() { return new SuggestionManagerImpl(); }

    /**
     * Unscoped, so each injection of the search manager gets a new AuchanDriveSearchManagerImpl
     * and no object is shared between consumers through this binding.
     */
    @Provides
    AuchanDriveSearchManager provideAuchanDriveSearchManager() { return new AuchanDriveSearchManagerImpl(); }

    /**
     * Dagger fills the parameter from provideAuchanDriveConfig, so every RatingManagerImpl built
     * here receives the config object given to the module's constructor.
     */
    @Provides
    RatingManager provideRatingManager(AuchanDriveConfig ratingMAPKEY) { return new RatingManagerImpl(ratingMAPKEY); }

    @Provides
    @Singleton
    EcouponingManager provideEcouponingManager() { return EcouponingManagerImpl.newInstance(); }

    /**
     * A new MonetizationManagerImpl per injection; the home banner parser is a separate named
     * binding further down.
     */
    @Provides
    MonetizationManager provideMonetizationManager() { return new MonetizationManagerImpl(); }

    @Provides
    MonetisationParametersManager provideMonetisationParametersManager() { return new MonetisationParametersManagerImpl(); }

    /**
     * A new PasswordManagerImpl per injection; PasswordManager.StatusCode, nested in this
     * interface, is the result type of the "Password" parser binding below.
     */
    @Provides
    PasswordManager providePasswordManager() { return new PasswordManagerImpl(); }

    /**
     * A new ProductImageManagerImpl per injection; ProductImagesAction and the
     * "ProductImagesParser" binding for the same feature are provided separately below.
     */
    @Provides
    ProductImageManager provideProductImageManager() { return new ProductImageManagerImpl(); }

    @Provides
    RecommendationManager provideRecommendationManager() { return new RecommendationManagerImpl(); }

    @Provides
    OrdersManager provideOrdersManager() { return new OrdersManagerImpl(); }

    @Provides
    ListsManager provideListsManager() { return new ListsManagerImpl(); }

    @Provides
    @Singleton
    YoumiamManager provideYoumiamManager() { return new YoumiamManagerImpl(); }

    /*************************************************************\
                            AUCHAN DRIVE METHODS
    \*************************************************************/

    @Provides
    @Singleton
    protected RequestQueue provideRequestQueue() {
        // Scoped @Singleton, so VolleyManagerImpl.getInstance is asked only once per component and
        // every consumer shares the returned RequestQueue. It uses the module's captured Context,
        // so the constructor must have received a usable one. Being protected, it can be
        // overridden by a subclass module.
        return VolleyManagerImpl.getInstance(mContext).getRequestQueue();
    }

    /*************************************************************\
                            PARSERS
    \*************************************************************/

    @Provides
    @Named("SuggestProduct")
    GenericParser<JSONObject, Map<String, Integer>> provideSuggestProductParser() { return new SuggestProductParser(); }

    @Provides
    @Named("Password")
    GenericParser<JSONObject, PasswordManager.StatusCode> providePasswordParser() { return new PasswordParser(); }

    /*************************************************************\
                            ECOUPONING MANAGER
    \*************************************************************/

    @Provides
    @Named("CouponParser")
    Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> provideGetCouponsParser() {
        // The three coupon parsers differ in their Pair result. Fetching yields usable and used
        // lists, adding yields one UsableCoupon with the used list, and deleting yields one
        // UnusedCoupon with the used list.
        return new GetCouponsParser();
    }

    @Provides
    @Named("AddItemParser")
    Parser<Pair<UsableCoupon, List<UsedCoupon>>> provideAddItemParser() {
        // A new AddItemParser per injection, reachable only under the name "AddItemParser".
        return new AddItemParser();
    }

    @Provides
    @Named("DeleteItemParser")
    Parser<Pair<UnusedCoupon, List<UsedCoupon>>> provideDeleteItemParser() {
        // A new DeleteItemParser per injection, reachable only under the name "DeleteItemParser".
        return new DeleteItemParser();
    }

    /*************************************************************\
                            MONETISATION MANAGER
    \*************************************************************/

    @Provides
    @Named("HomeAdsBannerParser")
    Parser<MonetizationResponse> provideHomeAdsBannerParser() { return new HomeAdsBannerParser(); }

    /*************************************************************\
                            USER MANAGER
    \*************************************************************/

    @Provides
    @Named("LoginParser")
    Parser<UserSession> provideLoginParser() { return new LoginParser(); }

    /*************************************************************\
                            PRODUCT IMAGE MANAGER
    \*************************************************************/

    @Provides
    @Named("ProductImagesParser")
    Parser<ProductImagesResponse> provideProductImagesParser() { return new ProductImagesParser(); }

    /*************************************************************\
                            BASKET MANAGER
    \*************************************************************/

    @Provides
    @Named("AddProductsParser")
    Parser<Map<String, Integer>> provideAddProductsParser() { return new AddProductsParser(); }

    /*************************************************************\
                            YOUMIAM MANAGER
    \*************************************************************/

    @Provides
    @Named("YoumiamParser")
    Parser<YoumiamResponse> provideYoumiamParser() {
        // Unscoped, unlike provideYoumiamManager, so each injection gets its own YoumiamParser
        // while sharing the single manager.
        return new YoumiamParser();
    }

    /*************************************************************\
                            ACTIONS
    \*************************************************************/

    @Provides
    AddProductsAction provideAddProductsAction() { return new AuchanDriveProductsActionImpl(); }

    /**
     * Each action binding in this section is unscoped and built with a no-argument constructor, so
     * every consumer gets its own instance. Only AddProductsAction and BackgroundImageAction are
     * bound to a class other than the declared type.
     */
    @Provides
    SuggestProductAction provideSuggestProductAction() { return new SuggestProductAction(); }

    @Provides
    GetCartAction provideGetCartAction() { return new GetCartAction(); }

    @Provides
    EmptyCartAction provideEmptyCartAction() { return new EmptyCartAction(); }

    @Provides
    SearchAction provideSearchAction() { return new SearchAction(); }

    @Provides
    GetDiscountAction provideGetDiscountAction() { return new GetDiscountAction(); }

    /**
     * SubstitutionAction, SubstitutionWithCugAction and SubstitutionTokenAction are distinct
     * types, so each needs its own provider even though all three are built the same way.
     */
    @Provides
    SubstitutionAction provideSubstitutionAction() { return new SubstitutionAction(); }

    @Provides
    ProductImagesAction provideProductImagesAction() { return new ProductImagesAction(); }

    @Provides
    SubstitutionWithCugAction provideSubstitutionWithCugAction() { return new SubstitutionWithCugAction(); }

    @Provides
    SubstitutionTokenAction provideSubstitutionTokenAction() { return new SubstitutionTokenAction(); }

    /**
     * The interface is bound to BackgroundImageActionImpl, so consumers depend only on
     * BackgroundImageAction.
     */
    @Provides
    BackgroundImageAction provideBackgroundImageAction() { return new BackgroundImageActionImpl(); }

    @Provides
    SortSearchT2SAction provideSortSearchT2SAction() { return new SortSearchT2SAction(); }

    /**
     * SendMailAction and ChangePasswordAction come from the same password package as
     * PasswordManager and its "Password" parser.
     */
    @Provides
    SendMailAction provideSendMailAction() { return new SendMailAction(); }

    @Provides
    ChangePasswordAction provideChangePasswordAction() { return new ChangePasswordAction(); }

    /*************************************************************\
                            MISC
    \*************************************************************/

    @Provides
    AddProductsDelegate provideAddProductsDelegate() {
        // The AddProductsDelegate interface is bound to AddProductsDelegateV2, so changing this
        // line changes the delegate for the whole graph.
        return new AddProductsDelegateV2();
    }

    @Provides
    IPositionUpdater provideIPositionUpdater() {
        // Each IPositionUpdater injection receives a separate PositionUpdater object.
        return new PositionUpdater();
    }

    @Provides
    Cart provideCart() {
        // Unscoped, so each injection of Cart builds a fresh CartImpl and two consumers never
        // receive the same Cart object through this binding.
        return new CartImpl();
    }

    @Provides
    SearchComparator provideSearchComparator() {
        // A new SearchComparatorImpl per injection.
        return new SearchComparatorImpl();
    }

}
