/*
 * Declares the Dagger module that builds most of the app's shared objects: the configuration, UI
 * helpers, trackers, deep-link parsers, image loading, the per-screen collections of action
 * receivers, and the data-layer managers and DAOs. The module is constructed with a Context and a
 * Config and keeps both for the providers that need them. It also pulls in the bindings of
 * DataManagerDaggerModule. Providers marked @Singleton are built once per component, while
 * unmarked ones build a new object on each injection. The @Named collections choose their
 * receivers from the device type read from the Context's Resources, and two providers hand back
 * objects fetched from the DIManagerEdrive and DIManagerDataManager components, so those
 * components must be reachable when the bindings are first requested.
 */
package com.lanlevio.auchandrive.di;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingAccengageCustomParamsParser;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingAccengageUrlParser;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManagerImpl;
import com.lanlevio.auchandrive.ecouponing.EcouponActionReceiver;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.auchandrive.lists.ListsActionReceiver;
import com.lanlevio.auchandrive.lists.ListsDetailActionReceiver;
import com.lanlevio.auchandrive.lists.ListsDetailTabletActionReceiver;
import com.lanlevio.auchandrive.login.LoginActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.ChangeDriveActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.ContactDriveActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.GoMapActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.LogoutActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.MyCardActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.OpenCheckoutActivityActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.ParametersActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.PushActionReceiver;
import com.lanlevio.auchandrive.orders.OrdersActionReceiver;
import com.lanlevio.auchandrive.orders.OrdersDetailsActionReceiver;
import com.lanlevio.auchandrive.orders.OrdersDetailsTabletActionReceiver;
import com.lanlevio.auchandrive.parse.ParseActionReceiver;
import com.lanlevio.auchandrive.personalInformations.PersonalInformationsActionReceiver;
import com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver;
import com.lanlevio.auchandrive.productdetail.dialog.PhotosProductPresenter;
import com.lanlevio.auchandrive.productlist.receiver.FrequentProductListActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.LegalActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.ProductListActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.ProductListTabletActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.RecommendationActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.SuggestActionReceiver;
import com.lanlevio.auchandrive.scan.ScanActionReceiver;
import com.lanlevio.auchandrive.scan.ScanFragment;
import com.lanlevio.auchandrive.search.SearchActionReceiver;
import com.lanlevio.auchandrive.shelves.ShelvesActionReceiver;
import com.lanlevio.auchandrive.tuto.TutosActionReceiver;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.ui.WarnManagerImpl;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.utils.AppLifecycleManager;
import com.lanlevio.auchandrive.utils.AppLifecycleManagerImpl;
import com.lanlevio.auchandrive.utils.DeviceEnum;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManager;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManagerImpl;
import com.lanlevio.auchandrive.utils.image.ImageLoader;
import com.lanlevio.auchandrive.utils.image.ImageLoaderImpl;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManagerImpl;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManagerImpl;
import com.lanlevio.auchandrive.web.WebviewActionReceiver;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManagerImpl;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.cart.sql.CartDaoImpl;
import com.lanlevio.edrive.manager.homepage.HomeManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.search.SearchManagerImpl;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManagerImpl;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.t2sell.T2SellTrackingAction;
import com.lanlevio.edrive.manager.t2sell.T2SellTrackingActionImpl;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.topcart.TopCartManagerImpl;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserManagerImpl;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.SyncServiceManagerImpl;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.parser.GenericParser;
import com.lanlevio.patchclient.PatchClientManager;
import com.lanlevio.rating.RatingManager;
import com.lanlevio.rating.RatingManagerImpl;

import dagger.Module;
import dagger.Provides;

import fr.lanlevio.datamanager.AuchanConfig;
import fr.lanlevio.datamanager.di.DIManagerDataManager;
import fr.lanlevio.datamanager.di.DataManagerDaggerModule;
import fr.lanlevio.datamanager.manager.AuchanDriveDatabaseManager;
import fr.lanlevio.datamanager.manager.cart.AuchanDriveCartManagerImpl;
import fr.lanlevio.datamanager.manager.city.CityManager;
import fr.lanlevio.datamanager.manager.city.CityManagerImpl;
import fr.lanlevio.datamanager.manager.db.SQLRequestImpl;
import fr.lanlevio.datamanager.manager.drivewin.DriveWinManager;
import fr.lanlevio.datamanager.manager.drivewin.DriveWinManagerImpl;
import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDao;
import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDaoImpl;
import fr.lanlevio.datamanager.manager.logger.LoggerManager;
import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManager;
import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManagerImpl;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;
import fr.lanlevio.datamanager.manager.search.SubstitutionManagerImpl;
import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDao;
import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDaoImpl;
import fr.lanlevio.datamanager.manager.search.sql.SuggestionDao;
import fr.lanlevio.datamanager.manager.search.sql.SuggestionDaoImpl;
import fr.lanlevio.datamanager.manager.store.StoreDaoImpl;
import fr.lanlevio.datamanager.manager.synchro.AuchanDrivePatchClientManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The includes attribute merges DataManagerDaggerModule's bindings into any component that
 * installs this module. A type bound by both modules would be a duplicate binding, so a new
 * provider added here must not also exist in that module.
 */
@Module(includes = {DataManagerDaggerModule.class})
public class AuchanDriveDaggerModule {

    // Kept for the module's whole lifetime. It is passed to the image, tracker and logger
    // managers, and the three tablet-aware collection providers call getResources() on it on every
    // provision.
    private Context mContext;
    // Handed back unchanged by provideConfig, so every Config injection receives this same
    // instance even though that binding has no scope annotation.
    private Config mConfig;

    // Neither argument is checked here. A null Context would only surface later, when a provider
    // dereferences mContext, for example the device checks that call getResources().
    public AuchanDriveDaggerModule(Context context, Config config) {
        mContext = context;
        mConfig = config;
    }

    @Provides
    Config provideConfig() {
        // Every provider in this module reports its own name and arguments to Meldelio before
        // building its value. Keep that call first when adding a provider, and keep the name
        // string in step with the method name.
        Meldelio.evaluateEvent(this, "provideConfig", null);
        return mConfig;
    }

    // Unscoped, so each injection site gets its own WarnManagerImpl and no state is shared between
    // sites through this binding.
    @Provides
    WarnManager warnManager() {
        Meldelio.evaluateEvent(this, "warnManager", null);
        return new WarnManagerImpl();
    }

    // Unscoped, so every injection creates a fresh ScanFragment rather than reusing one instance
    // across screens.
    @Provides
    ScanFragment scanFragment() {
        Meldelio.evaluateEvent(this, "scanFragment", null);
        return new ScanFragment();
    }

    // Built on the module's Context. Being unscoped, each consumer gets a separate manager.
    @Provides
    BackgroundImageManager backgroundImageManager() {
        Meldelio.evaluateEvent(this, "backgroundImageManager", null);
        return new BackgroundImageManagerImpl(mContext);
    }

    // @Singleton: the first request builds one TrackerManagerImpl on mContext, and every later
    // consumer in the component receives that same object.
    @Provides
    @Singleton
    TrackerManager trackerManager() {
        Meldelio.evaluateEvent(this, "trackerManager", null);
        return new TrackerManagerImpl(mContext);
    }

    // Unscoped with no constructor arguments, so each injection gets an independent
    // T2SellTrackerManagerImpl.
    @Provides
    T2SellTrackerManager t2SellTrackerManager() {
        Meldelio.evaluateEvent(this, "t2SellTrackerManager", null);
        return new T2SellTrackerManagerImpl();
    }

    // @Singleton, so every class that injects DeepLinkingManager shares one DeepLinkingManagerImpl
    // within the component.
    @Provides
    @Singleton
    DeepLinkingManager deepLinkingManager() {
        Meldelio.evaluateEvent(this, "deepLinkingManager", null);
        return new DeepLinkingManagerImpl();
    }

    // Builds nothing itself. It returns whatever HomeManager the DIManagerEdrive component
    // exposes, so that component must already exist when this binding is first requested. Because
    // the binding is unscoped, the lookup repeats on every injection.
    @Provides
    HomeManager provideHomeManager() {
        Meldelio.evaluateEvent(this, "provideHomeManager", null);
        return DIManagerEdrive.getComponent().getHomeManager();
    }

    // Unscoped, so each injection site gets its own RatingManagerImpl.
    @Provides
    RatingManager provideRatingManager() {
        Meldelio.evaluateEvent(this, "provideRatingManager", null);
        return new RatingManagerImpl();
    }

    // @Singleton, so one AppLifecycleManagerImpl is shared across the component and all consumers
    // see the same lifecycle state holder.
    @Provides
    @Singleton
    AppLifecycleManager provideAppLifecycleManager() {
        Meldelio.evaluateEvent(this, "provideAppLifecycleManager", null);
        return new AppLifecycleManagerImpl();
    }

    // Consumers must request GenericParser<Uri, DeepLink> with exactly this @Named string.
    // Qualifiers match character for character, so the spelling has to stay as written on both
    // sides.
    @Provides
    @Named("generiParserAccengageUrlParse")
    GenericParser<Uri, DeepLink> provideDeepLinkingAccengageUrlParser() {
        Meldelio.evaluateEvent(this, "provideDeepLinkingAccengageUrlParser", null);
        return new DeepLinkingAccengageUrlParser();
    }

    // Distinguished from the URL parser by both its qualifier and its input type: this one turns a
    // Bundle into a DeepLink, the other turns a Uri into one.
    @Provides
    @Named("generiParserAccengageCustomParamsParser")
    GenericParser<Bundle, DeepLink> provideDeepLinkingAccengageCustomParamsParser() {
        Meldelio.evaluateEvent(this, "provideDeepLinkingAccengageCustomParamsParser", null);
        return new DeepLinkingAccengageCustomParamsParser();
    }

    // Collection for LoginActivity, with the login receiver first and then main. Arrays.asList
    // yields a fixed-size list, so consumers cannot add or remove entries. Both receivers are
    // fresh unscoped instances, so this MainActionReceiver is a different object from the one
    // placed in the MainActivity collection.
    @Provides
    @Named("LoginActivity")
    Collection<? extends AbstractActionReceiver> provideLoginOpeners(LoginActionReceiver login, MainActionReceiver main) {
        Meldelio.evaluateEvent(this, "provideLoginOpeners", new Object[]{login, main});
        return Arrays.asList(login, main);
    }

    // Holds the tablet list-detail receiver only when the Resources resolve to the tablet device
    // type. On any other type the result is an empty list, never null. Dagger still constructs the
    // parameter before this method runs, so phones also create a receiver that is then dropped.
    @Provides
    @Named("ListFragment")
    Collection<AbstractActionReceiver> provideListsOpeners(ListsDetailTabletActionReceiver lists) {
        Meldelio.evaluateEvent(this, "provideListsOpeners", new Object[]{lists});
        List<AbstractActionReceiver> list = new ArrayList<>();
        // Re-read on every provision rather than cached in a field, so the result follows the
        // Resources in effect when the collection is built.
        DeviceEnum deviceEnum = DeviceEnum.fromResource(mContext.getResources());
        if (DeviceEnum.tablet.equals(deviceEnum)) {
            list.add(lists);
        }
        return list;
    }

    // Same rule as the list collection: the tablet order-details receiver is the only possible
    // entry, and on a phone the caller receives an empty list.
    @Provides
    @Named("OrdersFragment")
    Collection<AbstractActionReceiver> provideOrderOpeners(OrdersDetailsTabletActionReceiver order) {
        Meldelio.evaluateEvent(this, "provideOrderOpeners", new Object[]{order});
        List<AbstractActionReceiver> list = new ArrayList<>();
        DeviceEnum deviceEnum = DeviceEnum.fromResource(mContext.getResources());
        if (DeviceEnum.tablet.equals(deviceEnum)) {
            list.add(order);
        }
        return list;
    }

    // Tablets get two receivers, the product-list tablet receiver first and then shelves. Other
    // devices get shelves alone. The ArrayList keeps insertion order, so the tablet receiver
    // always precedes shelves when present.
    @Provides
    @Named("ShelvesFragment")
    Collection<AbstractActionReceiver> provideShelvesOpener(ProductListTabletActionReceiver product, ShelvesActionReceiver shelves) {
        Meldelio.evaluateEvent(this, "provideShelvesOpener", new Object[]{product, shelves});
        List<AbstractActionReceiver> list = new ArrayList<>();
        DeviceEnum deviceEnum = DeviceEnum.fromResource(mContext.getResources());
        if (DeviceEnum.tablet.equals(deviceEnum)) {
            list.add(product);
        }
        list.add(shelves);
        return list;
    }

    // Collection for MainActivity. Twenty-four receivers are added on every device, and three more
    // are appended off tablet, for 27 in all. So all 27 injected parameters end up in the list
    // only on non-tablet devices.
    @Provides
    @Named("MainActivity")
    Collection<AbstractActionReceiver> provideHomeOpeners(ProductListActionReceiver productList, SearchActionReceiver search, MainActionReceiver main,
                                                          NotificationActionReceiver notif, NavigationActionReceiver navigation,
                                                          PersonalInformationsActionReceiver personal, LogoutActionReceiver logout,
                                                          ChangeDriveActionReceiver changeDrive, OpenCheckoutActivityActionReceiver openCart,
                                                          GoMapActionReceiver goMap, ContactDriveActionReceiver contactDrive,
                                                          ListsActionReceiver lists, ListsDetailActionReceiver listsDetail,
                                                          EcouponActionReceiver coupon, OrdersActionReceiver orders, OrdersDetailsActionReceiver ordersDetails,
                                                          FrequentProductListActionReceiver fav, ScanActionReceiver scan,
                                                          ProductDetailActionReceiver detail, PushActionReceiver push,
                                                          WebviewActionReceiver webview, SuggestActionReceiver suggest,
                                                          RecommendationActionReceiver recomendation, LegalActionReceiver legal,
                                                          TutosActionReceiver tuto, ParametersActionReceiver parameters,
                                                          MyCardActionReceiver myCardActionReceiver) {
        Meldelio.evaluateEvent(this, "provideHomeOpeners",
                new Object[]{productList, search, main, notif, navigation, personal, logout, changeDrive,
                        openCart, goMap, contactDrive, lists, listsDetail, coupon, orders, ordersDetails,
                        fav, scan, detail, push, webview, suggest, recomendation, legal,
                        tuto, parameters, myCardActionReceiver});
        // The device type is read once before any add, so the whole list is built from a single
        // reading.
        DeviceEnum deviceEnum = DeviceEnum.fromResource(mContext.getResources());
        boolean tablet = DeviceEnum.tablet.equals(deviceEnum);
        List<AbstractActionReceiver> list = new ArrayList<>();
        // The list's order is this insertion order, which differs from the parameter order. For
        // example, personal is added last of the shared group, after myCardActionReceiver, and
        // productList is held back for the non-tablet tail.
        list.add(search);
        list.add(main);
        list.add(notif);
        list.add(navigation);
        list.add(logout);
        list.add(changeDrive);
        list.add(openCart);
        list.add(goMap);
        list.add(contactDrive);
        list.add(scan);
        list.add(lists);
        list.add(coupon);
        list.add(orders);
        list.add(fav);
        list.add(detail);
        list.add(push);
        list.add(webview);
        list.add(suggest);
        list.add(recomendation);
        list.add(legal);
        list.add(tuto);
        list.add(parameters);
        list.add(myCardActionReceiver);
        list.add(personal);

        // On tablets these screens are handled by the fragment-level tablet receivers instead
        if (!tablet) {
            // These three always come after all 24 shared receivers. On tablets they are still
            // constructed as parameters but never added.
            list.add(ordersDetails);
            list.add(productList);
            list.add(listsDetail);
        }
        return list;
    }

    // The receiver providers from here through providePersonalInformationsActionReceiver are all
    // unscoped and take no arguments. Each collection provider above therefore gets its own new
    // instance of each receiver it asks for.
    @Provides
    OrdersDetailsTabletActionReceiver provideOrdersDetailsTabletActionReceiver() {
        Meldelio.evaluateEvent(this, "provideOrdersDetailsTabletActionReceiver", null);
        return new OrdersDetailsTabletActionReceiver();
    }

    @Provides
    ProductListTabletActionReceiver provideProductListTabletActionReceiver() {
        Meldelio.evaluateEvent(this, "provideProductListTabletActionReceiver", null);
        return new ProductListTabletActionReceiver();
    }

    @Provides
    ListsDetailTabletActionReceiver provideListsDetailTabletActionReceiver() {
        Meldelio.evaluateEvent(this, "provideListsDetailTabletActionReceiver", null);
        return new ListsDetailTabletActionReceiver();
    }

    // Requested only by the ShelvesFragment collection among this module's providers, where it is
    // added on every device type.
    @Provides
    ShelvesActionReceiver provideShelvesActionReceiver() {
        Meldelio.evaluateEvent(this, "provideShelvesActionReceiver", null);
        return new ShelvesActionReceiver();
    }

    // Appears in the LoginActivity collection, ahead of MainActionReceiver.
    @Provides
    LoginActionReceiver provideLoginActionReceiver() {
        Meldelio.evaluateEvent(this, "provideLoginActionReceiver", null);
        return new LoginActionReceiver();
    }

    // Requested by both the LoginActivity and MainActivity collections. Being unscoped, the two
    // collections hold different MainActionReceiver objects.
    @Provides
    MainActionReceiver provideMainActionReceiver() {
        Meldelio.evaluateEvent(this, "provideMainActionReceiver", null);
        return new MainActionReceiver();
    }

    // Phone-only entry of the MainActivity collection. On tablets the
    // ProductListTabletActionReceiver in the shelves collection is added instead.
    @Provides
    ProductListActionReceiver provideProductListActionReceiver() {
        Meldelio.evaluateEvent(this, "provideProductListActionReceiver", null);
        return new ProductListActionReceiver();
    }

    @Provides
    SearchActionReceiver provideSearchActionReceiver() {
        Meldelio.evaluateEvent(this, "provideSearchActionReceiver", null);
        return new SearchActionReceiver();
    }

    @Provides
    NotificationActionReceiver provideNotificationActionReceiver() {
        Meldelio.evaluateEvent(this, "provideNotificationActionReceiver", null);
        return new NotificationActionReceiver();
    }

    @Provides
    NavigationActionReceiver provideNavigationActionReceiver() {
        Meldelio.evaluateEvent(this, "provideNavigationActionReceiver", null);
        return new NavigationActionReceiver();
    }

    @Provides
    LogoutActionReceiver provideLogoutActionReceiver() {
        Meldelio.evaluateEvent(this, "provideLogoutActionReceiver", null);
        return new LogoutActionReceiver();
    }

    @Provides
    ChangeDriveActionReceiver provideChangeDriveActionReceiver() {
        Meldelio.evaluateEvent(this, "provideChangeDriveActionReceiver", null);
        return new ChangeDriveActionReceiver();
    }

    @Provides
    OpenCheckoutActivityActionReceiver provideOpenCheckoutActivityActionReceiver() {
        Meldelio.evaluateEvent(this, "provideOpenCheckoutActivityActionReceiver", null);
        return new OpenCheckoutActivityActionReceiver();
    }

    @Provides
    GoMapActionReceiver provideGoMapActionReceiver() {
        Meldelio.evaluateEvent(this, "provideGoMapActionReceiver", null);
        return new GoMapActionReceiver();
    }

    @Provides
    ContactDriveActionReceiver provideContactDriveActionReceiver() {
        Meldelio.evaluateEvent(this, "provideContactDriveActionReceiver", null);
        return new ContactDriveActionReceiver();
    }

    @Provides
    ListsActionReceiver provideListsActionReceiver() {
        Meldelio.evaluateEvent(this, "provideListsActionReceiver", null);
        return new ListsActionReceiver();
    }

    // Phone-only entry of the MainActivity collection, paired with
    // ListsDetailTabletActionReceiver, which is added only on tablets.
    @Provides
    ListsDetailActionReceiver provideListsDetailActionReceiver() {
        Meldelio.evaluateEvent(this, "provideListsDetailActionReceiver", null);
        return new ListsDetailActionReceiver();
    }

    @Provides
    EcouponActionReceiver provideEcouponActionReceiver() {
        Meldelio.evaluateEvent(this, "provideEcouponActionReceiver", null);
        return new EcouponActionReceiver();
    }

    @Provides
    OrdersActionReceiver provideOrdersActionReceiver() {
        Meldelio.evaluateEvent(this, "provideOrdersActionReceiver", null);
        return new OrdersActionReceiver();
    }

    // Phone-only entry of the MainActivity collection, the counterpart of
    // OrdersDetailsTabletActionReceiver on tablets.
    @Provides
    OrdersDetailsActionReceiver provideOrdersDetailsActionReceiver() {
        Meldelio.evaluateEvent(this, "provideOrdersDetailsActionReceiver", null);
        return new OrdersDetailsActionReceiver();
    }

    @Provides
    FrequentProductListActionReceiver provideFrequentProductListActionReceiver() {
        Meldelio.evaluateEvent(this, "provideFrequentProductListActionReceiver", null);
        return new FrequentProductListActionReceiver();
    }

    @Provides
    ScanActionReceiver provideScanActionReceiver() {
        Meldelio.evaluateEvent(this, "provideScanActionReceiver", null);
        return new ScanActionReceiver();
    }

    @Provides
    ProductDetailActionReceiver provideProductDetailActionReceiver() {
        Meldelio.evaluateEvent(this, "provideProductDetailActionReceiver", null);
        return new ProductDetailActionReceiver();
    }

    @Provides
    PushActionReceiver providePushActionReceiver() {
        Meldelio.evaluateEvent(this, "providePushActionReceiver", null);
        return new PushActionReceiver();
    }

    @Provides
    WebviewActionReceiver provideWebviewActionReceiver() {
        Meldelio.evaluateEvent(this, "provideWebviewActionReceiver", null);
        return new WebviewActionReceiver();
    }

    @Provides
    SuggestActionReceiver provideSuggestActionReceiver() {
        Meldelio.evaluateEvent(this, "provideSuggestActionReceiver", null);
        return new SuggestActionReceiver();
    }

    @Provides
    RecommendationActionReceiver provideRecommendationActionReceiver() {
        Meldelio.evaluateEvent(this, "provideRecommendationActionReceiver", null);
        return new RecommendationActionReceiver();
    }

    @Provides
    LegalActionReceiver provideLegalActionReceiver() {
        Meldelio.evaluateEvent(this, "provideLegalActionReceiver", null);
        return new LegalActionReceiver();
    }

    @Provides
    TutosActionReceiver provideTutosActionReceiver() {
        Meldelio.evaluateEvent(this, "provideTutosActionReceiver", null);
        return new TutosActionReceiver();
    }

    @Provides
    ParametersActionReceiver provideParametersActionReceiver() {
        Meldelio.evaluateEvent(this, "provideParametersActionReceiver", null);
        return new ParametersActionReceiver();
    }

    @Provides
    MyCardActionReceiver provideMyCardActionReceiver() {
        Meldelio.evaluateEvent(this, "provideMyCardActionReceiver", null);
        return new MyCardActionReceiver();
    }

    @Provides
    ParseActionReceiver provideParseActionReceiver() {
        Meldelio.evaluateEvent(this, "provideParseActionReceiver", null);
        return new ParseActionReceiver();
    }

    @Provides
    PersonalInformationsActionReceiver providePersonalInformationsActionReceiver() {
        Meldelio.evaluateEvent(this, "providePersonalInformationsActionReceiver", null);
        return new PersonalInformationsActionReceiver();
    }

    // @Singleton built on mContext, so one ImageLoaderImpl serves the whole component.
    @Provides
    @Singleton
    ImageLoader imageLoader() {
        Meldelio.evaluateEvent(this, "imageLoader", null);
        return new ImageLoaderImpl(mContext);
    }

    // Unscoped, so each consumer receives a separate Logger.
    @Provides
    Logger provideLogger() {
        Meldelio.evaluateEvent(this, "provideLogger", null);
        return new Logger();
    }

    // Unscoped, so each injection site gets its own presenter instance and no presenter state
    // carries over between them.
    @Provides
    PhotosProductPresenter providePhotosProductPresenter() {
        Meldelio.evaluateEvent(this, "providePhotosProductPresenter", null);
        return new PhotosProductPresenter();
    }

    // Unscoped, so each consumer receives its own T2SellTrackingActionImpl.
    @Provides
    T2SellTrackingAction provideT2SellTrackingAction() {
        Meldelio.evaluateEvent(this, "provideT2SellTrackingAction", null);
        return new T2SellTrackingActionImpl();
    }

    // ========== DATA MANAGER ==========

    @Provides
    @Singleton
    DatabaseManager provideDatabaseManager(final AuchanConfig config) {
        Meldelio.evaluateEvent(this, "provideDatabaseManager", new Object[]{config});
        return new AuchanDriveDatabaseManager(config);
    }

    // @Singleton: the PatchClientManager interface is bound to the Auchan-specific implementation,
    // and one instance is shared.
    @Provides
    @Singleton
    PatchClientManager providePatchClientManager() {
        Meldelio.evaluateEvent(this, "providePatchClientManager", null);
        return new AuchanDrivePatchClientManagerImpl();
    }

    // One CityManagerImpl per component, shared by every consumer.
    @Provides
    @Singleton
    CityManager provideCityManager() {
        Meldelio.evaluateEvent(this, "provideCityManager", null);
        return new CityManagerImpl();
    }

    // One SubstitutionManagerImpl per component, separate from the SubstitutionDao bound further
    // down.
    @Provides
    @Singleton
    SubstitutionManager provideSubstitutionManager() {
        Meldelio.evaluateEvent(this, "provideSubstitutionManager", null);
        return new SubstitutionManagerImpl();
    }

    // One DriveWinManagerImpl per component, shared by every consumer.
    @Provides
    @Singleton
    DriveWinManager provideDriveWinManager() {
        Meldelio.evaluateEvent(this, "provideDriveWinManager", null);
        return new DriveWinManagerImpl();
    }

    // The generic CartManager interface is bound to the Auchan-specific implementation, so every
    // CartManager consumer in the component receives this one object.
    @Provides
    @Singleton
    CartManager provideCartManager() {
        Meldelio.evaluateEvent(this, "provideCartManager", null);
        return new AuchanDriveCartManagerImpl();
    }

    // The only data-layer provider that uses mContext. As a singleton, it holds that Context for
    // as long as the component keeps the manager.
    @Provides
    @Singleton
    LoggerManager provideLoggerManager() {
        Meldelio.evaluateEvent(this, "provideLoggerManager", null);
        return new LoggerManager(mContext);
    }

    // @Singleton, so all consumers share one AuchanDriveOriginManagerImpl.
    @Provides
    @Singleton
    AuchanDriveOriginManager provideAuchanDriveOriginManager() {
        Meldelio.evaluateEvent(this, "provideAuchanDriveOriginManager", null);
        return new AuchanDriveOriginManagerImpl();
    }


    // ========== DATA MANAGER EDRIVE ==========

    @Provides
    @Singleton
    ShelvesManager provideShelvesManager() {
        Meldelio.evaluateEvent(this, "provideShelvesManager", null);
        return new ShelvesManagerImpl();
    }

    @Provides
    @Singleton
    TopCartManager provideTopCartManager() {
        Meldelio.evaluateEvent(this, "provideTopCartManager", null);
        return new TopCartManagerImpl();
    }

    // One UserManagerImpl per component, so every consumer reads the same user manager object.
    @Provides
    @Singleton
    UserManager provideUserManager() {
        Meldelio.evaluateEvent(this, "provideUserManager", null);
        return new UserManagerImpl();
    }

    @Provides
    @Singleton
    SearchManager provideSearchManager() {
        Meldelio.evaluateEvent(this, "provideSearchManager", null);
        return new SearchManagerImpl();
    }

    // One SyncServiceManagerImpl per component, shared by every consumer.
    @Provides
    @Singleton
    SyncServiceManager provideSyncServiceManager() {
        Meldelio.evaluateEvent(this, "provideSyncServiceManager", null);
        return new SyncServiceManagerImpl();
    }

    @Provides
    @Singleton
    ArrayListManager provideArrayListManager() {
        Meldelio.evaluateEvent(this, "provideArrayListManager", null);
        return new ArrayListManagerImpl();
    }

    @Provides
    @Singleton
    StoreManager provideStoreManager() {
        Meldelio.evaluateEvent(this, "provideStoreManager", null);
        return DIManagerDataManager.getComponent().getStoreManager();
    }

    @Provides
    @Singleton
    protected SuggestionDao provideSuggestionDao() {
        Meldelio.evaluateEvent(this, "provideSuggestionDao", null);
        return new SuggestionDaoImpl();
    }

    @Provides
    @Singleton
    protected SubstitutionDao provideSubstitutionDao() {
        Meldelio.evaluateEvent(this, "provideSubstitutionDao", null);
        return new SubstitutionDaoImpl();
    }

    @Provides
    @Singleton
    protected DriveWinDao provideDriveWinDao() {
        Meldelio.evaluateEvent(this, "provideDriveWinDao", null);
        return new DriveWinDaoImpl();
    }

    // The StoreDao interface from the edrive package is bound to the datamanager StoreDaoImpl, and
    // one instance is shared across the component.
    @Provides
    @Singleton
    protected StoreDao provideStoreDao() {
        Meldelio.evaluateEvent(this, "provideStoreDao", null);
        return new StoreDaoImpl();
    }

    @Provides
    @Singleton
    protected CartDao provideCartDao() {
        Meldelio.evaluateEvent(this, "provideCartDao", null);
        return new CartDaoImpl();
    }

    @Provides
    @Singleton
    protected SQLRequest provideSQLRequest() {
        Meldelio.evaluateEvent(this, "provideSQLRequest", null);
        return new SQLRequestImpl();
    }
}
