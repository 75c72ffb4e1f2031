/*
 * Assembles the app's object graph from two module instances and then hands out or fills in its
 * parts. Builder.build checks that both modules are set, the private constructor runs initialize,
 * and initialize wraps most long-lived managers and DAOs in caching providers without creating any
 * of them. Callers then read shared managers through the public getters, or pass an activity,
 * fragment, view, adapter, holder or receiver to an inject overload. That overload forwards to a
 * private injectX method, which assigns each field through its MembersInjector. Objects that no
 * provider field holds are requested from a module proxy at the moment they are assigned.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.AuchanApplication;
import com.lanlevio.auchandrive.AuchanApplication_MembersInjector;
import com.lanlevio.auchandrive.RatingPopup.RatingDialogFragment;
import com.lanlevio.auchandrive.RatingPopup.RatingDialogFragment_MembersInjector;
import com.lanlevio.auchandrive.accueil.AccueilFragment;
import com.lanlevio.auchandrive.accueil.AccueilFragment_MembersInjector;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.cart.ChangeQuantityFragment;
import com.lanlevio.auchandrive.cart.ChangeQuantityFragment_MembersInjector;
import com.lanlevio.auchandrive.cart.CheckoutActivity;
import com.lanlevio.auchandrive.cart.CheckoutActivity_MembersInjector;
import com.lanlevio.auchandrive.cart.ShoppingCartFragment;
import com.lanlevio.auchandrive.cart.ShoppingCartFragment_MembersInjector;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.ecouponing.EcouponActionReceiver;
import com.lanlevio.auchandrive.ecouponing.EcouponDialogFragment;
import com.lanlevio.auchandrive.ecouponing.EcouponDialogFragment_MembersInjector;
import com.lanlevio.auchandrive.ecouponing.EcouponFragment;
import com.lanlevio.auchandrive.ecouponing.EcouponFragment_MembersInjector;
import com.lanlevio.auchandrive.ecouponing.SlidingEcouponView;
import com.lanlevio.auchandrive.ecouponing.SlidingEcouponView_MembersInjector;
import com.lanlevio.auchandrive.fragment.CourseExpressFragment;
import com.lanlevio.auchandrive.fragment.CourseExpressFragment_MembersInjector;
import com.lanlevio.auchandrive.globals.AuchanConfigImpl;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.auchandrive.home.HomeFragment;
import com.lanlevio.auchandrive.home.HomeFragment_MembersInjector;
import com.lanlevio.auchandrive.home.HomePresenter;
import com.lanlevio.auchandrive.home.adapter.carousel.adapter.CarouselAdapter;
import com.lanlevio.auchandrive.home.adapter.carousel.adapter.CarouselAdapter_MembersInjector;
import com.lanlevio.auchandrive.lists.ListDetailsFragment;
import com.lanlevio.auchandrive.lists.ListDetailsFragment_MembersInjector;
import com.lanlevio.auchandrive.lists.ListDialogFragment;
import com.lanlevio.auchandrive.lists.ListDialogFragment_MembersInjector;
import com.lanlevio.auchandrive.lists.ListFragment;
import com.lanlevio.auchandrive.lists.ListFragment_MembersInjector;
import com.lanlevio.auchandrive.lists.ListsActionReceiver;
import com.lanlevio.auchandrive.lists.ListsActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.lists.ListsDetailActionReceiver;
import com.lanlevio.auchandrive.lists.ListsDetailActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.lists.ListsDetailTabletActionReceiver;
import com.lanlevio.auchandrive.login.ChooseStoreFragment;
import com.lanlevio.auchandrive.login.ChooseStoreFragment_MembersInjector;
import com.lanlevio.auchandrive.login.CreateAccountActivity;
import com.lanlevio.auchandrive.login.CreateAccountActivity_MembersInjector;
import com.lanlevio.auchandrive.login.DefaultStoreFragment;
import com.lanlevio.auchandrive.login.DefaultStoreFragment_MembersInjector;
import com.lanlevio.auchandrive.login.LoadingFragment;
import com.lanlevio.auchandrive.login.LoadingFragment_MembersInjector;
import com.lanlevio.auchandrive.login.LoginActionReceiver;
import com.lanlevio.auchandrive.login.LoginActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.login.LoginActivity;
import com.lanlevio.auchandrive.login.LoginActivity_MembersInjector;
import com.lanlevio.auchandrive.login.LoginFragment;
import com.lanlevio.auchandrive.login.LoginFragment_MembersInjector;
import com.lanlevio.auchandrive.login.dialogs.DefaultStoreDialogFragment;
import com.lanlevio.auchandrive.login.dialogs.DefaultStoreDialogFragment_MembersInjector;
import com.lanlevio.auchandrive.login.dialogs.NotifDialogFragment;
import com.lanlevio.auchandrive.login.dialogs.NotifDialogFragment_MembersInjector;
import com.lanlevio.auchandrive.main.ActionReceiver.ChangeDriveActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.ChangeDriveActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.main.ActionReceiver.ContactDriveActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.ContactDriveActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.main.ActionReceiver.GoMapActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.GoMapActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.main.ActionReceiver.LogoutActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.LogoutActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.main.ActionReceiver.OpenCheckoutActivityActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.OpenCheckoutActivityActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.main.ActionReceiver.PushActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.PushActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.main.MainActivity_MembersInjector;
import com.lanlevio.auchandrive.main.PagerSlidingTabStrip;
import com.lanlevio.auchandrive.main.PagerSlidingTabStrip_MembersInjector;
import com.lanlevio.auchandrive.menu.NavigationDrawerFragment;
import com.lanlevio.auchandrive.menu.NavigationDrawerFragment_MembersInjector;
import com.lanlevio.auchandrive.mycard.MyCardDialogFragment;
import com.lanlevio.auchandrive.mycard.MyCardDialogFragment_MembersInjector;
import com.lanlevio.auchandrive.notification.AccengageCustomParamsReceiver;
import com.lanlevio.auchandrive.notification.AccengageCustomParamsReceiver_MembersInjector;
import com.lanlevio.auchandrive.onboarding.GeolocDialogFragment;
import com.lanlevio.auchandrive.onboarding.GeolocDialogFragment_MembersInjector;
import com.lanlevio.auchandrive.onboarding.NeedGeolocDialogFragment;
import com.lanlevio.auchandrive.onboarding.NeedGeolocDialogFragment_MembersInjector;
import com.lanlevio.auchandrive.onboarding.OnBoardingFragment;
import com.lanlevio.auchandrive.onboarding.OnBoardingFragment_MembersInjector;
import com.lanlevio.auchandrive.orders.OrdersActionReceiver;
import com.lanlevio.auchandrive.orders.OrdersActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.orders.OrdersDetailsActionReceiver;
import com.lanlevio.auchandrive.orders.OrdersDetailsActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.orders.OrdersDetailsFragment;
import com.lanlevio.auchandrive.orders.OrdersDetailsFragment_MembersInjector;
import com.lanlevio.auchandrive.orders.OrdersFragment;
import com.lanlevio.auchandrive.orders.OrdersFragment_MembersInjector;
import com.lanlevio.auchandrive.orders.dialog.ShiftOrderDialogFragment;
import com.lanlevio.auchandrive.orders.dialog.ShiftOrderDialogFragment_MembersInjector;
import com.lanlevio.auchandrive.parameters.ParametersDialogFragment;
import com.lanlevio.auchandrive.parameters.ParametersDialogFragment_MembersInjector;
import com.lanlevio.auchandrive.parse.ParseActionReceiver;
import com.lanlevio.auchandrive.parse.ParseActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.password.PasswordChangePasswordFragment;
import com.lanlevio.auchandrive.password.PasswordChangePasswordFragment_MembersInjector;
import com.lanlevio.auchandrive.password.PasswordFragment;
import com.lanlevio.auchandrive.password.PasswordFragment_MembersInjector;
import com.lanlevio.auchandrive.password.PasswordSendMailFragment;
import com.lanlevio.auchandrive.password.PasswordSendMailFragment_MembersInjector;
import com.lanlevio.auchandrive.password.loader.PasswordChangePasswordLoader;
import com.lanlevio.auchandrive.password.loader.PasswordChangePasswordLoader_MembersInjector;
import com.lanlevio.auchandrive.password.loader.PasswordSendEmailLoader;
import com.lanlevio.auchandrive.password.loader.PasswordSendEmailLoader_MembersInjector;
import com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver;
import com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.productdetail.ProductDetailFragment;
import com.lanlevio.auchandrive.productdetail.ProductDetailFragment_MembersInjector;
import com.lanlevio.auchandrive.productdetail.dialog.PhotosProductDialog;
import com.lanlevio.auchandrive.productdetail.dialog.PhotosProductDialog_MembersInjector;
import com.lanlevio.auchandrive.productlist.BaseProductListFragment;
import com.lanlevio.auchandrive.productlist.BaseProductListFragment_MembersInjector;
import com.lanlevio.auchandrive.productlist.CancelOrderDialogFragment;
import com.lanlevio.auchandrive.productlist.CancelOrderDialogFragment_MembersInjector;
import com.lanlevio.auchandrive.productlist.DialogLegalFragment;
import com.lanlevio.auchandrive.productlist.DialogLegalFragment_MembersInjector;
import com.lanlevio.auchandrive.productlist.ProductListFragment;
import com.lanlevio.auchandrive.productlist.ProductListFragment_MembersInjector;
import com.lanlevio.auchandrive.productlist.RecommendationFragment;
import com.lanlevio.auchandrive.productlist.RecommendationFragment_MembersInjector;
import com.lanlevio.auchandrive.productlist.SortableProductListFragment;
import com.lanlevio.auchandrive.productlist.SortableProductListFragment_MembersInjector;
import com.lanlevio.auchandrive.productlist.SuggestFragment;
import com.lanlevio.auchandrive.productlist.SuggestFragment_MembersInjector;
import com.lanlevio.auchandrive.productlist.SuggestionsProductList;
import com.lanlevio.auchandrive.productlist.SuggestionsProductList_MembersInjector;
import com.lanlevio.auchandrive.productlist.adapter.GridListAdapter;
import com.lanlevio.auchandrive.productlist.adapter.GridListAdapter_MembersInjector;
import com.lanlevio.auchandrive.productlist.adapter.GridListProductAdapter;
import com.lanlevio.auchandrive.productlist.adapter.GridListProductAdapter_MembersInjector;
import com.lanlevio.auchandrive.productlist.adapter.ListDeltaAdapter;
import com.lanlevio.auchandrive.productlist.adapter.ListDeltaAdapter_MembersInjector;
import com.lanlevio.auchandrive.productlist.holder.CartDeltaHolder;
import com.lanlevio.auchandrive.productlist.holder.CartDeltaHolder_MembersInjector;
import com.lanlevio.auchandrive.productlist.receiver.FrequentProductListActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.FrequentProductListActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.productlist.viewholder.ProductRecycler_MembersInjector;
import com.lanlevio.auchandrive.productlist.viewholder.ProductViewHolder;
import com.lanlevio.auchandrive.productlist.viewholder.ProductViewHolder_MembersInjector;
import com.lanlevio.auchandrive.productlist.viewholder.SuggestViewHolder;
import com.lanlevio.auchandrive.productlist.viewholder.monetization.ButterflyViewHolder;
import com.lanlevio.auchandrive.productlist.viewholder.monetization.ButterflyViewHolder_MembersInjector;
import com.lanlevio.auchandrive.promo.AbstractPromoFragment;
import com.lanlevio.auchandrive.promo.AbstractPromoFragment_MembersInjector;
import com.lanlevio.auchandrive.promo.PromoFragment;
import com.lanlevio.auchandrive.promo.PromoFragment_MembersInjector;
import com.lanlevio.auchandrive.promo.PromoTabletFragment;
import com.lanlevio.auchandrive.promo.PromoTabletFragment_MembersInjector;
import com.lanlevio.auchandrive.scan.ScanActionReceiver;
import com.lanlevio.auchandrive.scan.ScanActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.scan.ScanFragment;
import com.lanlevio.auchandrive.scan.ScanFragment_MembersInjector;
import com.lanlevio.auchandrive.scan.ScanResultView;
import com.lanlevio.auchandrive.scan.ScanResultView_MembersInjector;
import com.lanlevio.auchandrive.search.SearchActionReceiver;
import com.lanlevio.auchandrive.search.SearchActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.search.SearchDropdownFragment;
import com.lanlevio.auchandrive.search.SearchDropdownFragment_MembersInjector;
import com.lanlevio.auchandrive.search.SearchFragment;
import com.lanlevio.auchandrive.search.SearchFragment_MembersInjector;
import com.lanlevio.auchandrive.search.compat_samsung_tab_4_1_2.SearchFragment_4_1_2;
import com.lanlevio.auchandrive.search.compat_samsung_tab_4_1_2.SearchFragment_4_1_2_MembersInjector;
import com.lanlevio.auchandrive.shelves.BreadcrumbHelper;
import com.lanlevio.auchandrive.shelves.BreadcrumbHelper_MembersInjector;
import com.lanlevio.auchandrive.shelves.MainCategoryHolder;
import com.lanlevio.auchandrive.shelves.MainCategoryHolder_MembersInjector;
import com.lanlevio.auchandrive.shelves.OwnSelectionsFragment;
import com.lanlevio.auchandrive.shelves.OwnSelectionsFragment_MembersInjector;
import com.lanlevio.auchandrive.shelves.ShelvesFragment;
import com.lanlevio.auchandrive.shelves.ShelvesFragment_MembersInjector;
import com.lanlevio.auchandrive.tuto.AbstractTutoDialogFragment;
import com.lanlevio.auchandrive.tuto.AbstractTutoDialogFragment_MembersInjector;
import com.lanlevio.auchandrive.ui.CrossSellTabletView;
import com.lanlevio.auchandrive.ui.CrossSellTabletView_MembersInjector;
import com.lanlevio.auchandrive.ui.ProductView;
import com.lanlevio.auchandrive.ui.ProductView_MembersInjector;
import com.lanlevio.auchandrive.ui.QuantityView;
import com.lanlevio.auchandrive.ui.QuantityView_MembersInjector;
import com.lanlevio.auchandrive.ui.RecommendationView;
import com.lanlevio.auchandrive.ui.RecommendationView_MembersInjector;
import com.lanlevio.auchandrive.ui.SuggestView;
import com.lanlevio.auchandrive.ui.SuggestView_MembersInjector;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.utils.AppLifecycleManager;
import com.lanlevio.auchandrive.utils.AppLifecycleManagerImpl;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManagerImpl;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManagerImpl_MembersInjector;
import com.lanlevio.auchandrive.utils.image.ImageLoader;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManagerImpl;
import com.lanlevio.auchandrive.utils.tracker.TrackerManagerImpl_MembersInjector;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManagerImpl;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManagerImpl_MembersInjector;
import com.lanlevio.auchandrive.web.WebviewActionReceiver;
import com.lanlevio.auchandrive.web.WebviewActionReceiver_MembersInjector;
import com.lanlevio.auchandrive.web.WebviewFragment;
import com.lanlevio.auchandrive.web.WebviewFragment_MembersInjector;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.patchclient.PatchClientManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.di.DataManagerDaggerModule;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideAuchanConfigFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideAuchanDriveConfigFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideAuchanDriveSearchManagerFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideBackgroundImageActionFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideContextFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideEcouponingManagerFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideIPositionUpdaterFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideListsManagerFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideMonetizationManagerFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideOrdersManagerFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvidePasswordManagerFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideProductImageManagerFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideRatingManagerFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideRecommendationManagerFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideSuggestionManagerFactory;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule_ProvideYoumiamManagerFactory;
import fr.lanlevio.datamanager.manager.city.CityManager;
import fr.lanlevio.datamanager.manager.drivewin.DriveWinManager;
import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDao;
import fr.lanlevio.datamanager.manager.logger.LoggerManager;
import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManager;
import fr.lanlevio.datamanager.manager.rating.RatingManager;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;
import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDao;
import fr.lanlevio.datamanager.manager.search.sql.SuggestionDao;

import java.util.Collection;

import javax.inject.Provider;

/**
 * DaggerAppComponent implements AppComponent on top of two modules, DataManagerDaggerModule and
 * AuchanDriveDaggerModule. Bindings held in DoubleCheck providers exist once per component. Every
 * other binding is obtained by calling the module method directly, each time it is needed. Each
 * public method first calls Meldelio.evaluateEvent with its name and arguments, then does its
 * work.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept for the proxy calls made after construction. The providers built in initialize read
   * builder.dataManagerDaggerModule, which is the same reference, rather than this field.
   */
  private DataManagerDaggerModule dataManagerDaggerModule;

  /**
   * Assigned partway through initialize, after two providers were already built from the builder.
   * That order is harmless because initialize only ever reads the builder's copy. This field is
   * read later, by proxy calls and by the private helper methods.
   */
  private AuchanDriveDaggerModule auchanDriveDaggerModule;

  /**
   * Wrapped in DoubleCheck, so nothing is created when the component is built. The first get()
   * asks the module once, and every later get(), whether from an inject method or from
   * getUserManager, returns that same user manager for as long as this component lives.
   */
  private Provider<UserManager> provideUserManagerProvider;

  /**
   * Cached tracker manager. getTrackManager returns it under a shorter name, and it is the same
   * object that every fragment, view and receiver below receives.
   */
  private Provider<TrackerManager> trackerManagerProvider;

  /**
   * One cart manager per component, shared by every activity, fragment, view, adapter and receiver
   * that takes one. State changed through it in one place is therefore visible in all the others.
   */
  private Provider<CartManager> provideCartManagerProvider;

  /**
   * Built by the data module, yet cached in the same way as the auchan-module managers. Product
   * views, list fragments and checkout all receive this one instance.
   */
  private Provider<EcouponingManager> provideEcouponingManagerProvider;

  /**
   * Shared sync service manager, created on its first get(). LoginActivity, MainActivity,
   * LoadingFragment, ParametersDialogFragment, ContactDriveActionReceiver and
   * getSyncServiceManager all get the same object.
   */
  private Provider<SyncServiceManager> provideSyncServiceManagerProvider;

  /**
   * Single deep-linking manager. Each class that receives it also receives the URL parser factory,
   * except AccengageCustomParamsReceiver, which gets the custom-params parser factory instead.
   */
  private Provider<DeepLinkingManager> deepLinkingManagerProvider;

  /**
   * Shelves manager shared across the app. Several classes are assigned it twice, once through
   * each injector in their hierarchy, and both calls return this same instance.
   */
  private Provider<ShelvesManager> provideShelvesManagerProvider;

  /**
   * Cached SearchManager from the auchan module, given to MainActivity and SearchDropdownFragment
   * and returned by getSearchManager. SearchFragment and SearchFragment_4_1_2 instead get a search
   * manager from the data module's proxyProvideAuchanDriveSearchManager, requested afresh on each
   * injection.
   */
  private Provider<SearchManager> provideSearchManagerProvider;

  /**
   * Youmiam manager, cached although the data module supplies it. Within this class only
   * MainActivity, ProductView and the getter-free paths through those two receive it.
   */
  private Provider<YoumiamManager> provideYoumiamManagerProvider;

  /**
   * Shared array list manager, returned by getArrayListManager and assigned to many list, cart,
   * product and search screens. Because it is cached, a list edited through one screen is the same
   * object another screen reads.
   */
  private Provider<ArrayListManager> provideArrayListManagerProvider;

  /**
   * Shared top-cart manager. The cart, promo, product-list and ecoupon screens, the
   * quantity-related views and getTopCartManager all see one instance.
   */
  private Provider<TopCartManager> provideTopCartManagerProvider;

  /**
   * City manager, cached. In this class only ChooseStoreFragment and getCityManager use it.
   */
  private Provider<CityManager> provideCityManagerProvider;

  /**
   * Store manager, cached. It is shared by the store-choice and order screens, the home presenter,
   * several receivers and TrackerManagerImpl.
   */
  private Provider<StoreManager> provideStoreManagerProvider;

  /**
   * Substitution manager, cached. Product detail, scan, suggest, the product views, the view
   * holders and CartDeltaHolder all get this same object.
   */
  private Provider<SubstitutionManager> provideSubstitutionManagerProvider;

  /**
   * DriveWin manager, cached. Only ProductView, the ProductRecycler part of the two view holders,
   * and getDriveWinManager use it.
   */
  private Provider<DriveWinManager> provideDriveWinManagerProvider;

  /**
   * Image loader, cached. In this class only BreadcrumbHelper and MainCategoryHolder receive it.
   */
  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Logger manager, cached, given to AuchanApplication, NavigationActionReceiver and
   * getLoggerManager. CartDeltaHolder instead receives a separate logger from proxyProvideLogger,
   * requested per injection.
   */
  private Provider<LoggerManager> provideLoggerManagerProvider;

  /**
   * Database manager, cached. Its factory was given the config factory, so creating it reads the
   * auchan config once, on the first get().
   */
  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  /**
   * Origin manager, cached and shared by ProductDetailActionReceiver and TrackerManagerImpl.
   * getAuchanDriveOriginManager returns the same object.
   */
  private Provider<AuchanDriveOriginManager> provideAuchanDriveOriginManagerProvider;

  /**
   * Reached only through getPatchClientManager. No inject method in this class reads it.
   */
  private Provider<PatchClientManager> providePatchClientManagerProvider;

  /**
   * This provider, the four DAO providers and the SQL request provider below are read only by
   * their public getters. No inject method here uses them.
   */
  private Provider<SuggestionDao> provideSuggestionDaoProvider;

  private Provider<SubstitutionDao> provideSubstitutionDaoProvider;

  private Provider<DriveWinDao> provideDriveWinDaoProvider;

  private Provider<StoreDao> provideStoreDaoProvider;

  private Provider<CartDao> provideCartDaoProvider;

  private Provider<SQLRequest> provideSQLRequestProvider;

  /**
   * Unscoped factory: each get() calls the module's auchan-config method again. Only the database
   * manager's factory uses this field, while the other places that need the auchan config call
   * proxyProvideAuchanConfig themselves.
   */
  private DataManagerDaggerModule_ProvideAuchanConfigFactory provideAuchanConfigProvider;

  /**
   * Unscoped factory handed whole to BackgroundImageManagerImpl. That class can call get() as
   * often as it likes, and each call reaches the data module.
   */
  private DataManagerDaggerModule_ProvideBackgroundImageActionFactory provideBackgroundImageActionProvider;

  /**
   * Unscoped factory handed whole to T2SellTrackerManagerImpl. Each get() it makes asks the auchan
   * module anew.
   */
  private AuchanDriveDaggerModule_ProvideT2SellTrackingActionFactory provideT2SellTrackingActionProvider;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing module.
   * initialize finishes before the new component is returned, so no caller can see a half-set
   * field.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The method is static, so there is no instance to give Meldelio: it passes null and names the
   * class as a string.
   */
  public static Builder builder() {
    // The instance argument is null because there is no instance yet, and the class name is given
    // as a string instead.
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.DaggerAppComponent", "builder", null);
    return new Builder();
  }

  /**
   * Builds a new rating manager on every call from the data module, feeding it the data module's
   * drive config, which is also fetched fresh. LoginActivity, MainActivity and
   * RatingDialogFragment each call this separately, so they share a rating manager only if the
   * module returns a shared one. The application object takes its rating manager from
   * AuchanDriveDaggerModule instead.
   */
  private RatingManager getRatingManager() {
    Meldelio.evaluateEvent(this, "getRatingManager", null);
    // Java evaluates the inner config proxy before provideRatingManager runs. A failure there
    // therefore stops the call before any rating manager is asked for.
    return DataManagerDaggerModule_ProvideRatingManagerFactory.proxyProvideRatingManager(
        dataManagerDaggerModule,
        DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            dataManagerDaggerModule));
  }

  /**
   * Receivers for LoginActivity: the module combines a login receiver and a main receiver into one
   * collection. Both are requested from the module on each call, and this main receiver is a
   * separate request from the one in MainActivity's collection.
   */
  private Collection<? extends AbstractActionReceiver> getNamedCollectionOf() {
    Meldelio.evaluateEvent(this, "getNamedCollectionOf", null);
    return AuchanDriveDaggerModule_ProvideLoginOpenersFactory.proxyProvideLoginOpeners(
        auchanDriveDaggerModule,
        AuchanDriveDaggerModule_ProvideLoginActionReceiverFactory
            .proxyProvideLoginActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideMainActionReceiverFactory.proxyProvideMainActionReceiver(
            auchanDriveDaggerModule));
  }

  /**
   * Receivers for MainActivity: 27 receiver proxies are evaluated left to right, as Java evaluates
   * arguments, and then passed to provideHomeOpeners. Adding a receiver means adding a module
   * method and an argument here. If any proxy throws, provideHomeOpeners is never reached and
   * MainActivity keeps only the fields assigned before its action receivers.
   */
  private Collection<AbstractActionReceiver> getNamedCollectionOfAbstractActionReceiver() {
    Meldelio.evaluateEvent(this, "getNamedCollectionOfAbstractActionReceiver", null);
    return AuchanDriveDaggerModule_ProvideHomeOpenersFactory.proxyProvideHomeOpeners(
        auchanDriveDaggerModule,
        AuchanDriveDaggerModule_ProvideProductListActionReceiverFactory
            .proxyProvideProductListActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideSearchActionReceiverFactory
            .proxyProvideSearchActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideMainActionReceiverFactory.proxyProvideMainActionReceiver(
            auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideNotificationActionReceiverFactory
            .proxyProvideNotificationActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideNavigationActionReceiverFactory
            .proxyProvideNavigationActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvidePersonalInformationsActionReceiverFactory
            .proxyProvidePersonalInformationsActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideLogoutActionReceiverFactory
            .proxyProvideLogoutActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideChangeDriveActionReceiverFactory
            .proxyProvideChangeDriveActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideOpenCheckoutActivityActionReceiverFactory
            .proxyProvideOpenCheckoutActivityActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideGoMapActionReceiverFactory.proxyProvideGoMapActionReceiver(
            auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideContactDriveActionReceiverFactory
            .proxyProvideContactDriveActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideListsActionReceiverFactory.proxyProvideListsActionReceiver(
            auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideListsDetailActionReceiverFactory.proxyProvideListsDetailActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideEcouponActionReceiverFactory.proxyProvideEcouponActionReceiver(
            auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideOrdersActionReceiverFactory.proxyProvideOrdersActionReceiver(
            auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideOrdersDetailsActionReceiverFactory.proxyProvideOrdersDetailsActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideFrequentProductListActionReceiverFactory.proxyProvideFrequentProductListActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideScanActionReceiverFactory.proxyProvideScanActionReceiver(
            auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideProductDetailActionReceiverFactory
            .proxyProvideProductDetailActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvidePushActionReceiverFactory.proxyProvidePushActionReceiver(
            auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideWebviewActionReceiverFactory
            .proxyProvideWebviewActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideSuggestActionReceiverFactory
            .proxyProvideSuggestActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideRecommendationActionReceiverFactory
            .proxyProvideRecommendationActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideLegalActionReceiverFactory
            .proxyProvideLegalActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideTutosActionReceiverFactory
            .proxyProvideTutosActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideParametersActionReceiverFactory
                .proxyProvideParametersActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideMyCardActionReceiverFactory.proxyProvideMyCardActionReceiver(
                auchanDriveDaggerModule));
  }

  /**
   * Calls the HomePresenter constructor directly with six arguments. The home manager and
   * monetization manager come fresh from module proxies. The shelves, tracker, store and user
   * managers are the shared cached instances. A new presenter is built for every HomeFragment
   * injection, so two home fragments never share one.
   */
  private HomePresenter getHomePresenter() {
    Meldelio.evaluateEvent(this, "getHomePresenter", null);
    return new HomePresenter(
        AuchanDriveDaggerModule_ProvideHomeManagerFactory.proxyProvideHomeManager(
            auchanDriveDaggerModule),
        provideShelvesManagerProvider.get(),
        trackerManagerProvider.get(),
        DataManagerDaggerModule_ProvideMonetizationManagerFactory.proxyProvideMonetizationManager(
            dataManagerDaggerModule),
        provideStoreManagerProvider.get(),
        provideUserManagerProvider.get());
  }

  /**
   * Collection for ListFragment: the lists openers built around the tablet list-detail receiver
   * only, both requested afresh on each call.
   */
  private Collection<AbstractActionReceiver> getNamedCollectionOfAbstractActionReceiver2() {
    Meldelio.evaluateEvent(this, "getNamedCollectionOfAbstractActionReceiver2", null);
    return AuchanDriveDaggerModule_ProvideListsOpenersFactory.proxyProvideListsOpeners(
        auchanDriveDaggerModule,
        AuchanDriveDaggerModule_ProvideListsDetailTabletActionReceiverFactory
            .proxyProvideListsDetailTabletActionReceiver(auchanDriveDaggerModule));
  }

  /**
   * Collection for OrdersFragment: the order openers built around the tablet order-details
   * receiver, requested afresh on each call.
   */
  private Collection<AbstractActionReceiver> getNamedCollectionOfAbstractActionReceiver3() {
    Meldelio.evaluateEvent(this, "getNamedCollectionOfAbstractActionReceiver3", null);
    return AuchanDriveDaggerModule_ProvideOrderOpenersFactory.proxyProvideOrderOpeners(
        auchanDriveDaggerModule,
        AuchanDriveDaggerModule_ProvideOrdersDetailsTabletActionReceiverFactory
            .proxyProvideOrdersDetailsTabletActionReceiver(auchanDriveDaggerModule));
  }

  /**
   * Collection for ShelvesFragment: the shelves opener built from the tablet product-list receiver
   * and the shelves receiver, in that argument order.
   */
  private Collection<AbstractActionReceiver> getNamedCollectionOfAbstractActionReceiver4() {
    Meldelio.evaluateEvent(this, "getNamedCollectionOfAbstractActionReceiver4", null);
    return AuchanDriveDaggerModule_ProvideShelvesOpenerFactory.proxyProvideShelvesOpener(
        auchanDriveDaggerModule,
        AuchanDriveDaggerModule_ProvideProductListTabletActionReceiverFactory
            .proxyProvideProductListTabletActionReceiver(auchanDriveDaggerModule),
        AuchanDriveDaggerModule_ProvideShelvesActionReceiverFactory
            .proxyProvideShelvesActionReceiver(auchanDriveDaggerModule));
  }

  /**
   * One order constraint holds here: provideAuchanConfigProvider must be assigned before
   * provideDatabaseManagerProvider, whose factory takes it as an argument. Reversed, the database
   * factory would capture null. The other assignments read only the builder's modules, so their
   * order does not matter, and no provider's get() runs, so no manager is created during
   * construction.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The builder is the event argument, and at this point every field of the component is still
    // null.
    Meldelio.evaluateEvent(this, "initialize", new Object[] {builder});
    this.dataManagerDaggerModule = builder.dataManagerDaggerModule;
    // DoubleCheck.provider only wraps the factory. The user manager is created on the first get(),
    // which here comes from an inject call or a getter.
    this.provideUserManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideUserManagerFactory.create(
                builder.auchanDriveDaggerModule));
    // Same caching as the user manager: one tracker per component, created lazily.
    this.trackerManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_TrackerManagerFactory.create(builder.auchanDriveDaggerModule));
    this.auchanDriveDaggerModule = builder.auchanDriveDaggerModule;
    this.provideCartManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideCartManagerFactory.create(
                builder.auchanDriveDaggerModule));
    // Cached even though the data module supplies it, like the youmiam provider below.
    this.provideEcouponingManagerProvider =
        DoubleCheck.provider(
            DataManagerDaggerModule_ProvideEcouponingManagerFactory.create(
                builder.dataManagerDaggerModule));
    this.provideSyncServiceManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideSyncServiceManagerFactory.create(
                builder.auchanDriveDaggerModule));
    this.deepLinkingManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_DeepLinkingManagerFactory.create(
                builder.auchanDriveDaggerModule));
    // Kept as the bare factory, not wrapped, because the factory itself is passed as a Provider to
    // activities and fragments. Each get() they make asks the auchan module again.
    this.provideDeepLinkingAccengageUrlParserProvider =
        AuchanDriveDaggerModule_ProvideDeepLinkingAccengageUrlParserFactory.create(
            builder.auchanDriveDaggerModule);

    this.provideSearchManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideSearchManagerFactory.create(
                builder.auchanDriveDaggerModule));
    this.provideShelvesManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideShelvesManagerFactory.create(
                builder.auchanDriveDaggerModule));
    this.provideYoumiamManagerProvider =
        DoubleCheck.provider(
            DataManagerDaggerModule_ProvideYoumiamManagerFactory.create(
                builder.dataManagerDaggerModule));
    this.provideArrayListManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideArrayListManagerFactory.create(
                builder.auchanDriveDaggerModule));
    this.provideTopCartManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideTopCartManagerFactory.create(
                builder.auchanDriveDaggerModule));
    this.provideStoreManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideStoreManagerFactory.create(
                builder.auchanDriveDaggerModule));
    this.provideCityManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideCityManagerFactory.create(
                builder.auchanDriveDaggerModule));
    this.provideSubstitutionManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideSubstitutionManagerFactory.create(
                builder.auchanDriveDaggerModule));
    this.provideDriveWinManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideDriveWinManagerFactory.create(
                builder.auchanDriveDaggerModule));
    this.imageLoaderProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ImageLoaderFactory.create(builder.auchanDriveDaggerModule));
    this.provideLoggerManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideLoggerManagerFactory.create(
                builder.auchanDriveDaggerModule));
    // Bare factory, passed only to AccengageCustomParamsReceiver, which calls get() itself
    // whenever it needs a parser.
    this.provideDeepLinkingAccengageCustomParamsParserProvider =
        AuchanDriveDaggerModule_ProvideDeepLinkingAccengageCustomParamsParserFactory.create(
            builder.auchanDriveDaggerModule);

    // Must precede the database manager provider below, which is built with it.
    this.provideAuchanConfigProvider =
        DataManagerDaggerModule_ProvideAuchanConfigFactory.create(builder.dataManagerDaggerModule);

    // The database factory receives the config factory rather than a config value, so the config
    // is read when the database manager is first created.
    this.provideDatabaseManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideDatabaseManagerFactory.create(
                builder.auchanDriveDaggerModule, provideAuchanConfigProvider));
    this.provideAuchanDriveOriginManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideAuchanDriveOriginManagerFactory.create(
                builder.auchanDriveDaggerModule));
    // Bare factory, later passed to BackgroundImageManagerImpl rather than unwrapped here.
    this.provideBackgroundImageActionProvider =
        DataManagerDaggerModule_ProvideBackgroundImageActionFactory.create(
            builder.dataManagerDaggerModule);
    // Bare factory, later passed to T2SellTrackerManagerImpl rather than unwrapped here.
    this.provideT2SellTrackingActionProvider =
        AuchanDriveDaggerModule_ProvideT2SellTrackingActionFactory.create(
            builder.auchanDriveDaggerModule);
    // Cached app lifecycle manager, read only by injectAuchanApplication. Its field is declared
    // further down the class, which Java allows.
    this.provideAppLifecycleManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideAppLifecycleManagerFactory.create(
                builder.auchanDriveDaggerModule));
    this.providePatchClientManagerProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvidePatchClientManagerFactory.create(
                builder.auchanDriveDaggerModule));
    // The DAO and SQL request providers from here on are cached like the managers, and each one is
    // read only by its public getter.
    this.provideSuggestionDaoProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideSuggestionDaoFactory.create(
                builder.auchanDriveDaggerModule));
    this.provideSubstitutionDaoProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideSubstitutionDaoFactory.create(
                builder.auchanDriveDaggerModule));
    this.provideDriveWinDaoProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideDriveWinDaoFactory.create(
                builder.auchanDriveDaggerModule));
    this.provideStoreDaoProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideStoreDaoFactory.create(builder.auchanDriveDaggerModule));
    this.provideCartDaoProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideCartDaoFactory.create(builder.auchanDriveDaggerModule));
    this.provideSQLRequestProvider =
        DoubleCheck.provider(
            AuchanDriveDaggerModule_ProvideSQLRequestFactory.create(
                builder.auchanDriveDaggerModule));
  }

  /**
   * Java chooses the inject overload from the argument's declared type at compile time. Each
   * overload emits an inject event and then, when it has one, the private injectX event, so one
   * call leaves two events.
   */
  @Override
  public void inject(AbstractTutoDialogFragment abstractTutoDialogFragment) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {abstractTutoDialogFragment});
    injectAbstractTutoDialogFragment(abstractTutoDialogFragment);
  }

  @Override
  public void inject(final PasswordChangePasswordLoader passwordChangePasswordLoader) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {passwordChangePasswordLoader});
    injectPasswordChangePasswordLoader(passwordChangePasswordLoader);
  }

  @Override
  public void inject(final PasswordSendEmailLoader passwordSendEmailLoader) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {passwordSendEmailLoader});
    injectPasswordSendEmailLoader(passwordSendEmailLoader);
  }

  /**
   * Called with the application object. Its five fields are set in the order shown in
   * injectAuchanApplication.
   */
  @Override
  public void inject(final AuchanApplication auchanApplication) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {auchanApplication});
    injectAuchanApplication(auchanApplication);
  }

  @Override
  public void inject(final BreadcrumbHelper breadcrumbHelper) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {breadcrumbHelper});
    injectBreadcrumbHelper(breadcrumbHelper);
  }

  /**
   * The first call creates the database manager, which reads the config once. Later calls return
   * the cached object, the same one that ParseActionReceiver's lazy reference resolves to.
   */
  @Override
  public DatabaseManager getDatabaseManager() {
    Meldelio.evaluateEvent(this, "getDatabaseManager", null);
    return provideDatabaseManagerProvider.get();
  }

  /**
   * Returns the cached patch client manager, the only path to it in this class.
   */
  @Override
  public PatchClientManager getPatchClientManager() {
    Meldelio.evaluateEvent(this, "getPatchClientManager", null);
    return providePatchClientManagerProvider.get();
  }

  /**
   * Returns the same city manager that ChooseStoreFragment is given.
   */
  @Override
  public CityManager getCityManager() {
    Meldelio.evaluateEvent(this, "getCityManager", null);
    return provideCityManagerProvider.get();
  }

  @Override
  public SubstitutionManager getSubstitutionManager() {
    Meldelio.evaluateEvent(this, "getSubstitutionManager", null);
    return provideSubstitutionManagerProvider.get();
  }

  @Override
  public DriveWinManager getDriveWinManager() {
    Meldelio.evaluateEvent(this, "getDriveWinManager", null);
    return provideDriveWinManagerProvider.get();
  }

  @Override
  public CartManager getCartManager() {
    Meldelio.evaluateEvent(this, "getCartManager", null);
    return provideCartManagerProvider.get();
  }

  @Override
  public LoggerManager getLoggerManager() {
    Meldelio.evaluateEvent(this, "getLoggerManager", null);
    return provideLoggerManagerProvider.get();
  }

  @Override
  public AuchanDriveOriginManager getAuchanDriveOriginManager() {
    Meldelio.evaluateEvent(this, "getAuchanDriveOriginManager", null);
    return provideAuchanDriveOriginManagerProvider.get();
  }

  /**
   * Returns the component's single tracker, the same object that every inject method assigns.
   */
  @Override
  public TrackerManager getTrackManager() {
    Meldelio.evaluateEvent(this, "getTrackManager", null);
    return trackerManagerProvider.get();
  }

  @Override
  public TopCartManager getTopCartManager() {
    Meldelio.evaluateEvent(this, "getTopCartManager", null);
    return provideTopCartManagerProvider.get();
  }

  /**
   * Returns the same user manager assigned throughout the inject methods, so a login state change
   * made through it is seen by every injected screen.
   */
  @Override
  public UserManager getUserManager() {
    Meldelio.evaluateEvent(this, "getUserManager", null);
    return provideUserManagerProvider.get();
  }

  /**
   * This and the DAO getters below are the only readers of their providers. Each returns one
   * cached DAO per component.
   */
  @Override
  public SuggestionDao getSuggestionDao() {
    Meldelio.evaluateEvent(this, "getSuggestionDao", null);
    return provideSuggestionDaoProvider.get();
  }

  @Override
  public SubstitutionDao getSubstitutionDao() {
    Meldelio.evaluateEvent(this, "getSubstitutionDao", null);
    return provideSubstitutionDaoProvider.get();
  }

  @Override
  public DriveWinDao getDriveWinDao() {
    Meldelio.evaluateEvent(this, "getDriveWinDao", null);
    return provideDriveWinDaoProvider.get();
  }

  @Override
  public StoreDao getStoreDao() {
    Meldelio.evaluateEvent(this, "getStoreDao", null);
    return provideStoreDaoProvider.get();
  }

  @Override
  public CartDao getCartDao() {
    Meldelio.evaluateEvent(this, "getCartDao", null);
    return provideCartDaoProvider.get();
  }

  @Override
  public SQLRequest getSQLRequest() {
    Meldelio.evaluateEvent(this, "getSQLRequest", null);
    return provideSQLRequestProvider.get();
  }

  @Override
  public SyncServiceManager getSyncServiceManager() {
    Meldelio.evaluateEvent(this, "getSyncServiceManager", null);
    return provideSyncServiceManagerProvider.get();
  }

  @Override
  public SearchManager getSearchManager() {
    Meldelio.evaluateEvent(this, "getSearchManager", null);
    return provideSearchManagerProvider.get();
  }

  @Override
  public ArrayListManager getArrayListManager() {
    Meldelio.evaluateEvent(this, "getArrayListManager", null);
    return provideArrayListManagerProvider.get();
  }

  /**
   * One field: an Android context requested from the data module's proxy at injection time.
   */
  private AbstractTutoDialogFragment injectAbstractTutoDialogFragment(
      AbstractTutoDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectAbstractTutoDialogFragment", new Object[] {instance});
    AbstractTutoDialogFragment_MembersInjector.injectContext(
        instance,
        DataManagerDaggerModule_ProvideContextFactory.proxyProvideContext(
            dataManagerDaggerModule));
    return instance;
  }

  /**
   * The password manager is requested afresh, so this loader and PasswordSendEmailLoader each
   * trigger their own module call.
   */
  private PasswordChangePasswordLoader injectPasswordChangePasswordLoader(
      PasswordChangePasswordLoader instance) {
    Meldelio.evaluateEvent(this, "injectPasswordChangePasswordLoader", new Object[] {instance});
    PasswordChangePasswordLoader_MembersInjector.injectPasswordManager(
        instance,
        DataManagerDaggerModule_ProvidePasswordManagerFactory.proxyProvidePasswordManager(
            dataManagerDaggerModule));
    return instance;
  }

  /**
   * Same single field as the change-password loader, obtained by a separate module call.
   */
  private PasswordSendEmailLoader injectPasswordSendEmailLoader(
      PasswordSendEmailLoader instance) {
    Meldelio.evaluateEvent(this, "injectPasswordSendEmailLoader", new Object[] {instance});
    PasswordSendEmailLoader_MembersInjector.injectPasswordManager(
        instance,
        DataManagerDaggerModule_ProvidePasswordManagerFactory.proxyProvidePasswordManager(
            dataManagerDaggerModule));
    return instance;
  }

  /**
   * Sets five fields in order: logger, parse receiver, rating manager, user manager, lifecycle
   * manager. If one assignment throws, the fields before it remain set.
   */
  private AuchanApplication injectAuchanApplication(AuchanApplication instance) {
    Meldelio.evaluateEvent(this, "injectAuchanApplication", new Object[] {instance});
    AuchanApplication_MembersInjector.injectMLoggerManager(
        instance, provideLoggerManagerProvider.get());
    // The parse receiver comes straight from the module and is assigned as returned. This method
    // does not pass it through injectParseActionReceiver.
    AuchanApplication_MembersInjector.injectMParseActionReceiver(
        instance,
        AuchanDriveDaggerModule_ProvideParseActionReceiverFactory
            .proxyProvideParseActionReceiver(auchanDriveDaggerModule));
    // Comes from AuchanDriveDaggerModule, whereas the activities and the rating dialog use
    // getRatingManager, which asks DataManagerDaggerModule. These are two different module
    // methods.
    AuchanApplication_MembersInjector.injectRatingManager(
        instance,
        AuchanDriveDaggerModule_ProvideRatingManagerFactory.proxyProvideRatingManager(
            auchanDriveDaggerModule));
    AuchanApplication_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    // Cached lifecycle manager. No other inject method in this class receives it.
    AuchanApplication_MembersInjector.injectAppLifecycleManager(
        instance, provideAppLifecycleManagerProvider.get());
    return instance;
  }

  /**
   * Combines the cached image loader, tracker and array list manager with a config and a context
   * that are both requested from the data module on each injection.
   */
  private BreadcrumbHelper injectBreadcrumbHelper(BreadcrumbHelper instance) {
    Meldelio.evaluateEvent(this, "injectBreadcrumbHelper", new Object[] {instance});
    BreadcrumbHelper_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BreadcrumbHelper_MembersInjector.injectAuchanConfig(
        instance,
        DataManagerDaggerModule_ProvideAuchanConfigFactory.proxyProvideAuchanConfig(
            dataManagerDaggerModule));
    BreadcrumbHelper_MembersInjector.injectTrackerManager(instance, trackerManagerProvider.get());
    BreadcrumbHelper_MembersInjector.injectContext(
        instance,
        DataManagerDaggerModule_ProvideContextFactory.proxyProvideContext(
            dataManagerDaggerModule));
    BreadcrumbHelper_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Holds the two modules until build. Each build() call creates a new component with its own
   * cached providers, so building twice gives two independent sets of shared managers.
   */
  public static final class Builder {
    private DataManagerDaggerModule dataManagerDaggerModule;

    private AuchanDriveDaggerModule auchanDriveDaggerModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {}

    /**
     * Both modules are required. The data module is checked first, so with neither set the
     * exception names DataManagerDaggerModule. Example:
     * builder().auchanDriveDaggerModule(m).build() throws IllegalStateException with the message
     * "fr.lanlevio.datamanager.di.DataManagerDaggerModule must be set".
     */
    public AppComponent build() {
      Meldelio.evaluateEvent(this, "build", null);
      if (dataManagerDaggerModule == null) {
        throw new IllegalStateException(
            DataManagerDaggerModule.class.getCanonicalName() + " must be set");
      }
      if (auchanDriveDaggerModule == null) {
        throw new IllegalStateException(
            AuchanDriveDaggerModule.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself. The constructor copies what it needs, so later changes to the
      // builder do not affect this component.
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this so the calls can be chained. Calling it again replaces the earlier module.
     */
    public Builder auchanDriveDaggerModule(AuchanDriveDaggerModule auchanDriveDaggerModule) {
      Meldelio.evaluateEvent(this, "auchanDriveDaggerModule", new Object[] {auchanDriveDaggerModule});
      // Preconditions.checkNotNull throws NullPointerException at once on null, so a null module
      // is rejected here rather than at build().
      this.auchanDriveDaggerModule = Preconditions.checkNotNull(auchanDriveDaggerModule);
      return this;
    }

    public Builder dataManagerDaggerModule(DataManagerDaggerModule dataManagerDaggerModule) {
      Meldelio.evaluateEvent(this, "dataManagerDaggerModule", new Object[] {dataManagerDaggerModule});
      // Same null rejection as the auchan setter. The last value set before build() is the one
      // used.
      this.dataManagerDaggerModule = Preconditions.checkNotNull(dataManagerDaggerModule);
      return this;
    }
  }

  /**
   * Forwards to injectDialogLegalFragment, which sets three fields.
   */
  @Override
  public void inject(DialogLegalFragment dialogFragment) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {dialogFragment});
    injectDialogLegalFragment(dialogFragment);
  }

  /**
   * Forwards to injectOwnSelectionsFragment, which goes through three injectors in turn.
   */
  @Override
  public void inject(OwnSelectionsFragment ownSelectionsFragment) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {ownSelectionsFragment});
    injectOwnSelectionsFragment(ownSelectionsFragment);
  }

  /**
   * The warn manager and monetization manager are requested from the modules at this moment, while
   * the shelves manager is the cached shared one.
   */
  private DialogLegalFragment injectDialogLegalFragment(DialogLegalFragment instance) {
    Meldelio.evaluateEvent(this, "injectDialogLegalFragment", new Object[] {instance});
    DialogLegalFragment_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    DialogLegalFragment_MembersInjector.injectMonetizationManager(
        instance,
        DataManagerDaggerModule_ProvideMonetizationManagerFactory.proxyProvideMonetizationManager(
            dataManagerDaggerModule));
    DialogLegalFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    return instance;
  }

  /**
   * Set in initialize like the fields at the top of the class. Only injectAuchanApplication reads
   * it.
   */
  private Provider<AppLifecycleManager> provideAppLifecycleManagerProvider;

  /**
   * Bare URL-parser factory, not cached, shared by every class that receives a deep-link URL
   * parser provider.
   */
  private AuchanDriveDaggerModule_ProvideDeepLinkingAccengageUrlParserFactory
      provideDeepLinkingAccengageUrlParserProvider;

  /**
   * Bare custom-params parser factory, read only by injectAccengageCustomParamsReceiver.
   */
  private AuchanDriveDaggerModule_ProvideDeepLinkingAccengageCustomParamsParserFactory
      provideDeepLinkingAccengageCustomParamsParserProvider;

  /**
   * No members are set for Config. The call does nothing beyond the Meldelio event.
   */
  @Override
  public void inject(Config config) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {config});
  }

  /**
   * Only the event runs, and no field of the dialog is set by this call, whatever its runtime
   * subclass.
   */
  @Override
  public void inject(BaseDialogFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
  }

  /**
   * Only the event runs, and no field of the config object is set by this call.
   */
  @Override
  public void inject(AuchanConfigImpl instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
  }

  @Override
  public void inject(CheckoutActivity instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectCheckoutActivity(instance);
  }

  @Override
  public void inject(CreateAccountActivity instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectCreateAccountActivity(instance);
  }

  @Override
  public void inject(LoginActivity instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectLoginActivity(instance);
  }

  /**
   * Forwards to injectMainActivity, which assigns 17 fields and calls two private helpers along
   * the way.
   */
  @Override
  public void inject(MainActivity instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectMainActivity(instance);
  }

  @Override
  public void inject(AccueilFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectAccueilFragment(instance);
  }

  @Override
  public void inject(ChangeQuantityFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectChangeQuantityFragment(instance);
  }

  @Override
  public void inject(ShoppingCartFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectShoppingCartFragment(instance);
  }

  @Override
  public void inject(EcouponDialogFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectEcouponDialogFragment(instance);
  }

  @Override
  public void inject(EcouponFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectEcouponFragment(instance);
  }

  @Override
  public void inject(CourseExpressFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectCourseExpressFragment(instance);
  }

  /**
   * Forwards to injectHomeFragment, which builds a new HomePresenter each time.
   */
  @Override
  public void inject(HomeFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectHomeFragment(instance);
  }

  @Override
  public void inject(ListDetailsFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectListDetailsFragment(instance);
  }

  @Override
  public void inject(ListFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectListFragment(instance);
  }

  @Override
  public void inject(DefaultStoreDialogFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectDefaultStoreDialogFragment(instance);
  }

  @Override
  public void inject(NotifDialogFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectNotifDialogFragment(instance);
  }

  @Override
  public void inject(ChooseStoreFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectChooseStoreFragment(instance);
  }

  @Override
  public void inject(DefaultStoreFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectDefaultStoreFragment(instance);
  }

  @Override
  public void inject(LoadingFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectLoadingFragment(instance);
  }

  @Override
  public void inject(LoginFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectLoginFragment(instance);
  }

  @Override
  public void inject(NavigationDrawerFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectNavigationDrawerFragment(instance);
  }

  @Override
  public void inject(MyCardDialogFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectMyCardDialogFragment(instance);
  }

  @Override
  public void inject(GeolocDialogFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectGeolocDialogFragment(instance);
  }

  @Override
  public void inject(NeedGeolocDialogFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectNeedGeolocDialogFragment(instance);
  }

  @Override
  public void inject(OnBoardingFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectOnBoardingFragment(instance);
  }

  @Override
  public void inject(ShiftOrderDialogFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectShiftOrderDialogFragment(instance);
  }

  @Override
  public void inject(OrdersDetailsFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectOrdersDetailsFragment(instance);
  }

  @Override
  public void inject(OrdersFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectOrdersFragment(instance);
  }

  @Override
  public void inject(ParametersDialogFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectParametersDialogFragment(instance);
  }

  @Override
  public void inject(PasswordChangePasswordFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectPasswordChangePasswordFragment(instance);
  }

  @Override
  public void inject(PasswordFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectPasswordFragment(instance);
  }

  @Override
  public void inject(PasswordSendMailFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectPasswordSendMailFragment(instance);
  }

  @Override
  public void inject(ProductDetailFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectProductDetailFragment(instance);
  }

  /**
   * A ProductListFragment passed through a BaseProductListFragment variable lands here. It gets
   * only the eleven base fields, and its T2Sell and ecouponing fields are not set by this call. To
   * reach a fuller injector, pass a subclass with its own static type.
   */
  @Override
  public void inject(BaseProductListFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectBaseProductListFragment(instance);
  }

  @Override
  public void inject(CancelOrderDialogFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectCancelOrderDialogFragment(instance);
  }

  @Override
  public void inject(ProductListFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectProductListFragment(instance);
  }

  @Override
  public void inject(RecommendationFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectRecommendationFragment(instance);
  }

  @Override
  public void inject(SortableProductListFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectSortableProductListFragment(instance);
  }

  @Override
  public void inject(SuggestFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectSuggestFragment(instance);
  }

  @Override
  public void inject(SuggestionsProductList instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectSuggestionsProductList(instance);
  }

  /**
   * Sets only the two AbstractPromoFragment fields. PromoFragment and PromoTabletFragment have
   * their own overloads that add more.
   */
  @Override
  public void inject(AbstractPromoFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectAbstractPromoFragment(instance);
  }

  @Override
  public void inject(PromoFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectPromoFragment(instance);
  }

  @Override
  public void inject(PromoTabletFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectPromoTabletFragment(instance);
  }

  @Override
  public void inject(RatingDialogFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectRatingDialogFragment(instance);
  }

  @Override
  public void inject(ScanFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectScanFragment(instance);
  }

  /**
   * Forwards to injectSearchFragment_4_1_2, which fills the sortable-list fields before its own.
   */
  @Override
  public void inject(SearchFragment_4_1_2 instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectSearchFragment_4_1_2(instance);
  }

  @Override
  public void inject(SearchDropdownFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectSearchDropdownFragment(instance);
  }

  @Override
  public void inject(SearchFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectSearchFragment(instance);
  }

  @Override
  public void inject(ShelvesFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectShelvesFragment(instance);
  }

  @Override
  public void inject(WebviewFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectWebviewFragment(instance);
  }

  @Override
  public void inject(ListDialogFragment instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectListDialogFragment(instance);
  }

  @Override
  public void inject(PhotosProductDialog instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectPhotosProductDialog(instance);
  }

  @Override
  public void inject(SlidingEcouponView instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectSlidingEcouponView(instance);
  }

  @Override
  public void inject(ScanResultView instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectScanResultView(instance);
  }

  @Override
  public void inject(CrossSellTabletView instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectCrossSellTabletView(instance);
  }

  @Override
  public void inject(ProductView instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectProductView(instance);
  }

  @Override
  public void inject(RecommendationView instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectRecommendationView(instance);
  }

  @Override
  public void inject(SuggestView instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectSuggestView(instance);
  }

  @Override
  public void inject(QuantityView instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectQuantityView(instance);
  }

  @Override
  public void inject(PagerSlidingTabStrip instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectPagerSlidingTabStrip(instance);
  }

  @Override
  public void inject(GridListAdapter instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectGridListAdapter(instance);
  }

  @Override
  public void inject(GridListProductAdapter instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectGridListProductAdapter(instance);
  }

  @Override
  public void inject(CarouselAdapter instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectCarouselAdapter(instance);
  }

  @Override
  public void inject(ListDeltaAdapter instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectListDeltaAdapter(instance);
  }

  @Override
  public void inject(CartDeltaHolder instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectCartDeltaHolder(instance);
  }

  @Override
  public void inject(ProductViewHolder instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectProductViewHolder(instance);
  }

  @Override
  public void inject(MainCategoryHolder instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectMainCategoryHolder(instance);
  }

  @Override
  public void inject(ButterflyViewHolder instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectButterflyViewHolder(instance);
  }

  @Override
  public void inject(ListsActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectListsActionReceiver(instance);
  }

  @Override
  public void inject(ListsDetailActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectListsDetailActionReceiver(instance);
  }

  /**
   * The tablet receiver is filled through ListsDetailActionReceiver's injector in
   * injectListsDetailTabletActionReceiver.
   */
  @Override
  public void inject(ListsDetailTabletActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectListsDetailTabletActionReceiver(instance);
  }

  @Override
  public void inject(LoginActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectLoginActionReceiver(instance);
  }

  @Override
  public void inject(ChangeDriveActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectChangeDriveActionReceiver(instance);
  }

  @Override
  public void inject(ContactDriveActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectContactDriveActionReceiver(instance);
  }

  @Override
  public void inject(GoMapActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectGoMapActionReceiver(instance);
  }

  @Override
  public void inject(LogoutActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectLogoutActionReceiver(instance);
  }

  @Override
  public void inject(MainActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectMainActionReceiver(instance);
  }

  @Override
  public void inject(NavigationActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectNavigationActionReceiver(instance);
  }

  @Override
  public void inject(NotificationActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectNotificationActionReceiver(instance);
  }

  @Override
  public void inject(PushActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectPushActionReceiver(instance);
  }

  @Override
  public void inject(AccengageCustomParamsReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectAccengageCustomParamsReceiver(instance);
  }

  @Override
  public void inject(OrdersActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectOrdersActionReceiver(instance);
  }

  /**
   * Only the event runs, and none of the receiver's fields is set by this call.
   */
  @Override
  public void inject(EcouponActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
  }

  @Override
  public void inject(OrdersDetailsActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectOrdersDetailsActionReceiver(instance);
  }

  /**
   * Forwards to injectParseActionReceiver, which gives the receiver a lazy database manager.
   */
  @Override
  public void inject(ParseActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectParseActionReceiver(instance);
  }

  @Override
  public void inject(ProductDetailActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectProductDetailActionReceiver(instance);
  }

  @Override
  public void inject(FrequentProductListActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectFrequentProductListActionReceiver(instance);
  }

  @Override
  public void inject(ScanActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectScanActionReceiver(instance);
  }

  @Override
  public void inject(SearchActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectSearchActionReceiver(instance);
  }

  @Override
  public void inject(WebviewActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectWebviewActionReceiver(instance);
  }

  @Override
  public void inject(OpenCheckoutActivityActionReceiver instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectOpenCheckoutActivityActionReceiver(instance);
  }

  /**
   * Fills the tracker implementation's own dependencies. The tracker manager itself is not among
   * them.
   */
  @Override
  public void inject(TrackerManagerImpl instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectTrackerManagerImpl(instance);
  }

  @Override
  public void inject(BackgroundImageManagerImpl instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectBackgroundImageManagerImpl(instance);
  }

  @Override
  public void inject(T2SellTrackerManagerImpl instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
    injectT2SellTrackerManagerImpl(instance);
  }

  /**
   * Only the event runs, and the lifecycle manager passed in gets no fields from this call.
   */
  @Override
  public void inject(final AppLifecycleManagerImpl appLifecycleManagerImpl) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {appLifecycleManagerImpl});
  }

  /**
   * Only the event runs. Unlike ProductViewHolder and ButterflyViewHolder, no ProductRecycler
   * fields are set here.
   */
  @Override
  public void inject(SuggestViewHolder instance) {
    Meldelio.evaluateEvent(this, "inject", new Object[] {instance});
  }

  /**
   * Sets eight fields in order. The config comes from DataManagerDaggerModule's
   * proxyProvideAuchanDriveConfig, while LoginActivity and several fragments take theirs from
   * AuchanDriveDaggerModule's proxyProvideConfig, a separate module method. Orders, monetization
   * and T2Sell managers are fresh module requests, and the rest are cached shared instances.
   */
  private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
    Meldelio.evaluateEvent(this, "injectCheckoutActivity", new Object[] {instance});
    CheckoutActivity_MembersInjector.injectConfig(
        instance,
        DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            dataManagerDaggerModule));
    CheckoutActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    CheckoutActivity_MembersInjector.injectTrackerManager(instance, trackerManagerProvider.get());
    // Requested from the auchan module on every injection. Nothing here caches it, so each screen
    // that takes a T2Sell tracker gets whatever the module returns for that call.
    CheckoutActivity_MembersInjector.injectT2SellTrackerManager(
        instance,
        AuchanDriveDaggerModule_T2SellTrackerManagerFactory.proxyT2SellTrackerManager(
            auchanDriveDaggerModule));
    CheckoutActivity_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    CheckoutActivity_MembersInjector.injectMEcouponingManager(
        instance, provideEcouponingManagerProvider.get());
    CheckoutActivity_MembersInjector.injectOrdersManager(
        instance,
        DataManagerDaggerModule_ProvideOrdersManagerFactory.proxyProvideOrdersManager(
            dataManagerDaggerModule));
    CheckoutActivity_MembersInjector.injectMonetizationManager(
        instance,
        DataManagerDaggerModule_ProvideMonetizationManagerFactory.proxyProvideMonetizationManager(
            dataManagerDaggerModule));
    return instance;
  }

  /**
   * Three fields: the data-module drive config plus the shared user and tracker managers.
   */
  private CreateAccountActivity injectCreateAccountActivity(CreateAccountActivity instance) {
    Meldelio.evaluateEvent(this, "injectCreateAccountActivity", new Object[] {instance});
    CreateAccountActivity_MembersInjector.injectConfig(
        instance,
        DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            dataManagerDaggerModule));
    CreateAccountActivity_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    CreateAccountActivity_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * Sets ten fields. Two of them come from private helpers, so one inject(LoginActivity) emits
   * four Meldelio events in this order: inject, injectLoginActivity, getRatingManager,
   * getNamedCollectionOf.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    Meldelio.evaluateEvent(this, "injectLoginActivity", new Object[] {instance});
    // getRatingManager builds a new rating manager for this activity on every injection.
    LoginActivity_MembersInjector.injectRatingManager(instance, getRatingManager());
    LoginActivity_MembersInjector.injectMonetizationManager(
        instance,
        DataManagerDaggerModule_ProvideMonetizationManagerFactory.proxyProvideMonetizationManager(
            dataManagerDaggerModule));
    LoginActivity_MembersInjector.injectTrackerManager(instance, trackerManagerProvider.get());
    LoginActivity_MembersInjector.injectSyncServiceManager(
        instance, provideSyncServiceManagerProvider.get());
    LoginActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    // Config from the auchan module's proxyProvideConfig, unlike CheckoutActivity's data-module
    // drive config.
    LoginActivity_MembersInjector.injectConfig(
        instance,
        AuchanDriveDaggerModule_ProvideConfigFactory.proxyProvideConfig(auchanDriveDaggerModule));
    // The receiver collection is assembled at this point, after the first six fields are already
    // set.
    LoginActivity_MembersInjector.injectActionReceivers(instance, getNamedCollectionOf());
    LoginActivity_MembersInjector.injectDeepLinkingManager(
        instance, deepLinkingManagerProvider.get());
    // The factory object itself is stored, not a parsed value, so the activity decides when and
    // how often to call get(). Each call reaches the auchan module.
    LoginActivity_MembersInjector.injectDeepLinkUrlParserProvider(
        instance, provideDeepLinkingAccengageUrlParserProvider);
    // A background image manager requested from the auchan module. BackgroundImageManagerImpl has
    // its own inject overload, which this method does not call.
    LoginActivity_MembersInjector.injectBackgroundImageManager(
        instance,
        AuchanDriveDaggerModule_BackgroundImageManagerFactory.proxyBackgroundImageManager(
            auchanDriveDaggerModule));
    return instance;
  }

  /**
   * Sets 17 fields. Besides the inject and injectMainActivity events, getRatingManager and then
   * getNamedCollectionOfAbstractActionReceiver emit their own events partway through.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    Meldelio.evaluateEvent(this, "injectMainActivity", new Object[] {instance});
    MainActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    MainActivity_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    MainActivity_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    // The cached SearchManager, unlike the data-module search manager that SearchFragment gets.
    MainActivity_MembersInjector.injectSearchManager(instance, provideSearchManagerProvider.get());
    // Suggestion manager requested from the data module on every injection. SearchDropdownFragment
    // makes its own request.
    MainActivity_MembersInjector.injectSuggestionManager(
        instance,
        DataManagerDaggerModule_ProvideSuggestionManagerFactory.proxyProvideSuggestionManager(
            dataManagerDaggerModule));
    MainActivity_MembersInjector.injectOrdersManager(
        instance,
        DataManagerDaggerModule_ProvideOrdersManagerFactory.proxyProvideOrdersManager(
            dataManagerDaggerModule));
    MainActivity_MembersInjector.injectSyncServiceManager(
        instance, provideSyncServiceManagerProvider.get());
    // A new rating manager built by getRatingManager, separate from the one LoginActivity was
    // given.
    MainActivity_MembersInjector.injectRatingManager(instance, getRatingManager());
    MainActivity_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    MainActivity_MembersInjector.injectMEcouponingManager(
        instance, provideEcouponingManagerProvider.get());
    MainActivity_MembersInjector.injectDeepLinkingManager(
        instance, deepLinkingManagerProvider.get());
    MainActivity_MembersInjector.injectTrackerManager(instance, trackerManagerProvider.get());
    MainActivity_MembersInjector.injectDeepLinkUrlParserProvider(
        instance, provideDeepLinkingAccengageUrlParserProvider);
    MainActivity_MembersInjector.injectMonetisationParametersManager(
        instance,
        DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory
            .proxyProvideMonetisationParametersManager(dataManagerDaggerModule));
    // Builds the 27-receiver home collection now. It is a fresh set of module requests each time a
    // MainActivity is injected.
    MainActivity_MembersInjector.injectActionReceivers(
        instance, getNamedCollectionOfAbstractActionReceiver());
    MainActivity_MembersInjector.injectYoumiamManager(
        instance, provideYoumiamManagerProvider.get());
    MainActivity_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Sets the two WebviewFragment fields through WebviewFragment's injector, then its own two. The
   * webview calls are made inline, so no injectWebviewFragment event is emitted for an
   * AccueilFragment.
   */
  private AccueilFragment injectAccueilFragment(AccueilFragment instance) {
    Meldelio.evaluateEvent(this, "injectAccueilFragment", new Object[] {instance});
    WebviewFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    WebviewFragment_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    // The auchan config is requested from the data module per injection, not read from the cached
    // config factory field.
    AccueilFragment_MembersInjector.injectAuchanConfig(
        instance,
        DataManagerDaggerModule_ProvideAuchanConfigFactory.proxyProvideAuchanConfig(
            dataManagerDaggerModule));
    AccueilFragment_MembersInjector.injectMUserManager(
        instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Two fields, both cached shared managers.
   */
  private ChangeQuantityFragment injectChangeQuantityFragment(ChangeQuantityFragment instance) {
    Meldelio.evaluateEvent(this, "injectChangeQuantityFragment", new Object[] {instance});
    ChangeQuantityFragment_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    ChangeQuantityFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Sets nine fields. The warn manager and T2Sell tracker are requested from the auchan module per
   * injection, and the other seven are the shared cached managers.
   */
  private ShoppingCartFragment injectShoppingCartFragment(ShoppingCartFragment instance) {
    Meldelio.evaluateEvent(this, "injectShoppingCartFragment", new Object[] {instance});
    ShoppingCartFragment_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    ShoppingCartFragment_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    ShoppingCartFragment_MembersInjector.injectMTopCartManager(
        instance, provideTopCartManagerProvider.get());
    ShoppingCartFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    ShoppingCartFragment_MembersInjector.injectMWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    ShoppingCartFragment_MembersInjector.injectMEcouponingManager(
        instance, provideEcouponingManagerProvider.get());
    ShoppingCartFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    ShoppingCartFragment_MembersInjector.injectT2SellTrackerManager(
        instance,
        AuchanDriveDaggerModule_T2SellTrackerManagerFactory.proxyT2SellTrackerManager(
            auchanDriveDaggerModule));
    ShoppingCartFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * A single field, the shared shelves manager.
   */
  private EcouponDialogFragment injectEcouponDialogFragment(EcouponDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectEcouponDialogFragment", new Object[] {instance});
    EcouponDialogFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    return instance;
  }

  /**
   * Four fields, all shared cached managers, so the ecoupon screen sees the same cart and top cart
   * as the rest of the app.
   */
  private EcouponFragment injectEcouponFragment(EcouponFragment instance) {
    Meldelio.evaluateEvent(this, "injectEcouponFragment", new Object[] {instance});
    EcouponFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    EcouponFragment_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    EcouponFragment_MembersInjector.injectMTopCartManager(
        instance, provideTopCartManagerProvider.get());
    EcouponFragment_MembersInjector.injectEcouponingManager(
        instance, provideEcouponingManagerProvider.get());
    return instance;
  }

  /**
   * Orders and lists managers are requested from the data module per injection. Store, top cart
   * and tracker are shared.
   */
  private CourseExpressFragment injectCourseExpressFragment(CourseExpressFragment instance) {
    Meldelio.evaluateEvent(this, "injectCourseExpressFragment", new Object[] {instance});
    CourseExpressFragment_MembersInjector.injectOrdersManager(
        instance,
        DataManagerDaggerModule_ProvideOrdersManagerFactory.proxyProvideOrdersManager(
            dataManagerDaggerModule));
    CourseExpressFragment_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    CourseExpressFragment_MembersInjector.injectListsManager(
        instance,
        DataManagerDaggerModule_ProvideListsManagerFactory.proxyProvideListsManager(
            dataManagerDaggerModule));
    CourseExpressFragment_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    CourseExpressFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * The presenter is built first, so the getHomePresenter event comes before the remaining four
   * fields are set. A failure while building it leaves the fragment with no fields set by this
   * call.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    Meldelio.evaluateEvent(this, "injectHomeFragment", new Object[] {instance});
    HomeFragment_MembersInjector.injectHomePresenter(instance, getHomePresenter());
    HomeFragment_MembersInjector.injectDeepLinkingManager(
        instance, deepLinkingManagerProvider.get());
    HomeFragment_MembersInjector.injectDeepLinkUrlParserProvider(
        instance, provideDeepLinkingAccengageUrlParserProvider);
    HomeFragment_MembersInjector.injectMonetisationParametersManager(
        instance,
        DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory
            .proxyProvideMonetisationParametersManager(dataManagerDaggerModule));
    HomeFragment_MembersInjector.injectTrackerManager(instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * Six fields. The lists manager is a fresh data-module request and the warn manager a fresh
   * auchan-module request.
   */
  private ListDetailsFragment injectListDetailsFragment(ListDetailsFragment instance) {
    Meldelio.evaluateEvent(this, "injectListDetailsFragment", new Object[] {instance});
    ListDetailsFragment_MembersInjector.injectListsManager(
        instance,
        DataManagerDaggerModule_ProvideListsManagerFactory.proxyProvideListsManager(
            dataManagerDaggerModule));
    ListDetailsFragment_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    ListDetailsFragment_MembersInjector.injectEcouponingManager(
        instance, provideEcouponingManagerProvider.get());
    ListDetailsFragment_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    ListDetailsFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    ListDetailsFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * The action receivers come first, through the third receiver helper. They are assembled before
   * the eight manager fields are set.
   */
  private ListFragment injectListFragment(ListFragment instance) {
    Meldelio.evaluateEvent(this, "injectListFragment", new Object[] {instance});
    ListFragment_MembersInjector.injectActionReceivers(
        instance, getNamedCollectionOfAbstractActionReceiver2());
    ListFragment_MembersInjector.injectListsManager(
        instance,
        DataManagerDaggerModule_ProvideListsManagerFactory.proxyProvideListsManager(
            dataManagerDaggerModule));
    ListFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    ListFragment_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    ListFragment_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    ListFragment_MembersInjector.injectEcouponingManager(
        instance, provideEcouponingManagerProvider.get());
    ListFragment_MembersInjector.injectTrackerManager(instance, trackerManagerProvider.get());
    ListFragment_MembersInjector.injectMonetizationManager(
        instance,
        DataManagerDaggerModule_ProvideMonetizationManagerFactory.proxyProvideMonetizationManager(
            dataManagerDaggerModule));
    ListFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Three fields, all shared cached managers.
   */
  private DefaultStoreDialogFragment injectDefaultStoreDialogFragment(
      DefaultStoreDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectDefaultStoreDialogFragment", new Object[] {instance});
    DefaultStoreDialogFragment_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    DefaultStoreDialogFragment_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    DefaultStoreDialogFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * One field, the shared tracker.
   */
  private NotifDialogFragment injectNotifDialogFragment(NotifDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectNotifDialogFragment", new Object[] {instance});
    NotifDialogFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * Five fields. The position updater is a fresh data-module request, and this is the only inject
   * method that receives the cached city manager.
   */
  private ChooseStoreFragment injectChooseStoreFragment(ChooseStoreFragment instance) {
    Meldelio.evaluateEvent(this, "injectChooseStoreFragment", new Object[] {instance});
    ChooseStoreFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    ChooseStoreFragment_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    ChooseStoreFragment_MembersInjector.injectCityManager(
        instance, provideCityManagerProvider.get());
    ChooseStoreFragment_MembersInjector.injectMPositionUpdater(
        instance,
        DataManagerDaggerModule_ProvideIPositionUpdaterFactory.proxyProvideIPositionUpdater(
            dataManagerDaggerModule));
    ChooseStoreFragment_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    return instance;
  }

  /**
   * One field: a background image manager requested from the auchan module.
   */
  private DefaultStoreFragment injectDefaultStoreFragment(DefaultStoreFragment instance) {
    Meldelio.evaluateEvent(this, "injectDefaultStoreFragment", new Object[] {instance});
    DefaultStoreFragment_MembersInjector.injectBackgroundImageManager(
        instance,
        AuchanDriveDaggerModule_BackgroundImageManagerFactory.proxyBackgroundImageManager(
            auchanDriveDaggerModule));
    return instance;
  }

  /**
   * Four fields. The background image manager is the only one requested afresh.
   */
  private LoadingFragment injectLoadingFragment(LoadingFragment instance) {
    Meldelio.evaluateEvent(this, "injectLoadingFragment", new Object[] {instance});
    LoadingFragment_MembersInjector.injectSyncServiceManager(
        instance, provideSyncServiceManagerProvider.get());
    LoadingFragment_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    LoadingFragment_MembersInjector.injectBackgroundImageManager(
        instance,
        AuchanDriveDaggerModule_BackgroundImageManagerFactory.proxyBackgroundImageManager(
            auchanDriveDaggerModule));
    LoadingFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Five fields. The config comes from the auchan module, like LoginActivity's, and the warn and
   * background image managers are also fresh auchan-module requests.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    Meldelio.evaluateEvent(this, "injectLoginFragment", new Object[] {instance});
    LoginFragment_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    LoginFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    LoginFragment_MembersInjector.injectTrackerManager(instance, trackerManagerProvider.get());
    LoginFragment_MembersInjector.injectConfig(
        instance,
        AuchanDriveDaggerModule_ProvideConfigFactory.proxyProvideConfig(
            auchanDriveDaggerModule));
    LoginFragment_MembersInjector.injectBackgroundImageManager(
        instance,
        AuchanDriveDaggerModule_BackgroundImageManagerFactory.proxyBackgroundImageManager(
            auchanDriveDaggerModule));
    return instance;
  }

  /**
   * Seven fields. It takes both the deep-linking manager and the bare URL-parser factory, like the
   * other deep-link consumers.
   */
  private NavigationDrawerFragment injectNavigationDrawerFragment(
      NavigationDrawerFragment instance) {
    Meldelio.evaluateEvent(this, "injectNavigationDrawerFragment", new Object[] {instance});
    NavigationDrawerFragment_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    NavigationDrawerFragment_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    NavigationDrawerFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    NavigationDrawerFragment_MembersInjector.injectMonetizationManager(
        instance,
        DataManagerDaggerModule_ProvideMonetizationManagerFactory.proxyProvideMonetizationManager(
            dataManagerDaggerModule));
    NavigationDrawerFragment_MembersInjector.injectDeepLinkingManager(
        instance, deepLinkingManagerProvider.get());
    NavigationDrawerFragment_MembersInjector.injectDeepLinkUrlParserProvider(
        instance, provideDeepLinkingAccengageUrlParserProvider);
    NavigationDrawerFragment_MembersInjector.injectMonetisationParametersManager(
        instance,
        DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory
            .proxyProvideMonetisationParametersManager(dataManagerDaggerModule));
    return instance;
  }

  /**
   * One field, the shared user manager.
   */
  private MyCardDialogFragment injectMyCardDialogFragment(MyCardDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectMyCardDialogFragment", new Object[] {instance});
    MyCardDialogFragment_MembersInjector.injectMUserManager(
        instance, provideUserManagerProvider.get());
    return instance;
  }
  /**
   * One field, the shared tracker.
   */
  private GeolocDialogFragment injectGeolocDialogFragment(GeolocDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectGeolocDialogFragment", new Object[] {instance});
    GeolocDialogFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * One field, the shared tracker, same as GeolocDialogFragment.
   */
  private NeedGeolocDialogFragment injectNeedGeolocDialogFragment(NeedGeolocDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectNeedGeolocDialogFragment", new Object[] {instance});
    NeedGeolocDialogFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * A warn manager requested per injection, plus the shared tracker.
   */
  private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
    Meldelio.evaluateEvent(this, "injectOnBoardingFragment", new Object[] {instance});
    OnBoardingFragment_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    OnBoardingFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * Two shared managers: user and store.
   */
  private ShiftOrderDialogFragment injectShiftOrderDialogFragment(
      ShiftOrderDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectShiftOrderDialogFragment", new Object[] {instance});
    ShiftOrderDialogFragment_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    ShiftOrderDialogFragment_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    return instance;
  }

  /**
   * Eight fields. Orders manager and warn manager are fresh module requests, and the other six are
   * shared.
   */
  private OrdersDetailsFragment injectOrdersDetailsFragment(OrdersDetailsFragment instance) {
    Meldelio.evaluateEvent(this, "injectOrdersDetailsFragment", new Object[] {instance});
    OrdersDetailsFragment_MembersInjector.injectOrdersManager(
        instance,
        DataManagerDaggerModule_ProvideOrdersManagerFactory.proxyProvideOrdersManager(
            dataManagerDaggerModule));
    OrdersDetailsFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    OrdersDetailsFragment_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    OrdersDetailsFragment_MembersInjector.injectEcouponingManager(
        instance, provideEcouponingManagerProvider.get());
    OrdersDetailsFragment_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    OrdersDetailsFragment_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    OrdersDetailsFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    OrdersDetailsFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Receivers first, from the order-openers helper, then user, orders and store. The orders
   * manager is a fresh data-module request.
   */
  private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
    Meldelio.evaluateEvent(this, "injectOrdersFragment", new Object[] {instance});
    OrdersFragment_MembersInjector.injectActionReceivers(
        instance, getNamedCollectionOfAbstractActionReceiver3());
    OrdersFragment_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    OrdersFragment_MembersInjector.injectMOrdersManager(
        instance,
        DataManagerDaggerModule_ProvideOrdersManagerFactory.proxyProvideOrdersManager(
            dataManagerDaggerModule));
    OrdersFragment_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
    return instance;
  }

  /**
   * Three fields. The config comes from the auchan module per injection.
   */
  private ParametersDialogFragment injectParametersDialogFragment(
      ParametersDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectParametersDialogFragment", new Object[] {instance});
    ParametersDialogFragment_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    ParametersDialogFragment_MembersInjector.injectSyncServiceManager(
        instance, provideSyncServiceManagerProvider.get());
    ParametersDialogFragment_MembersInjector.injectConfig(
        instance,
        AuchanDriveDaggerModule_ProvideConfigFactory.proxyProvideConfig(
            auchanDriveDaggerModule));
    return instance;
  }

  /**
   * Warn manager per injection plus the shared tracker.
   */
  private PasswordChangePasswordFragment injectPasswordChangePasswordFragment(
      PasswordChangePasswordFragment instance) {
    Meldelio.evaluateEvent(this, "injectPasswordChangePasswordFragment", new Object[] {instance});
    PasswordChangePasswordFragment_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    PasswordChangePasswordFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * Three fields in the order tracker, warn, user. Only the warn manager is requested afresh.
   */
  private PasswordFragment injectPasswordFragment(PasswordFragment instance) {
    Meldelio.evaluateEvent(this, "injectPasswordFragment", new Object[] {instance});
    PasswordFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    PasswordFragment_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    PasswordFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Same two fields as the change-password fragment, set in the order warn then tracker.
   */
  private PasswordSendMailFragment injectPasswordSendMailFragment(
      PasswordSendMailFragment instance) {
    Meldelio.evaluateEvent(this, "injectPasswordSendMailFragment", new Object[] {instance});
    PasswordSendMailFragment_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    PasswordSendMailFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * Sets eleven fields. Config, T2Sell tracker, product image manager and monetisation parameters
   * manager are fresh module requests, and the other seven are the shared cached managers.
   */
  private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
    Meldelio.evaluateEvent(this, "injectProductDetailFragment", new Object[] {instance});
    ProductDetailFragment_MembersInjector.injectConfig(
        instance,
        AuchanDriveDaggerModule_ProvideConfigFactory.proxyProvideConfig(
            auchanDriveDaggerModule));
    ProductDetailFragment_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    ProductDetailFragment_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    ProductDetailFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    ProductDetailFragment_MembersInjector.injectSubstitutionManager(
        instance, provideSubstitutionManagerProvider.get());
    ProductDetailFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    ProductDetailFragment_MembersInjector.injectT2SellTrackerManager(
        instance,
        AuchanDriveDaggerModule_T2SellTrackerManagerFactory.proxyT2SellTrackerManager(
            auchanDriveDaggerModule));
    ProductDetailFragment_MembersInjector.injectProductImageManager(
        instance,
        DataManagerDaggerModule_ProvideProductImageManagerFactory.proxyProvideProductImageManager(
            dataManagerDaggerModule));
    ProductDetailFragment_MembersInjector.injectMonetisationParametersManager(
        instance,
        DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory
            .proxyProvideMonetisationParametersManager(dataManagerDaggerModule));
    ProductDetailFragment_MembersInjector.injectEcouponingManager(
        instance, provideEcouponingManagerProvider.get());
    ProductDetailFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * The eleven BaseProductListFragment fields. ProductListFragment, SearchFragment and
   * OwnSelectionsFragment repeat these same calls inline before adding their own, so a change here
   * must be mirrored in those three methods.
   */
  private BaseProductListFragment injectBaseProductListFragment(BaseProductListFragment instance) {
    Meldelio.evaluateEvent(this, "injectBaseProductListFragment", new Object[] {instance});
    BaseProductListFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectRecommendationManager(
        instance,
        DataManagerDaggerModule_ProvideRecommendationManagerFactory
            .proxyProvideRecommendationManager(dataManagerDaggerModule));
    BaseProductListFragment_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectMonetizationManager(
        instance,
        DataManagerDaggerModule_ProvideMonetizationManagerFactory.proxyProvideMonetizationManager(
            dataManagerDaggerModule));
    BaseProductListFragment_MembersInjector.injectDeepLinkingManager(
        instance, deepLinkingManagerProvider.get());
    // Stores the bare URL-parser factory, so each get() the fragment makes asks the auchan module
    // again.
    BaseProductListFragment_MembersInjector.injectDeepLinkUrlParserProvider(
        instance, provideDeepLinkingAccengageUrlParserProvider);
    BaseProductListFragment_MembersInjector.injectMonetisationParametersManager(
        instance,
        DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory
            .proxyProvideMonetisationParametersManager(dataManagerDaggerModule));
    BaseProductListFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Three fields. Only the warn manager is requested afresh.
   */
  private CancelOrderDialogFragment injectCancelOrderDialogFragment(
      CancelOrderDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectCancelOrderDialogFragment", new Object[] {instance});
    CancelOrderDialogFragment_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    CancelOrderDialogFragment_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    CancelOrderDialogFragment_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    return instance;
  }

  /**
   * The eleven base calls, then two ProductListFragment fields, thirteen in all. Only the
   * injectProductListFragment event is emitted; injectBaseProductListFragment is not called.
   */
  private ProductListFragment injectProductListFragment(ProductListFragment instance) {
    Meldelio.evaluateEvent(this, "injectProductListFragment", new Object[] {instance});
    BaseProductListFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectRecommendationManager(
        instance,
        DataManagerDaggerModule_ProvideRecommendationManagerFactory
            .proxyProvideRecommendationManager(dataManagerDaggerModule));
    BaseProductListFragment_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectMonetizationManager(
        instance,
        DataManagerDaggerModule_ProvideMonetizationManagerFactory.proxyProvideMonetizationManager(
            dataManagerDaggerModule));
    BaseProductListFragment_MembersInjector.injectDeepLinkingManager(
        instance, deepLinkingManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectDeepLinkUrlParserProvider(
        instance, provideDeepLinkingAccengageUrlParserProvider);
    BaseProductListFragment_MembersInjector.injectMonetisationParametersManager(
        instance,
        DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory
            .proxyProvideMonetisationParametersManager(dataManagerDaggerModule));
    BaseProductListFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    // T2Sell tracker requested afresh for this subclass field.
    ProductListFragment_MembersInjector.injectT2SellTrackerManager(
        instance,
        AuchanDriveDaggerModule_T2SellTrackerManagerFactory.proxyT2SellTrackerManager(
            auchanDriveDaggerModule));
    ProductListFragment_MembersInjector.injectMEcouponingManager(
        instance, provideEcouponingManagerProvider.get());
    return instance;
  }

  /**
   * Recommendation manager requested from the data module per injection, plus the shared array
   * list manager.
   */
  private RecommendationFragment injectRecommendationFragment(RecommendationFragment instance) {
    Meldelio.evaluateEvent(this, "injectRecommendationFragment", new Object[] {instance});
    RecommendationFragment_MembersInjector.injectRecommendationManager(
        instance,
        DataManagerDaggerModule_ProvideRecommendationManagerFactory
            .proxyProvideRecommendationManager(dataManagerDaggerModule));
    RecommendationFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Four fields. SearchFragment_4_1_2 repeats these calls inline before its own.
   */
  private SortableProductListFragment injectSortableProductListFragment(
      SortableProductListFragment instance) {
    Meldelio.evaluateEvent(this, "injectSortableProductListFragment", new Object[] {instance});
    SortableProductListFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    SortableProductListFragment_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    SortableProductListFragment_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    SortableProductListFragment_MembersInjector.injectRecommendationManager(
        instance,
        DataManagerDaggerModule_ProvideRecommendationManagerFactory
            .proxyProvideRecommendationManager(dataManagerDaggerModule));
    return instance;
  }

  /**
   * Two fields, both shared cached managers.
   */
  private SuggestFragment injectSuggestFragment(SuggestFragment instance) {
    Meldelio.evaluateEvent(this, "injectSuggestFragment", new Object[] {instance});
    SuggestFragment_MembersInjector.injectSubstitutionManager(
        instance, provideSubstitutionManagerProvider.get());
    SuggestFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Four fields, all shared, so suggestions read and change the same cart as the rest of the app.
   */
  private SuggestionsProductList injectSuggestionsProductList(SuggestionsProductList instance) {
    Meldelio.evaluateEvent(this, "injectSuggestionsProductList", new Object[] {instance});
    SuggestionsProductList_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    SuggestionsProductList_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    SuggestionsProductList_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    SuggestionsProductList_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Two fields. PromoFragment and PromoTabletFragment repeat these two calls before their own.
   */
  private AbstractPromoFragment injectAbstractPromoFragment(AbstractPromoFragment instance) {
    Meldelio.evaluateEvent(this, "injectAbstractPromoFragment", new Object[] {instance});
    AbstractPromoFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    AbstractPromoFragment_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    return instance;
  }

  /**
   * The two AbstractPromoFragment fields, then four of its own. The T2Sell tracker and
   * recommendation manager are fresh module requests.
   */
  private PromoFragment injectPromoFragment(PromoFragment instance) {
    Meldelio.evaluateEvent(this, "injectPromoFragment", new Object[] {instance});
    AbstractPromoFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    AbstractPromoFragment_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    PromoFragment_MembersInjector.injectT2SellTrackerManager(
        instance,
        AuchanDriveDaggerModule_T2SellTrackerManagerFactory.proxyT2SellTrackerManager(
            auchanDriveDaggerModule));
    PromoFragment_MembersInjector.injectTrackerManager(instance, trackerManagerProvider.get());
    PromoFragment_MembersInjector.injectMTopCartManager(
        instance, provideTopCartManagerProvider.get());
    PromoFragment_MembersInjector.injectRecommendationManager(
        instance,
        DataManagerDaggerModule_ProvideRecommendationManagerFactory
            .proxyProvideRecommendationManager(dataManagerDaggerModule));
    return instance;
  }

  /**
   * Same two promo base fields, then tracker, top cart and a freshly requested recommendation
   * manager. Unlike PromoFragment, no T2Sell tracker is set.
   */
  private PromoTabletFragment injectPromoTabletFragment(PromoTabletFragment instance) {
    Meldelio.evaluateEvent(this, "injectPromoTabletFragment", new Object[] {instance});
    AbstractPromoFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    AbstractPromoFragment_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    PromoTabletFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    PromoTabletFragment_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    PromoTabletFragment_MembersInjector.injectRecommendationManager(
        instance,
        DataManagerDaggerModule_ProvideRecommendationManagerFactory
            .proxyProvideRecommendationManager(dataManagerDaggerModule));
    return instance;
  }

  /**
   * Three fields. The rating manager is built by getRatingManager for this dialog alone.
   */
  private RatingDialogFragment injectRatingDialogFragment(RatingDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectRatingDialogFragment", new Object[] {instance});
    RatingDialogFragment_MembersInjector.injectMRatingManager(instance, getRatingManager());
    RatingDialogFragment_MembersInjector.injectMUserManager(
        instance, provideUserManagerProvider.get());
    RatingDialogFragment_MembersInjector.injectMStoreManager(
        instance, provideStoreManagerProvider.get());
    return instance;
  }

  /**
   * Six fields. The deep-linking manager and the bare parser factory are both set, as in the other
   * deep-link consumers, and the warn manager is requested afresh.
   */
  private ScanFragment injectScanFragment(ScanFragment instance) {
    Meldelio.evaluateEvent(this, "injectScanFragment", new Object[] {instance});
    ScanFragment_MembersInjector.injectSubstitutionManager(
        instance, provideSubstitutionManagerProvider.get());
    ScanFragment_MembersInjector.injectWarnManager(
            instance,
            AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    ScanFragment_MembersInjector.injectDeepLinkUrlParserProvider(
            instance, provideDeepLinkingAccengageUrlParserProvider);
    ScanFragment_MembersInjector.injectMDeepLinkingManager(
            instance, deepLinkingManagerProvider.get());
    ScanFragment_MembersInjector.injectUserManager(
            instance, provideUserManagerProvider.get());
    ScanFragment_MembersInjector.injectStoreManager(
            instance, provideStoreManagerProvider.get());
    return instance;
  }

  /**
   * The four sortable-list fields, then a search manager and tracker. The search manager is the
   * data-module one requested per injection, not the cached SearchManager.
   */
  private SearchFragment_4_1_2 injectSearchFragment_4_1_2(SearchFragment_4_1_2 instance) {
    Meldelio.evaluateEvent(this, "injectSearchFragment_4_1_2", new Object[] {instance});
    SortableProductListFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    SortableProductListFragment_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    SortableProductListFragment_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    SortableProductListFragment_MembersInjector.injectRecommendationManager(
        instance,
        DataManagerDaggerModule_ProvideRecommendationManagerFactory
            .proxyProvideRecommendationManager(dataManagerDaggerModule));
    // A new data-module request on every injection, unlike getSearchManager's cached instance.
    SearchFragment_4_1_2_MembersInjector.injectSearchManager(
        instance,
        DataManagerDaggerModule_ProvideAuchanDriveSearchManagerFactory
            .proxyProvideAuchanDriveSearchManager(dataManagerDaggerModule));
    SearchFragment_4_1_2_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * Four fields: the cached SearchManager, a suggestion manager requested per injection, and the
   * shared shelves and array list managers.
   */
  private SearchDropdownFragment injectSearchDropdownFragment(SearchDropdownFragment instance) {
    Meldelio.evaluateEvent(this, "injectSearchDropdownFragment", new Object[] {instance});
    SearchDropdownFragment_MembersInjector.injectSearchManager(
        instance, provideSearchManagerProvider.get());
    SearchDropdownFragment_MembersInjector.injectSuggestionManager(
        instance,
        DataManagerDaggerModule_ProvideSuggestionManagerFactory.proxyProvideSuggestionManager(
            dataManagerDaggerModule));
    SearchDropdownFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    SearchDropdownFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * The eleven base fields, then ten of SearchFragment's own. Several fields are set through both
   * injectors: cached ones such as shelves, store, user and deep-linking receive the same object
   * twice, while monetization and monetisation-parameter managers trigger a second module request.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    Meldelio.evaluateEvent(this, "injectSearchFragment", new Object[] {instance});
    BaseProductListFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectRecommendationManager(
        instance,
        DataManagerDaggerModule_ProvideRecommendationManagerFactory
            .proxyProvideRecommendationManager(dataManagerDaggerModule));
    BaseProductListFragment_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectMonetizationManager(
        instance,
        DataManagerDaggerModule_ProvideMonetizationManagerFactory.proxyProvideMonetizationManager(
            dataManagerDaggerModule));
    BaseProductListFragment_MembersInjector.injectDeepLinkingManager(
        instance, deepLinkingManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectDeepLinkUrlParserProvider(
        instance, provideDeepLinkingAccengageUrlParserProvider);
    BaseProductListFragment_MembersInjector.injectMonetisationParametersManager(
        instance,
        DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory
            .proxyProvideMonetisationParametersManager(dataManagerDaggerModule));
    BaseProductListFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    SearchFragment_MembersInjector.injectDeepLinkingManager(
        instance, deepLinkingManagerProvider.get());
    SearchFragment_MembersInjector.injectDeepLinkParserProvider(
        instance, provideDeepLinkingAccengageUrlParserProvider);
    // Data-module search manager requested per injection. The cached SearchManager is not used
    // here.
    SearchFragment_MembersInjector.injectSearchManager(
        instance,
        DataManagerDaggerModule_ProvideAuchanDriveSearchManagerFactory
            .proxyProvideAuchanDriveSearchManager(dataManagerDaggerModule));
    SearchFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    SearchFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    SearchFragment_MembersInjector.injectT2SellTrackerManager(
        instance,
        AuchanDriveDaggerModule_T2SellTrackerManagerFactory.proxyT2SellTrackerManager(
            auchanDriveDaggerModule));
    SearchFragment_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    SearchFragment_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    SearchFragment_MembersInjector.injectMonetizationManager(
        instance,
        DataManagerDaggerModule_ProvideMonetizationManagerFactory.proxyProvideMonetizationManager(
            dataManagerDaggerModule));
    SearchFragment_MembersInjector.injectMonetisationParametersManager(
        instance,
        DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory
            .proxyProvideMonetisationParametersManager(dataManagerDaggerModule));
    return instance;
  }

  /**
   * Sets fifteen fields through three injectors in turn: eleven base fields, two
   * ProductListFragment fields, then two of its own. The T2Sell tracker is requested twice, once
   * for each injector. The array list manager is assigned twice, receiving the same cached object
   * each time.
   */
  private OwnSelectionsFragment injectOwnSelectionsFragment(OwnSelectionsFragment instance) {
    Meldelio.evaluateEvent(this, "injectOwnSelectionsFragment", new Object[] {instance});
    BaseProductListFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectRecommendationManager(
        instance,
        DataManagerDaggerModule_ProvideRecommendationManagerFactory
            .proxyProvideRecommendationManager(dataManagerDaggerModule));
    BaseProductListFragment_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectMonetizationManager(
        instance,
        DataManagerDaggerModule_ProvideMonetizationManagerFactory.proxyProvideMonetizationManager(
            dataManagerDaggerModule));
    BaseProductListFragment_MembersInjector.injectDeepLinkingManager(
        instance, deepLinkingManagerProvider.get());
    BaseProductListFragment_MembersInjector.injectDeepLinkUrlParserProvider(
        instance, provideDeepLinkingAccengageUrlParserProvider);
    BaseProductListFragment_MembersInjector.injectMonetisationParametersManager(
        instance,
        DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory
            .proxyProvideMonetisationParametersManager(dataManagerDaggerModule));
    BaseProductListFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    ProductListFragment_MembersInjector.injectT2SellTrackerManager(
        instance,
        AuchanDriveDaggerModule_T2SellTrackerManagerFactory.proxyT2SellTrackerManager(
            auchanDriveDaggerModule));
    ProductListFragment_MembersInjector.injectMEcouponingManager(
        instance, provideEcouponingManagerProvider.get());
    // A second, separate T2Sell request, after the one made for ProductListFragment's field above.
    OwnSelectionsFragment_MembersInjector.injectT2SellTrackerManager(
        instance,
        AuchanDriveDaggerModule_T2SellTrackerManagerFactory.proxyT2SellTrackerManager(
            auchanDriveDaggerModule));
    OwnSelectionsFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Receivers first, from the shelves-opener helper, then six manager fields. Config and
   * monetization manager come from the data module per injection.
   */
  private ShelvesFragment injectShelvesFragment(ShelvesFragment instance) {
    Meldelio.evaluateEvent(this, "injectShelvesFragment", new Object[] {instance});
    ShelvesFragment_MembersInjector.injectActionReceivers(
        instance, getNamedCollectionOfAbstractActionReceiver4());
    ShelvesFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    ShelvesFragment_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    ShelvesFragment_MembersInjector.injectConfig(
        instance,
        DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            dataManagerDaggerModule));
    ShelvesFragment_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    ShelvesFragment_MembersInjector.injectMonetizationManager(
        instance,
        DataManagerDaggerModule_ProvideMonetizationManagerFactory.proxyProvideMonetizationManager(
            dataManagerDaggerModule));
    ShelvesFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Two fields. AccueilFragment repeats these two calls inline.
   */
  private WebviewFragment injectWebviewFragment(WebviewFragment instance) {
    Meldelio.evaluateEvent(this, "injectWebviewFragment", new Object[] {instance});
    WebviewFragment_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    WebviewFragment_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    return instance;
  }

  /**
   * One field, the shared array list manager.
   */
  private ListDialogFragment injectListDialogFragment(ListDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectListDialogFragment", new Object[] {instance});
    ListDialogFragment_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * A photos presenter requested from the auchan module per injection, so each dialog gets its own
   * presenter unless the module returns a shared one. Config and product image manager are also
   * fresh requests.
   */
  private PhotosProductDialog injectPhotosProductDialog(PhotosProductDialog instance) {
    Meldelio.evaluateEvent(this, "injectPhotosProductDialog", new Object[] {instance});
    PhotosProductDialog_MembersInjector.injectPhotosProductPresenter(
        instance,
        AuchanDriveDaggerModule_ProvidePhotosProductPresenterFactory
            .proxyProvidePhotosProductPresenter(auchanDriveDaggerModule));
    PhotosProductDialog_MembersInjector.injectConfig(
        instance,
        DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            dataManagerDaggerModule));
    PhotosProductDialog_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    PhotosProductDialog_MembersInjector.injectProductImageManager(
        instance,
        DataManagerDaggerModule_ProvideProductImageManagerFactory.proxyProvideProductImageManager(
            dataManagerDaggerModule));
    return instance;
  }

  /**
   * Three shared managers: shelves, cart and top cart.
   */
  private SlidingEcouponView injectSlidingEcouponView(SlidingEcouponView instance) {
    Meldelio.evaluateEvent(this, "injectSlidingEcouponView", new Object[] {instance});
    SlidingEcouponView_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    SlidingEcouponView_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    SlidingEcouponView_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    return instance;
  }

  /**
   * Three shared managers: cart, top cart and tracker.
   */
  private ScanResultView injectScanResultView(ScanResultView instance) {
    Meldelio.evaluateEvent(this, "injectScanResultView", new Object[] {instance});
    ScanResultView_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    ScanResultView_MembersInjector.injectMTopCartManager(
        instance, provideTopCartManagerProvider.get());
    ScanResultView_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * Three shared managers: cart, top cart and array list.
   */
  private CrossSellTabletView injectCrossSellTabletView(CrossSellTabletView instance) {
    Meldelio.evaluateEvent(this, "injectCrossSellTabletView", new Object[] {instance});
    CrossSellTabletView_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    CrossSellTabletView_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    CrossSellTabletView_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Sets eleven fields. Config, recommendation manager and product image manager are fresh
   * data-module requests. The other eight are cached, including the DriveWin and youmiam managers,
   * which few other classes here receive.
   */
  private ProductView injectProductView(ProductView instance) {
    Meldelio.evaluateEvent(this, "injectProductView", new Object[] {instance});
    ProductView_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    ProductView_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    ProductView_MembersInjector.injectConfig(
        instance,
        DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            dataManagerDaggerModule));
    ProductView_MembersInjector.injectSubstitutionManager(
        instance, provideSubstitutionManagerProvider.get());
    ProductView_MembersInjector.injectRecommendationManager(
        instance,
        DataManagerDaggerModule_ProvideRecommendationManagerFactory
            .proxyProvideRecommendationManager(dataManagerDaggerModule));
    ProductView_MembersInjector.injectMTrackerManager(
        instance, trackerManagerProvider.get());
    ProductView_MembersInjector.injectMDriveWinManager(
        instance, provideDriveWinManagerProvider.get());
    ProductView_MembersInjector.injectMEcouponingManager(
        instance, provideEcouponingManagerProvider.get());
    ProductView_MembersInjector.injectProductImageManager(
        instance,
        DataManagerDaggerModule_ProvideProductImageManagerFactory.proxyProvideProductImageManager(
            dataManagerDaggerModule));
    ProductView_MembersInjector.injectYoumiamManager(
        instance, provideYoumiamManagerProvider.get());
    ProductView_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Three shared managers, the same trio CrossSellTabletView and SuggestView take.
   */
  private RecommendationView injectRecommendationView(RecommendationView instance) {
    Meldelio.evaluateEvent(this, "injectRecommendationView", new Object[] {instance});
    RecommendationView_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    RecommendationView_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    RecommendationView_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Same three shared managers as RecommendationView.
   */
  private SuggestView injectSuggestView(SuggestView instance) {
    Meldelio.evaluateEvent(this, "injectSuggestView", new Object[] {instance});
    SuggestView_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    SuggestView_MembersInjector.injectTopCartManager(
        instance, provideTopCartManagerProvider.get());
    SuggestView_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Five fields. Config and T2Sell tracker are requested per injection, and ecouponing, cart and
   * tracker are shared.
   */
  private QuantityView injectQuantityView(QuantityView instance) {
    Meldelio.evaluateEvent(this, "injectQuantityView", new Object[] {instance});
    QuantityView_MembersInjector.injectEcouponingManager(
        instance, provideEcouponingManagerProvider.get());
    QuantityView_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    QuantityView_MembersInjector.injectConfig(
        instance,
        DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            dataManagerDaggerModule));
    QuantityView_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    QuantityView_MembersInjector.injectT2SellTrackerManager(
        instance,
        AuchanDriveDaggerModule_T2SellTrackerManagerFactory.proxyT2SellTrackerManager(
            auchanDriveDaggerModule));
    return instance;
  }

  /**
   * Two fields, both requested from the data module per injection.
   */
  private PagerSlidingTabStrip injectPagerSlidingTabStrip(PagerSlidingTabStrip instance) {
    Meldelio.evaluateEvent(this, "injectPagerSlidingTabStrip", new Object[] {instance});
    PagerSlidingTabStrip_MembersInjector.injectMonetisationParametersManager(
        instance,
        DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory
            .proxyProvideMonetisationParametersManager(dataManagerDaggerModule));
    PagerSlidingTabStrip_MembersInjector.injectMonetizationManager(
        instance,
        DataManagerDaggerModule_ProvideMonetizationManagerFactory.proxyProvideMonetizationManager(
            dataManagerDaggerModule));
    return instance;
  }

  /**
   * One field: a context requested from the data module. GridListProductAdapter and
   * ListDeltaAdapter repeat this call first.
   */
  private GridListAdapter injectGridListAdapter(GridListAdapter instance) {
    Meldelio.evaluateEvent(this, "injectGridListAdapter", new Object[] {instance});
    GridListAdapter_MembersInjector.injectMContext(
        instance,
        DataManagerDaggerModule_ProvideContextFactory.proxyProvideContext(
            dataManagerDaggerModule));
    return instance;
  }

  /**
   * The GridListAdapter context first, then the shared cart and shelves managers.
   */
  private GridListProductAdapter injectGridListProductAdapter(GridListProductAdapter instance) {
    Meldelio.evaluateEvent(this, "injectGridListProductAdapter", new Object[] {instance});
    GridListAdapter_MembersInjector.injectMContext(
        instance,
        DataManagerDaggerModule_ProvideContextFactory.proxyProvideContext(
            dataManagerDaggerModule));
    GridListProductAdapter_MembersInjector.injectMCartManager(
        instance, provideCartManagerProvider.get());
    GridListProductAdapter_MembersInjector.injectMShelvesManager(
        instance, provideShelvesManagerProvider.get());
    return instance;
  }

  /**
   * One field, the shared cart manager.
   */
  private CarouselAdapter injectCarouselAdapter(CarouselAdapter instance) {
    Meldelio.evaluateEvent(this, "injectCarouselAdapter", new Object[] {instance});
    CarouselAdapter_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    return instance;
  }

  /**
   * Goes through three injectors in turn: GridListAdapter's context, GridListProductAdapter's cart
   * and shelves, then its own shelves field. Both shelves assignments receive the same cached
   * instance.
   */
  private ListDeltaAdapter injectListDeltaAdapter(ListDeltaAdapter instance) {
    Meldelio.evaluateEvent(this, "injectListDeltaAdapter", new Object[] {instance});
    GridListAdapter_MembersInjector.injectMContext(
        instance,
        DataManagerDaggerModule_ProvideContextFactory.proxyProvideContext(
            dataManagerDaggerModule));
    GridListProductAdapter_MembersInjector.injectMCartManager(
        instance, provideCartManagerProvider.get());
    GridListProductAdapter_MembersInjector.injectMShelvesManager(
        instance, provideShelvesManagerProvider.get());
    ListDeltaAdapter_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    return instance;
  }

  /**
   * The logger here comes from proxyProvideLogger, not from the cached logger manager. The
   * substitution manager is the shared one.
   */
  private CartDeltaHolder injectCartDeltaHolder(CartDeltaHolder instance) {
    Meldelio.evaluateEvent(this, "injectCartDeltaHolder", new Object[] {instance});
    CartDeltaHolder_MembersInjector.injectLogger(
        instance,
        AuchanDriveDaggerModule_ProvideLoggerFactory.proxyProvideLogger(auchanDriveDaggerModule));
    CartDeltaHolder_MembersInjector.injectSubstitutionManager(
        instance, provideSubstitutionManagerProvider.get());
    return instance;
  }

  /**
   * The four ProductRecycler fields first, then five ProductViewHolder fields. The shelves manager
   * is assigned through both injectors, and both times it is the same cached instance.
   */
  private ProductViewHolder injectProductViewHolder(ProductViewHolder instance) {
    Meldelio.evaluateEvent(this, "injectProductViewHolder", new Object[] {instance});
    ProductRecycler_MembersInjector.injectMEcouponingManager(
        instance, provideEcouponingManagerProvider.get());
    ProductRecycler_MembersInjector.injectSubstitutionManager(
        instance, provideSubstitutionManagerProvider.get());
    ProductRecycler_MembersInjector.injectMDriveWinManager(
        instance, provideDriveWinManagerProvider.get());
    ProductRecycler_MembersInjector.injectMShelvesManager(
        instance, provideShelvesManagerProvider.get());
    ProductViewHolder_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    ProductViewHolder_MembersInjector.injectConfig(
        instance,
        DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            dataManagerDaggerModule));
    ProductViewHolder_MembersInjector.injectMTrackerManager(
        instance, trackerManagerProvider.get());
    ProductViewHolder_MembersInjector.injectProductImageManager(
        instance,
        DataManagerDaggerModule_ProvideProductImageManagerFactory.proxyProvideProductImageManager(
            dataManagerDaggerModule));
    ProductViewHolder_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * The auchan config is requested per injection, while the image loader is the cached one also
   * given to BreadcrumbHelper.
   */
  private MainCategoryHolder injectMainCategoryHolder(MainCategoryHolder instance) {
    Meldelio.evaluateEvent(this, "injectMainCategoryHolder", new Object[] {instance});
    MainCategoryHolder_MembersInjector.injectAuchanConfig(
        instance,
        DataManagerDaggerModule_ProvideAuchanConfigFactory.proxyProvideAuchanConfig(
            dataManagerDaggerModule));
    MainCategoryHolder_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  /**
   * The same four ProductRecycler fields as ProductViewHolder, then six of its own. Unlike
   * ProductViewHolder it also receives the cart manager.
   */
  private ButterflyViewHolder injectButterflyViewHolder(ButterflyViewHolder instance) {
    Meldelio.evaluateEvent(this, "injectButterflyViewHolder", new Object[] {instance});
    ProductRecycler_MembersInjector.injectMEcouponingManager(
        instance, provideEcouponingManagerProvider.get());
    ProductRecycler_MembersInjector.injectSubstitutionManager(
        instance, provideSubstitutionManagerProvider.get());
    ProductRecycler_MembersInjector.injectMDriveWinManager(
        instance, provideDriveWinManagerProvider.get());
    ProductRecycler_MembersInjector.injectMShelvesManager(
        instance, provideShelvesManagerProvider.get());
    ButterflyViewHolder_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    ButterflyViewHolder_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    ButterflyViewHolder_MembersInjector.injectConfig(
        instance,
        DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            dataManagerDaggerModule));
    ButterflyViewHolder_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    ButterflyViewHolder_MembersInjector.injectProductImageManager(
        instance,
        DataManagerDaggerModule_ProvideProductImageManagerFactory.proxyProvideProductImageManager(
            dataManagerDaggerModule));
    ButterflyViewHolder_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * Three shared managers: user, tracker and array list.
   */
  private ListsActionReceiver injectListsActionReceiver(ListsActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectListsActionReceiver", new Object[] {instance});
    ListsActionReceiver_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    ListsActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    ListsActionReceiver_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * One field, the shared tracker.
   */
  private ListsDetailActionReceiver injectListsDetailActionReceiver(
      ListsDetailActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectListsDetailActionReceiver", new Object[] {instance});
    ListsDetailActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * Filled through ListsDetailActionReceiver's injector, so it receives the same single tracker
   * field as the phone receiver.
   */
  private ListsDetailTabletActionReceiver injectListsDetailTabletActionReceiver(
      ListsDetailTabletActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectListsDetailTabletActionReceiver", new Object[] {instance});
    ListsDetailActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * One field, the shared tracker.
   */
  private LoginActionReceiver injectLoginActionReceiver(LoginActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectLoginActionReceiver", new Object[] {instance});
    LoginActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * One field: a warn manager requested from the auchan module per injection.
   */
  private ChangeDriveActionReceiver injectChangeDriveActionReceiver(
      ChangeDriveActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectChangeDriveActionReceiver", new Object[] {instance});
    ChangeDriveActionReceiver_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    return instance;
  }

  /**
   * Four fields. Only the warn manager is requested afresh, and it is the only receiver here that
   * also takes the sync service manager.
   */
  private ContactDriveActionReceiver injectContactDriveActionReceiver(
      ContactDriveActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectContactDriveActionReceiver", new Object[] {instance});
    ContactDriveActionReceiver_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    ContactDriveActionReceiver_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    ContactDriveActionReceiver_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    ContactDriveActionReceiver_MembersInjector.injectSyncServiceManager(
        instance, provideSyncServiceManagerProvider.get());
    return instance;
  }

  /**
   * Two shared managers, user and store.
   */
  private GoMapActionReceiver injectGoMapActionReceiver(GoMapActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectGoMapActionReceiver", new Object[] {instance});
    GoMapActionReceiver_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    GoMapActionReceiver_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    return instance;
  }

  /**
   * Shared user and tracker managers.
   */
  private LogoutActionReceiver injectLogoutActionReceiver(LogoutActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectLogoutActionReceiver", new Object[] {instance});
    LogoutActionReceiver_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    LogoutActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * Shared tracker and shelves managers.
   */
  private MainActionReceiver injectMainActionReceiver(MainActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectMainActionReceiver", new Object[] {instance});
    MainActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    MainActionReceiver_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    return instance;
  }

  /**
   * Three shared managers: user, logger and tracker.
   */
  private NavigationActionReceiver injectNavigationActionReceiver(
      NavigationActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectNavigationActionReceiver", new Object[] {instance});
    NavigationActionReceiver_MembersInjector.injectMUserManager(
        instance, provideUserManagerProvider.get());
    NavigationActionReceiver_MembersInjector.injectMLoggerManager(
        instance, provideLoggerManagerProvider.get());
    NavigationActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * Four fields. Warn and orders managers are per-injection module requests, and cart and array
   * list are shared.
   */
  private NotificationActionReceiver injectNotificationActionReceiver(
      NotificationActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectNotificationActionReceiver", new Object[] {instance});
    NotificationActionReceiver_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    NotificationActionReceiver_MembersInjector.injectOrdersManager(
        instance,
        DataManagerDaggerModule_ProvideOrdersManagerFactory.proxyProvideOrdersManager(
            dataManagerDaggerModule));
    NotificationActionReceiver_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    NotificationActionReceiver_MembersInjector.injectArrayListManager(
        instance, provideArrayListManagerProvider.get());
    return instance;
  }

  /**
   * The shared shelves manager plus a warn manager requested per injection.
   */
  private PushActionReceiver injectPushActionReceiver(PushActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectPushActionReceiver", new Object[] {instance});
    PushActionReceiver_MembersInjector.injectShelvesManager(
        instance, provideShelvesManagerProvider.get());
    PushActionReceiver_MembersInjector.injectWarnManager(
        instance,
        AuchanDriveDaggerModule_WarnManagerFactory.proxyWarnManager(auchanDriveDaggerModule));
    return instance;
  }

  /**
   * The deep-linking manager, the bare custom-params parser factory, and the tracker. It is the
   * only class given that factory.
   */
  private AccengageCustomParamsReceiver injectAccengageCustomParamsReceiver(
      AccengageCustomParamsReceiver instance) {
    Meldelio.evaluateEvent(this, "injectAccengageCustomParamsReceiver", new Object[] {instance});
    AccengageCustomParamsReceiver_MembersInjector.injectDeepLinkingManager(
        instance, deepLinkingManagerProvider.get());
    AccengageCustomParamsReceiver_MembersInjector.injectDeepLinkCustomParamsParserProvider(
        instance, provideDeepLinkingAccengageCustomParamsParserProvider);
    AccengageCustomParamsReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * Shared user and tracker managers.
   */
  private OrdersActionReceiver injectOrdersActionReceiver(OrdersActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectOrdersActionReceiver", new Object[] {instance});
    OrdersActionReceiver_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    OrdersActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * One field, the shared tracker.
   */
  private OrdersDetailsActionReceiver injectOrdersDetailsActionReceiver(
      OrdersDetailsActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectOrdersDetailsActionReceiver", new Object[] {instance});
    OrdersDetailsActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * DoubleCheck.lazy wraps the cached provider, so the database manager is not created by this
   * injection but on the receiver's first get(), and it is the same object that getDatabaseManager
   * returns.
   */
  private ParseActionReceiver injectParseActionReceiver(ParseActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectParseActionReceiver", new Object[] {instance});
    ParseActionReceiver_MembersInjector.injectMDatabaseManager(
        instance, DoubleCheck.lazy(provideDatabaseManagerProvider));
    return instance;
  }

  /**
   * The shared origin manager and tracker. TrackerManagerImpl receives the same origin manager.
   */
  private ProductDetailActionReceiver injectProductDetailActionReceiver(
      ProductDetailActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectProductDetailActionReceiver", new Object[] {instance});
    ProductDetailActionReceiver_MembersInjector.injectOriginManager(
        instance, provideAuchanDriveOriginManagerProvider.get());
    ProductDetailActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * Shared user and tracker managers.
   */
  private FrequentProductListActionReceiver injectFrequentProductListActionReceiver(
      FrequentProductListActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectFrequentProductListActionReceiver", new Object[] {instance});
    FrequentProductListActionReceiver_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    FrequentProductListActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * One field, the shared tracker.
   */
  private ScanActionReceiver injectScanActionReceiver(ScanActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectScanActionReceiver", new Object[] {instance});
    ScanActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * One field, the shared tracker.
   */
  private SearchActionReceiver injectSearchActionReceiver(SearchActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectSearchActionReceiver", new Object[] {instance});
    SearchActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * The drive config from the data module per injection, plus the shared tracker.
   */
  private WebviewActionReceiver injectWebviewActionReceiver(WebviewActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectWebviewActionReceiver", new Object[] {instance});
    WebviewActionReceiver_MembersInjector.injectConfig(
        instance,
        DataManagerDaggerModule_ProvideAuchanDriveConfigFactory.proxyProvideAuchanDriveConfig(
            dataManagerDaggerModule));
    WebviewActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * One field, the shared tracker.
   */
  private OpenCheckoutActivityActionReceiver injectOpenCheckoutActivityActionReceiver(
      OpenCheckoutActivityActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectOpenCheckoutActivityActionReceiver", new Object[] {instance});
    OpenCheckoutActivityActionReceiver_MembersInjector.injectTrackerManager(
        instance, trackerManagerProvider.get());
    return instance;
  }

  /**
   * Five fields. The orders manager is requested per injection, and the origin, user, store and
   * cart managers are the cached instances the rest of the app uses.
   */
  private TrackerManagerImpl injectTrackerManagerImpl(TrackerManagerImpl instance) {
    Meldelio.evaluateEvent(this, "injectTrackerManagerImpl", new Object[] {instance});
    TrackerManagerImpl_MembersInjector.injectOriginManager(
        instance, provideAuchanDriveOriginManagerProvider.get());
    TrackerManagerImpl_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    TrackerManagerImpl_MembersInjector.injectStoreManager(
        instance, provideStoreManagerProvider.get());
    TrackerManagerImpl_MembersInjector.injectOrdersManager(
        instance,
        DataManagerDaggerModule_ProvideOrdersManagerFactory.proxyProvideOrdersManager(
            dataManagerDaggerModule));
    TrackerManagerImpl_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    return instance;
  }

  /**
   * The shared user manager plus the bare background-image factory, which the manager can call
   * repeatedly; each call reaches the data module.
   */
  @SuppressWarnings("unchecked")
  private BackgroundImageManagerImpl injectBackgroundImageManagerImpl(
      BackgroundImageManagerImpl instance) {
    Meldelio.evaluateEvent(this, "injectBackgroundImageManagerImpl", new Object[] {instance});
    BackgroundImageManagerImpl_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    BackgroundImageManagerImpl_MembersInjector.injectBackgroundImageProvider(
        instance, provideBackgroundImageActionProvider);
    return instance;
  }

  /**
   * Five fields. Config and recommendation manager are requested per injection, user and cart are
   * shared, and the T2Sell tracking factory is handed over unwrapped.
   */
  private T2SellTrackerManagerImpl injectT2SellTrackerManagerImpl(
      T2SellTrackerManagerImpl instance) {
    Meldelio.evaluateEvent(this, "injectT2SellTrackerManagerImpl", new Object[] {instance});
    T2SellTrackerManagerImpl_MembersInjector.injectConfig(
        instance,
        AuchanDriveDaggerModule_ProvideConfigFactory.proxyProvideConfig(
            auchanDriveDaggerModule));
    T2SellTrackerManagerImpl_MembersInjector.injectUserManager(
        instance, provideUserManagerProvider.get());
    T2SellTrackerManagerImpl_MembersInjector.injectCartManager(
        instance, provideCartManagerProvider.get());
    T2SellTrackerManagerImpl_MembersInjector.injectRecommendationManager(
        instance,
        DataManagerDaggerModule_ProvideRecommendationManagerFactory
            .proxyProvideRecommendationManager(dataManagerDaggerModule));
    T2SellTrackerManagerImpl_MembersInjector.injectT2SellTrackingProvider(
        instance, provideT2SellTrackingActionProvider);
    return instance;
  }
}
