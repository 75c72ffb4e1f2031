/*
 * Declares the Dagger component for the app: Dagger generates its implementation from the bindings
 * in AuchanDriveDaggerModule and DataManagerDaggerModule, and the build fails if any getter type,
 * or any @Inject member of an injected class, has no binding there or through an @Inject
 * constructor. The inject overloads fill the @Inject fields and methods of objects built outside
 * Dagger, and the getters hand bound instances to code that holds the component. Java picks an
 * inject overload by the argument's compile-time type, so only the members visible on that
 * declared type and its supertypes are filled.
 */
package com.lanlevio.auchandrive.di;

import com.lanlevio.auchandrive.AuchanApplication;
import com.lanlevio.auchandrive.RatingPopup.RatingDialogFragment;
import com.lanlevio.auchandrive.accueil.AccueilFragment;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.cart.ChangeQuantityFragment;
import com.lanlevio.auchandrive.cart.CheckoutActivity;
import com.lanlevio.auchandrive.cart.ShoppingCartFragment;
import com.lanlevio.auchandrive.ecouponing.EcouponActionReceiver;
import com.lanlevio.auchandrive.ecouponing.EcouponDialogFragment;
import com.lanlevio.auchandrive.ecouponing.EcouponFragment;
import com.lanlevio.auchandrive.ecouponing.SlidingEcouponView;
import com.lanlevio.auchandrive.fragment.CourseExpressFragment;
import com.lanlevio.auchandrive.globals.AuchanConfigImpl;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.auchandrive.home.HomeFragment;
import com.lanlevio.auchandrive.home.adapter.carousel.adapter.CarouselAdapter;
import com.lanlevio.auchandrive.lists.ListDetailsFragment;
import com.lanlevio.auchandrive.lists.ListDialogFragment;
import com.lanlevio.auchandrive.lists.ListFragment;
import com.lanlevio.auchandrive.lists.ListsActionReceiver;
import com.lanlevio.auchandrive.lists.ListsDetailActionReceiver;
import com.lanlevio.auchandrive.lists.ListsDetailTabletActionReceiver;
import com.lanlevio.auchandrive.login.ChooseStoreFragment;
import com.lanlevio.auchandrive.login.CreateAccountActivity;
import com.lanlevio.auchandrive.login.DefaultStoreFragment;
import com.lanlevio.auchandrive.login.LoadingFragment;
import com.lanlevio.auchandrive.login.LoginActionReceiver;
import com.lanlevio.auchandrive.login.LoginActivity;
import com.lanlevio.auchandrive.login.LoginFragment;
import com.lanlevio.auchandrive.login.dialogs.DefaultStoreDialogFragment;
import com.lanlevio.auchandrive.login.dialogs.NotifDialogFragment;
import com.lanlevio.auchandrive.main.ActionReceiver.ChangeDriveActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.ContactDriveActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.GoMapActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.LogoutActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.OpenCheckoutActivityActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.PushActionReceiver;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.main.PagerSlidingTabStrip;
import com.lanlevio.auchandrive.menu.NavigationDrawerFragment;
import com.lanlevio.auchandrive.mycard.MyCardDialogFragment;
import com.lanlevio.auchandrive.notification.AccengageCustomParamsReceiver;
import com.lanlevio.auchandrive.onboarding.GeolocDialogFragment;
import com.lanlevio.auchandrive.onboarding.NeedGeolocDialogFragment;
import com.lanlevio.auchandrive.onboarding.OnBoardingFragment;
import com.lanlevio.auchandrive.orders.OrdersActionReceiver;
import com.lanlevio.auchandrive.orders.OrdersDetailsActionReceiver;
import com.lanlevio.auchandrive.orders.OrdersDetailsFragment;
import com.lanlevio.auchandrive.orders.OrdersFragment;
import com.lanlevio.auchandrive.orders.dialog.ShiftOrderDialogFragment;
import com.lanlevio.auchandrive.parameters.ParametersDialogFragment;
import com.lanlevio.auchandrive.parse.ParseActionReceiver;
import com.lanlevio.auchandrive.password.PasswordChangePasswordFragment;
import com.lanlevio.auchandrive.password.PasswordFragment;
import com.lanlevio.auchandrive.password.PasswordSendMailFragment;
import com.lanlevio.auchandrive.password.loader.PasswordChangePasswordLoader;
import com.lanlevio.auchandrive.password.loader.PasswordSendEmailLoader;
import com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver;
import com.lanlevio.auchandrive.productdetail.ProductDetailFragment;
import com.lanlevio.auchandrive.productdetail.dialog.PhotosProductDialog;
import com.lanlevio.auchandrive.productlist.BaseProductListFragment;
import com.lanlevio.auchandrive.productlist.CancelOrderDialogFragment;
import com.lanlevio.auchandrive.productlist.DialogLegalFragment;
import com.lanlevio.auchandrive.productlist.ProductListFragment;
import com.lanlevio.auchandrive.productlist.RecommendationFragment;
import com.lanlevio.auchandrive.productlist.SortableProductListFragment;
import com.lanlevio.auchandrive.productlist.SuggestFragment;
import com.lanlevio.auchandrive.productlist.SuggestionsProductList;
import com.lanlevio.auchandrive.productlist.adapter.GridListAdapter;
import com.lanlevio.auchandrive.productlist.adapter.GridListProductAdapter;
import com.lanlevio.auchandrive.productlist.adapter.ListDeltaAdapter;
import com.lanlevio.auchandrive.productlist.holder.CartDeltaHolder;
import com.lanlevio.auchandrive.productlist.receiver.FrequentProductListActionReceiver;
import com.lanlevio.auchandrive.productlist.viewholder.ProductViewHolder;
import com.lanlevio.auchandrive.productlist.viewholder.SuggestViewHolder;
import com.lanlevio.auchandrive.productlist.viewholder.monetization.ButterflyViewHolder;
import com.lanlevio.auchandrive.promo.AbstractPromoFragment;
import com.lanlevio.auchandrive.promo.PromoFragment;
import com.lanlevio.auchandrive.promo.PromoTabletFragment;
import com.lanlevio.auchandrive.scan.ScanActionReceiver;
import com.lanlevio.auchandrive.scan.ScanFragment;
import com.lanlevio.auchandrive.scan.ScanResultView;
import com.lanlevio.auchandrive.search.SearchActionReceiver;
import com.lanlevio.auchandrive.search.SearchDropdownFragment;
import com.lanlevio.auchandrive.search.SearchFragment;
import com.lanlevio.auchandrive.search.compat_samsung_tab_4_1_2.SearchFragment_4_1_2;
import com.lanlevio.auchandrive.shelves.BreadcrumbHelper;
import com.lanlevio.auchandrive.shelves.MainCategoryHolder;
import com.lanlevio.auchandrive.shelves.OwnSelectionsFragment;
import com.lanlevio.auchandrive.shelves.ShelvesFragment;
import com.lanlevio.auchandrive.tuto.AbstractTutoDialogFragment;
import com.lanlevio.auchandrive.ui.CrossSellTabletView;
import com.lanlevio.auchandrive.ui.ProductView;
import com.lanlevio.auchandrive.ui.QuantityView;
import com.lanlevio.auchandrive.ui.RecommendationView;
import com.lanlevio.auchandrive.ui.SuggestView;
import com.lanlevio.auchandrive.utils.AppLifecycleManagerImpl;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManagerImpl;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManagerImpl;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManagerImpl;
import com.lanlevio.auchandrive.web.WebviewActionReceiver;
import com.lanlevio.auchandrive.web.WebviewFragment;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.patchclient.PatchClientManager;

import dagger.Component;

import fr.lanlevio.datamanager.di.DataManagerDaggerModule;
import fr.lanlevio.datamanager.manager.city.CityManager;
import fr.lanlevio.datamanager.manager.drivewin.DriveWinManager;
import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDao;
import fr.lanlevio.datamanager.manager.logger.LoggerManager;
import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManager;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;
import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDao;
import fr.lanlevio.datamanager.manager.search.sql.SuggestionDao;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AuchanDriveDaggerModule.class, DataManagerDaggerModule.class})
public interface AppComponent {

    // DI
    void inject(AuchanApplication auchanApplication);
    // Objects not created by Dagger get their dependencies only through calls like these; until
    // inject runs on them, their @Inject fields stay null.
    void inject(AuchanConfigImpl auchanConfig);
    // With both Config and AuchanConfigImpl overloads present, a variable typed AuchanConfigImpl
    // selects the more specific one, while the same object held as a Config selects this one and
    // gets only Config's members.
    void inject(Config config);


    // Activity/Fragment

    void inject(RatingDialogFragment controller);

    // Calling inject twice on one object is allowed and simply assigns its @Inject members again,
    // which for unscoped bindings means new instances replace the old ones.
    void inject(AccueilFragment controller);

    // A base-type overload injects only members declared on that type and its supertypes; a
    // subclass passed through it keeps its own @Inject fields null unless it is passed to an
    // overload of its own.
    void inject(BaseDialogFragment controller);

    void inject(ChangeQuantityFragment controller);

    void inject(CheckoutActivity controller);

    void inject(ShoppingCartFragment controller);

    // Receivers get the same field injection as fragments, so whatever builds one must pass it
    // here before it reads an injected member.
    void inject(EcouponActionReceiver controller);

    void inject(EcouponDialogFragment controller);

    void inject(EcouponFragment controller);

    // Views, adapters and holders listed here and in the holder section follow the same rule as
    // fragments: being built gives them nothing, and they must be injected afterwards.
    void inject(SlidingEcouponView controller);

    void inject(CourseExpressFragment controller);

    void inject(HomeFragment controller);

    void inject(ListDetailsFragment controller);

    void inject(ListDialogFragment controller);

    void inject(ListFragment controller);

    void inject(ListsActionReceiver controller);

    void inject(ListsDetailActionReceiver controller);

    void inject(ListsDetailTabletActionReceiver controller);

    void inject(ChooseStoreFragment controller);

    void inject(CreateAccountActivity controller);

    void inject(DefaultStoreFragment controller);

    void inject(LoadingFragment controller);

    void inject(LoginActionReceiver controller);

    void inject(LoginActivity controller);

    void inject(LoginFragment controller);

    void inject(DefaultStoreDialogFragment controller);

    void inject(NotifDialogFragment controller);

    void inject(ChangeDriveActionReceiver controller);

    void inject(ContactDriveActionReceiver controller);

    void inject(GoMapActionReceiver controller);

    void inject(LogoutActionReceiver controller);

    void inject(MainActionReceiver controller);

    void inject(NavigationActionReceiver controller);

    void inject(NotificationActionReceiver controller);

    void inject(OpenCheckoutActivityActionReceiver controller);

    void inject(PushActionReceiver controller);

    void inject(MainActivity controller);

    // A custom view needs its own overload even though it is not a controller, since the component
    // injects only types it declares.
    void inject(PagerSlidingTabStrip controller);

    void inject(NavigationDrawerFragment controller);

    void inject(MyCardDialogFragment controller);

    void inject(AccengageCustomParamsReceiver controller);

    void inject(GeolocDialogFragment controller);

    void inject(NeedGeolocDialogFragment controller);

    void inject(OnBoardingFragment controller);

    void inject(OrdersActionReceiver controller);

    void inject(OrdersDetailsActionReceiver controller);

    void inject(OrdersDetailsFragment controller);

    void inject(OrdersFragment controller);

    void inject(ShiftOrderDialogFragment controller);

    void inject(ParametersDialogFragment controller);

    void inject(ParseActionReceiver controller);

    void inject(PasswordChangePasswordFragment controller);

    void inject(PasswordFragment controller);

    void inject(PasswordSendMailFragment controller);

    // Loaders are injected like UI classes; the component knows nothing of a caller's lifecycle,
    // so any read of an injected field before this call sees null.
    void inject(PasswordChangePasswordLoader controller);

    void inject(PasswordSendEmailLoader controller);

    void inject(ProductDetailActionReceiver controller);

    void inject(ProductDetailFragment controller);

    void inject(PhotosProductDialog controller);

    // When a base overload sits beside concrete ones, a call site holding a concrete type picks
    // the concrete overload, but inject(this) written inside the base class has the base static
    // type and picks this one.
    void inject(BaseProductListFragment controller);

    void inject(CancelOrderDialogFragment controller);

    void inject(DialogLegalFragment controller);

    void inject(ProductListFragment controller);

    void inject(RecommendationFragment controller);

    void inject(SortableProductListFragment controller);

    void inject(SuggestFragment controller);

    void inject(SuggestionsProductList controller);

    void inject(FrequentProductListActionReceiver controller);

    // The same choice holds for the promo types: an inject(this) written in the abstract class
    // fills only its members, whatever the runtime class is.
    void inject(AbstractPromoFragment controller);

    void inject(PromoFragment controller);

    void inject(PromoTabletFragment controller);

    void inject(ScanActionReceiver controller);

    void inject(ScanFragment controller);

    void inject(ScanResultView controller);

    void inject(SearchActionReceiver controller);

    void inject(SearchDropdownFragment controller);

    void inject(SearchFragment controller);

    // Listed apart from SearchFragment, so injecting one of the two never fills members declared
    // only on the other.
    void inject(SearchFragment_4_1_2 controller);

    // A helper rather than a screen, yet it takes members injection the same way, so it can read
    // graph bindings without receiving them as arguments.
    void inject(BreadcrumbHelper controller);

    void inject(OwnSelectionsFragment controller);

    void inject(ShelvesFragment controller);

    void inject(AbstractTutoDialogFragment controller);

    void inject(WebviewActionReceiver controller);

    void inject(WebviewFragment controller);

    // Holder
    // ViewHolder de l'adapter du carousel
    void inject(CarouselAdapter carouselAdapter);
    // Holders are injected per instance, so each new holder costs one injection pass; @Singleton
    // bindings are shared across holders while unscoped ones are rebuilt for each.
    void inject(CartDeltaHolder cartDeltaHolder);
    // ViewHolder de l'adapter du drawer gauche
    void inject(MainCategoryHolder mainCategoryHolder);

    // ViewHolder de l'adapter des listes de produits
    void inject(GridListAdapter adapter);
    // Adapter overloads are separate for each adapter type, so injecting an adapter does not reach
    // the holders it creates; those take their own calls.
    void inject(GridListProductAdapter adapter);
    void inject(ListDeltaAdapter adapter);
    void inject(ProductViewHolder productViewHolder);
    void inject(SuggestViewHolder suggestViewHolder);
    void inject(ButterflyViewHolder holder);

    // Vue Custom
    void inject(ProductView productView);
    // Custom views sit in their own section but obey the same compile-time overload choice as the
    // controllers above.
    void inject(QuantityView quantityView);
    void inject(RecommendationView recommendationView);
    void inject(SuggestView suggestView);
    void inject(CrossSellTabletView crossSellTabletView);


    // The tracker implementation is injected here while the TrackerManager type is exposed below
    // through getTrackManager; which class that getter returns depends on the module binding.
    void inject(TrackerManagerImpl atInternetManager);
    void inject(T2SellTrackerManagerImpl trackerManager);


    void inject(AppLifecycleManagerImpl appLifecycleManager);

    // BackgroundImageManager itself comes from the module's backgroundImageManager method through
    // AuchanDriveDaggerModule_BackgroundImageManagerFactory; Dagger does not inject members of
    // what a provider method returns, so an implementation needing @Inject fields must still be
    // passed here.
    void inject(BackgroundImageManagerImpl backgroundImageManager);

    /*GETTER*/
    TrackerManager getTrackManager();

    // Getters are provision methods: each call asks the graph for the type, so a @Singleton
    // binding returns the same object on every call and an unscoped one builds a new object each
    // time.
    SyncServiceManager getSyncServiceManager();

    CartManager getCartManager();

    CityManager getCityManager();

    SearchManager getSearchManager();

    PatchClientManager getPatchClientManager();

    LoggerManager getLoggerManager();

    ArrayListManager getArrayListManager();

    TopCartManager getTopCartManager();

    UserManager getUserManager();

    // DAOs are exposed next to their managers, so code can reach a DAO without going through a
    // manager; when the binding is @Singleton, direct callers and any manager depending on it
    // share one instance.
    SuggestionDao getSuggestionDao();

    SubstitutionDao getSubstitutionDao();

    SubstitutionManager getSubstitutionManager();

    // Comes from the same graph as the DAOs above, so its scope in the modules decides whether
    // they and direct callers see one shared database manager.
    DatabaseManager getDatabaseManager();

    CartDao getCartDao();

    StoreDao getStoreDao();

    DriveWinManager getDriveWinManager();

    DriveWinDao getDriveWinDao();

    AuchanDriveOriginManager getAuchanDriveOriginManager();

    // Adding a getter for a type that neither module binds and that has no @Inject constructor
    // makes the build fail rather than failing at run time.
    SQLRequest getSQLRequest();

}
