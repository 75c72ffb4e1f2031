/*
 * Builds a collection of AbstractActionReceiver objects by resolving 27 providers and handing the
 * resulting receivers to the module's provideHomeOpeners method. A caller first gets a factory
 * from create or the constructor, which only store the module and the providers. Each later get()
 * then runs getHomeOpeners, provideInstance and proxyProvideHomeOpeners in that order.
 * provideInstance turns each provider into a receiver, and proxyProvideHomeOpeners calls the
 * module and rejects a null result. create, provideInstance, proxyProvideHomeOpeners and get each
 * report their call to Meldelio.evaluateEvent before doing their own work, so a report is made
 * even when a later step throws.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ecouponing.EcouponActionReceiver;
import com.lanlevio.auchandrive.lists.ListsActionReceiver;
import com.lanlevio.auchandrive.lists.ListsDetailActionReceiver;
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
import com.lanlevio.auchandrive.personalInformations.PersonalInformationsActionReceiver;
import com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.FrequentProductListActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.LegalActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.ProductListActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.RecommendationActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.SuggestActionReceiver;
import com.lanlevio.auchandrive.scan.ScanActionReceiver;
import com.lanlevio.auchandrive.search.SearchActionReceiver;
import com.lanlevio.auchandrive.tuto.TutosActionReceiver;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.web.WebviewActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

/**
 * Keeps no result between calls. Its only state is the module and the providers set at
 * construction, all final, so every get() asks the module for a new build from whatever the
 * providers hand back at that moment.
 */
public final class AuchanDriveDaggerModule_ProvideHomeOpenersFactory implements Factory<Collection<AbstractActionReceiver>> {
  /**
   * The object whose provideHomeOpeners method builds the collection. It is not checked for null
   * here, so a null module fails only inside proxyProvideHomeOpeners, with a NullPointerException
   * that comes after that method's Meldelio report and after all 27 providers have been resolved.
   */
  private final AuchanDriveDaggerModule module;

  /**
   * The 27 provider fields, from this one to myCardActionReceiverProvider, are read only by
   * getHomeOpeners. None is called before get(), so building the factory creates no receivers.
   * Whether two get() calls yield the same receiver objects depends on each provider, not on this
   * class.
   */
  private final Provider<ProductListActionReceiver> productListProvider;

  private final Provider<SearchActionReceiver> searchProvider;

  private final Provider<MainActionReceiver> homeProvider;

  private final Provider<NotificationActionReceiver> notificationActionReceiverProvider;

  private final Provider<NavigationActionReceiver> navigationActionReceiverProvider;

  private final Provider<PersonalInformationsActionReceiver>
      personalInformationsProvider;

  private final Provider<LogoutActionReceiver> logoutReceiverProvider;

  private final Provider<ChangeDriveActionReceiver> changeDriveReceiverProvider;

  private final Provider<OpenCheckoutActivityActionReceiver>
      openCheckoutActivityActionReceiverProvider;

  private final Provider<GoMapActionReceiver> goMapReceiverProvider;

  private final Provider<ContactDriveActionReceiver> contactDriveActionReceiverProvider;

  private final Provider<ListsActionReceiver> listProvider;

  private final Provider<ListsDetailActionReceiver> listDetailProvider;

  private final Provider<EcouponActionReceiver> ecouponProvider;

  private final Provider<OrdersActionReceiver> ordersProvider;

  private final Provider<OrdersDetailsActionReceiver> ordersDetailsProvider;

  private final Provider<FrequentProductListActionReceiver>
      frequentProductListActionReceiverProvider;

  private final Provider<ScanActionReceiver> scanActionReceiverProvider;

  private final Provider<ProductDetailActionReceiver> productDetailProvider;

  private final Provider<PushActionReceiver> pushActionReceiverProvider;

  private final Provider<WebviewActionReceiver> webviewActionReceiverProvider;

  private final Provider<SuggestActionReceiver> suggestActionReceiverProvider;

  private final Provider<RecommendationActionReceiver> recommendationActionReceiverProvider;

  private final Provider<LegalActionReceiver> legalActionReceiverProvider;

  private final Provider<TutosActionReceiver> tutosActionReceiverProvider;

  private final Provider<ParametersActionReceiver> parametersActionReceiverProvider;

  private final Provider<MyCardActionReceiver> myCardActionReceiverProvider;

  /**
   * Accepts the module plus 27 providers in a fixed order, 28 arguments in all, and checks none of
   * them. A null provider surfaces only later, as a NullPointerException when provideInstance
   * calls get() on it.
   */
  public AuchanDriveDaggerModule_ProvideHomeOpenersFactory(
      AuchanDriveDaggerModule module,
      Provider<ProductListActionReceiver> productListProvider,
      Provider<SearchActionReceiver> searchProvider,
      Provider<MainActionReceiver> homeProvider,
      Provider<NotificationActionReceiver> notificationActionReceiverProvider,
      Provider<NavigationActionReceiver> navigationActionReceiverProvider,
      Provider<PersonalInformationsActionReceiver> personalInformationsProvider,
      Provider<LogoutActionReceiver> logoutReceiverProvider,
      Provider<ChangeDriveActionReceiver> changeDriveReceiverProvider,
      Provider<OpenCheckoutActivityActionReceiver>
          openCheckoutActivityActionReceiverProvider,
      Provider<GoMapActionReceiver> goMapReceiverProvider,
      Provider<ContactDriveActionReceiver> contactDriveActionReceiverProvider,
      Provider<ListsActionReceiver> listProvider,
      Provider<ListsDetailActionReceiver> listDetailProvider,
      Provider<EcouponActionReceiver> ecouponProvider,
      Provider<OrdersActionReceiver> ordersProvider,
      Provider<OrdersDetailsActionReceiver> ordersDetailsProvider,
      Provider<FrequentProductListActionReceiver>
          frequentProductListActionReceiverProvider,
      Provider<ScanActionReceiver> scanActionReceiverProvider,
      Provider<ProductDetailActionReceiver> productDetailProvider,
      Provider<PushActionReceiver> pushActionReceiverProvider,
      Provider<WebviewActionReceiver> webviewActionReceiverProvider,
      Provider<SuggestActionReceiver> suggestActionReceiverProvider,
      Provider<RecommendationActionReceiver> recommendationActionReceiverProvider,
      Provider<LegalActionReceiver> legalActionReceiverProvider,
      Provider<TutosActionReceiver> tutosActionReceiverProvider,
      Provider<ParametersActionReceiver> parametersActionReceiverProvider,
      Provider<MyCardActionReceiver> myCardActionReceiverProvider) {
    // Plain assignments in parameter order. The factory keeps references to the objects the caller
    // passed and does not validate them.
    this.module = module;
    this.productListProvider = productListProvider;
    this.searchProvider = searchProvider;
    this.homeProvider = homeProvider;
    this.notificationActionReceiverProvider = notificationActionReceiverProvider;
    this.navigationActionReceiverProvider = navigationActionReceiverProvider;
    this.personalInformationsProvider = personalInformationsProvider;
    this.logoutReceiverProvider = logoutReceiverProvider;
    this.changeDriveReceiverProvider = changeDriveReceiverProvider;
    this.openCheckoutActivityActionReceiverProvider =
        openCheckoutActivityActionReceiverProvider;
    this.goMapReceiverProvider = goMapReceiverProvider;
    this.contactDriveActionReceiverProvider = contactDriveActionReceiverProvider;
    this.listProvider = listProvider;
    this.listDetailProvider = listDetailProvider;
    this.ecouponProvider = ecouponProvider;
    this.ordersProvider = ordersProvider;
    this.ordersDetailsProvider = ordersDetailsProvider;
    this.frequentProductListActionReceiverProvider =
        frequentProductListActionReceiverProvider;
    this.scanActionReceiverProvider = scanActionReceiverProvider;
    this.productDetailProvider = productDetailProvider;
    this.pushActionReceiverProvider = pushActionReceiverProvider;
    this.webviewActionReceiverProvider = webviewActionReceiverProvider;
    this.suggestActionReceiverProvider = suggestActionReceiverProvider;
    this.recommendationActionReceiverProvider = recommendationActionReceiverProvider;
    this.legalActionReceiverProvider = legalActionReceiverProvider;
    this.tutosActionReceiverProvider = tutosActionReceiverProvider;
    this.parametersActionReceiverProvider = parametersActionReceiverProvider;
    this.myCardActionReceiverProvider = myCardActionReceiverProvider;
  }

  /**
   * Passes the stored module and providers, in field order, to the static provideInstance, so the
   * instance path and the static path share one body of logic. The returned collection is not
   * kept.
   */
  public Collection<AbstractActionReceiver> getHomeOpeners() {
    return provideInstance(
        module,
        productListProvider,
        searchProvider,
        homeProvider,
        notificationActionReceiverProvider,
        navigationActionReceiverProvider,
        personalInformationsProvider,
        logoutReceiverProvider,
        changeDriveReceiverProvider,
        openCheckoutActivityActionReceiverProvider,
        goMapReceiverProvider,
        contactDriveActionReceiverProvider,
        listProvider,
        listDetailProvider,
        ecouponProvider,
        ordersProvider,
        ordersDetailsProvider,
        frequentProductListActionReceiverProvider,
        scanActionReceiverProvider,
        productDetailProvider,
        pushActionReceiverProvider,
        webviewActionReceiverProvider,
        suggestActionReceiverProvider,
        recommendationActionReceiverProvider,
        legalActionReceiverProvider,
        tutosActionReceiverProvider,
        parametersActionReceiverProvider,
        myCardActionReceiverProvider);
  }

  /**
   * Being static, it needs no factory instance: any code holding the module and the 27 providers
   * can build the collection through it. Each call asks every provider exactly once, unless one of
   * them throws first.
   */
  public static Collection<AbstractActionReceiver> provideInstance(
      AuchanDriveDaggerModule module,
      Provider<ProductListActionReceiver> productListProvider,
      Provider<SearchActionReceiver> searchProvider,
      Provider<MainActionReceiver> homeProvider,
      Provider<NotificationActionReceiver> notificationActionReceiverProvider,
      Provider<NavigationActionReceiver> navigationActionReceiverProvider,
      Provider<PersonalInformationsActionReceiver> personalInformationsProvider,
      Provider<LogoutActionReceiver> logoutReceiverProvider,
      Provider<ChangeDriveActionReceiver> changeDriveReceiverProvider,
      Provider<OpenCheckoutActivityActionReceiver>
          openCheckoutActivityActionReceiverProvider,
      Provider<GoMapActionReceiver> goMapReceiverProvider,
      Provider<ContactDriveActionReceiver> contactDriveActionReceiverProvider,
      Provider<ListsActionReceiver> listProvider,
      Provider<ListsDetailActionReceiver> listDetailProvider,
      Provider<EcouponActionReceiver> ecouponProvider,
      Provider<OrdersActionReceiver> ordersProvider,
      Provider<OrdersDetailsActionReceiver> ordersDetailsProvider,
      Provider<FrequentProductListActionReceiver>
          frequentProductListActionReceiverProvider,
      Provider<ScanActionReceiver> scanActionReceiverProvider,
      Provider<ProductDetailActionReceiver> productDetailProvider,
      Provider<PushActionReceiver> pushActionReceiverProvider,
      Provider<WebviewActionReceiver> webviewActionReceiverProvider,
      Provider<SuggestActionReceiver> suggestActionReceiverProvider,
      Provider<RecommendationActionReceiver>
          recommendationActionReceiverProvider,
      Provider<LegalActionReceiver> legalActionReceiverProvider,
      Provider<TutosActionReceiver> tutosActionReceiverProvider,
      Provider<ParametersActionReceiver> parametersActionReceiverProvider,
      Provider<MyCardActionReceiver> myCardActionReceiverProvider) {
	  // Reports the call to Meldelio before any provider is resolved, so the array holds Provider
	  // objects rather than receivers. That is 28 entries: the module plus 27 providers. The
	  // target is null because the method is static.
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideHomeOpenersFactory", "provideInstance", new Object[] { module, productListProvider, searchProvider, homeProvider, notificationActionReceiverProvider, navigationActionReceiverProvider, personalInformationsProvider, logoutReceiverProvider,
			  changeDriveReceiverProvider,  openCheckoutActivityActionReceiverProvider, goMapReceiverProvider, contactDriveActionReceiverProvider, listProvider, listDetailProvider,
			  ecouponProvider,  ordersProvider, ordersDetailsProvider,  frequentProductListActionReceiverProvider, scanActionReceiverProvider, productDetailProvider, pushActionReceiverProvider,
			  webviewActionReceiverProvider,  suggestActionReceiverProvider, recommendationActionReceiverProvider,  legalActionReceiverProvider,  tutosActionReceiverProvider, parametersActionReceiverProvider, myCardActionReceiverProvider});
    // Java evaluates these arguments left to right, so the receivers are obtained in the listed
    // order, from productList through myCard. If one get() throws, the providers after it are
    // never asked and the module is not reached. For example, if scanActionReceiverProvider, the
    // 18th, throws, then 17 receivers already exist, the last 9 providers (productDetail through
    // myCard) are skipped, and the proxy's Meldelio report never happens. The module itself is
    // passed through as it is.
    return proxyProvideHomeOpeners(
        module,
        productListProvider.get(),
        searchProvider.get(),
        homeProvider.get(),
        notificationActionReceiverProvider.get(),
        navigationActionReceiverProvider.get(),
        personalInformationsProvider.get(),
        logoutReceiverProvider.get(),
        changeDriveReceiverProvider.get(),
        openCheckoutActivityActionReceiverProvider.get(),
        goMapReceiverProvider.get(),
        contactDriveActionReceiverProvider.get(),
        listProvider.get(),
        listDetailProvider.get(),
        ecouponProvider.get(),
        ordersProvider.get(),
        ordersDetailsProvider.get(),
        frequentProductListActionReceiverProvider.get(),
        scanActionReceiverProvider.get(),
        productDetailProvider.get(),
        pushActionReceiverProvider.get(),
        webviewActionReceiverProvider.get(),
        suggestActionReceiverProvider.get(),
        recommendationActionReceiverProvider.get(),
        legalActionReceiverProvider.get(),
        tutosActionReceiverProvider.get(),
        parametersActionReceiverProvider.get(),
        myCardActionReceiverProvider.get());
  }

  /**
   * Static entry point that reports the call to Meldelio and then wraps the arguments in a new
   * factory. It calls nothing on the module or on any provider, so no receiver is created here.
   */
  public static AuchanDriveDaggerModule_ProvideHomeOpenersFactory create(
      AuchanDriveDaggerModule module,
      Provider<ProductListActionReceiver> productListProvider,
      Provider<SearchActionReceiver> searchProvider,
      Provider<MainActionReceiver> homeProvider,
      Provider<NotificationActionReceiver> notificationActionReceiverProvider,
      Provider<NavigationActionReceiver> navigationActionReceiverProvider,
      Provider<PersonalInformationsActionReceiver> personalInformationsProvider,
      Provider<LogoutActionReceiver> logoutReceiverProvider,
      Provider<ChangeDriveActionReceiver> changeDriveReceiverProvider,
      Provider<OpenCheckoutActivityActionReceiver>
          openCheckoutActivityActionReceiverProvider,
      Provider<GoMapActionReceiver> goMapReceiverProvider,
      Provider<ContactDriveActionReceiver> contactDriveActionReceiverProvider,
      Provider<ListsActionReceiver> listProvider,
      Provider<ListsDetailActionReceiver> listDetailProvider,
      Provider<EcouponActionReceiver> ecouponProvider,
      Provider<OrdersActionReceiver> ordersProvider,
      Provider<OrdersDetailsActionReceiver> ordersDetailsProvider,
      Provider<FrequentProductListActionReceiver>
          frequentProductListActionReceiverProvider,
      Provider<ScanActionReceiver> scanActionReceiverProvider,
      Provider<ProductDetailActionReceiver> productDetailProvider,
      Provider<PushActionReceiver> pushActionReceiverProvider,
      Provider<WebviewActionReceiver> webviewActionReceiverProvider,
      Provider<SuggestActionReceiver> suggestActionReceiverProvider,
      Provider<RecommendationActionReceiver>
          recommendationActionReceiverProvider,
      Provider<LegalActionReceiver> legalActionReceiverProvider,
      Provider<TutosActionReceiver> tutosActionReceiverProvider,
      Provider<ParametersActionReceiver> parametersActionReceiverProvider,
      Provider<MyCardActionReceiver> myCardActionReceiverProvider) {
	  // Reports the same 28 values, in the same order, as provideInstance does, but only once at
	  // construction rather than on each get(). The target is null because create is static.
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideHomeOpenersFactory", "create", new Object[] { module, productListProvider, searchProvider, homeProvider, notificationActionReceiverProvider, navigationActionReceiverProvider, personalInformationsProvider, logoutReceiverProvider,
			  changeDriveReceiverProvider,  openCheckoutActivityActionReceiverProvider, goMapReceiverProvider, contactDriveActionReceiverProvider, listProvider, listDetailProvider,
			  ecouponProvider,  ordersProvider, ordersDetailsProvider,  frequentProductListActionReceiverProvider, scanActionReceiverProvider, productDetailProvider, pushActionReceiverProvider,
			  webviewActionReceiverProvider,  suggestActionReceiverProvider, recommendationActionReceiverProvider,  legalActionReceiverProvider,  tutosActionReceiverProvider, parametersActionReceiverProvider, myCardActionReceiverProvider});
    // The constructor takes the arguments in exactly this order. Each Provider has a different
    // type argument, so swapping two providers here would not compile.
    return new AuchanDriveDaggerModule_ProvideHomeOpenersFactory(
        module,
        productListProvider,
        searchProvider,
        homeProvider,
        notificationActionReceiverProvider,
        navigationActionReceiverProvider,
        personalInformationsProvider,
        logoutReceiverProvider,
        changeDriveReceiverProvider,
        openCheckoutActivityActionReceiverProvider,
        goMapReceiverProvider,
        contactDriveActionReceiverProvider,
        listProvider,
        listDetailProvider,
        ecouponProvider,
        ordersProvider,
        ordersDetailsProvider,
        frequentProductListActionReceiverProvider,
        scanActionReceiverProvider,
        productDetailProvider,
        pushActionReceiverProvider,
        webviewActionReceiverProvider,
        suggestActionReceiverProvider,
        recommendationActionReceiverProvider,
        legalActionReceiverProvider,
        tutosActionReceiverProvider,
        parametersActionReceiverProvider,
        myCardActionReceiverProvider);
  }

  /**
   * Takes receivers that are already resolved instead of providers, so a caller that already holds
   * all 27 receivers can reach the module without going through any Provider. The instance
   * parameter is the module whose provideHomeOpeners builds the result.
   */
  public static Collection<AbstractActionReceiver> proxyProvideHomeOpeners(
      AuchanDriveDaggerModule instance,
      ProductListActionReceiver productListReceiver,
      SearchActionReceiver searchReceiver,
      MainActionReceiver homeReceiver,
      NotificationActionReceiver notificationReceiver,
      NavigationActionReceiver navigationReceiver,
      PersonalInformationsActionReceiver personalInformationsReceiver,
      LogoutActionReceiver logoutReceiver,
      ChangeDriveActionReceiver changeDriveReceiver,
      OpenCheckoutActivityActionReceiver openCheckoutActivityReceiver,
      GoMapActionReceiver goMapReceiver,
      ContactDriveActionReceiver contactDriveReceiver,
      ListsActionReceiver listsReceiver,
      ListsDetailActionReceiver listsDetailReceiver,
      EcouponActionReceiver ecouponReceiver,
      OrdersActionReceiver ordersReceiver,
      OrdersDetailsActionReceiver ordersDetailsReceiver,
      FrequentProductListActionReceiver frequentProductListReceiver,
      ScanActionReceiver scanReceiver,
      ProductDetailActionReceiver productDetailReceiver,
      PushActionReceiver pushReceiver,
      WebviewActionReceiver webviewReceiver,
      SuggestActionReceiver suggestReceiver,
      RecommendationActionReceiver recommendationReceiver,
      LegalActionReceiver legalReceiver,
      TutosActionReceiver tutosReceiver,
      ParametersActionReceiver parametersReceiver,
      MyCardActionReceiver myCardReceiver) {
	  // Unlike the report in provideInstance, this array holds the 27 resolved receivers after the
	  // module, 28 entries in all. Within one get(), Meldelio therefore sees the providers first
	  // and the receivers made from them second.
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideHomeOpenersFactory", "proxyProvideHomeOpeners", new Object[] { instance, productListReceiver, searchReceiver, homeReceiver, notificationReceiver, navigationReceiver, personalInformationsReceiver,
			  logoutReceiver,  changeDriveReceiver, openCheckoutActivityReceiver, goMapReceiver, contactDriveReceiver, listsReceiver, listsDetailReceiver,
			  ecouponReceiver,  ordersReceiver, ordersDetailsReceiver,  frequentProductListReceiver, scanReceiver, productDetailReceiver, pushReceiver,
			  webviewReceiver,  suggestReceiver, recommendationReceiver,  legalReceiver,  tutosReceiver, parametersReceiver, myCardReceiver});
    // Dagger's checkNotNull throws a NullPointerException with the given message if
    // provideHomeOpeners returns null, so get() never hands null to its caller. An empty
    // collection passes the check unchanged. The receivers go to the module in the same order they
    // were resolved.
    return
        Preconditions.checkNotNull(
            instance.provideHomeOpeners(
                productListReceiver,
                searchReceiver,
                homeReceiver,
                notificationReceiver,
                navigationReceiver,
                personalInformationsReceiver,
                logoutReceiver,
                changeDriveReceiver,
                openCheckoutActivityReceiver,
                goMapReceiver,
                contactDriveReceiver,
                listsReceiver,
                listsDetailReceiver,
                ecouponReceiver,
                ordersReceiver,
                ordersDetailsReceiver,
                frequentProductListReceiver,
                scanReceiver,
                productDetailReceiver,
                pushReceiver,
                webviewReceiver,
                suggestReceiver,
                recommendationReceiver,
                legalReceiver,
                tutosReceiver,
                parametersReceiver,
                myCardReceiver),
            "Cannot return null from a non-@Nullable @Provides method");
  }

/**
 * Every call goes through getHomeOpeners, which resolves all 27 providers again. Meldelio
 * receives this factory as the target and no arguments.
 */
@Override public Collection<AbstractActionReceiver> get() {
  // Runs before any other work, so it is reported even if a provider or the module throws later.
  // On one get(), Meldelio sees three events in order: this one, then provideInstance, then
  // proxyProvideHomeOpeners.
  Meldelio.evaluateEvent(this, "get", null);
// The module call and its null check also run again on every get(). A module that builds a new
// collection each time therefore returns a distinct object per call.
return getHomeOpeners();
}
}
