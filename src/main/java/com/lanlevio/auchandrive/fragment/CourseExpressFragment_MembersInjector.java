/*
 * Fills the five @Inject fields of CourseExpressFragment from Dagger providers. The constructor,
 * or create, stores one Provider per field. injectMembers then calls get on each provider in a
 * fixed order and passes the result to a static helper that assigns the field directly. The static
 * helpers can also be called alone to set a single field. They reach the fields because those
 * fields are package-private and this class is in the same package.
 */
package com.lanlevio.auchandrive.fragment;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.lists.ListsManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseExpressFragment_MembersInjector implements MembersInjector<CourseExpressFragment> {
  /**
   * Providers are kept for the injector's lifetime; each get returns whatever instance its binding
   * supplies.
   */
  private final Provider<OrdersManager> ordersManagerProvider;
  private final Provider<StoreManager> storeManagerProvider;
  private final Provider<ListsManager> listsManagerProvider;
  private final Provider<TopCartManager> topCartManagerProvider;
  private final Provider<TrackerManager> trackerManagerProvider;

  public CourseExpressFragment_MembersInjector(Provider<OrdersManager> ordersManagerProvider,
      Provider<StoreManager> storeManagerProvider, Provider<ListsManager> listsManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<TrackerManager> trackerManagerProvider) {
    this.ordersManagerProvider = ordersManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.listsManagerProvider = listsManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  /**
   * Factory used in place of the constructor; it reports the call through Meldelio and returns a
   * new injector holding the same five providers.
   */
  public static MembersInjector<CourseExpressFragment> create(
      Provider<OrdersManager> ordersManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<ListsManager> listsManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<TrackerManager> trackerManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.fragment.CourseExpressFragment_MembersInjector",
        "create", new Object[]{ordersManagerProvider, storeManagerProvider, listsManagerProvider,
            topCartManagerProvider, trackerManagerProvider});
    return new CourseExpressFragment_MembersInjector(ordersManagerProvider, storeManagerProvider, listsManagerProvider, topCartManagerProvider, trackerManagerProvider);
  }

  @Override
  public void injectMembers(CourseExpressFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectOrdersManager(instance, ordersManagerProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
    injectListsManager(instance, listsManagerProvider.get());
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check; the other four helpers follow the same pattern.
   */
  public static void injectOrdersManager(CourseExpressFragment instance,
      OrdersManager ordersManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.fragment.CourseExpressFragment_MembersInjector",
        "injectOrdersManager", new Object[]{instance, ordersManager});
    instance.ordersManager = ordersManager;
  }

  public static void injectStoreManager(CourseExpressFragment instance,
      StoreManager storeManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.fragment.CourseExpressFragment_MembersInjector",
        "injectStoreManager", new Object[]{instance, storeManager});
    instance.storeManager = storeManager;
  }

  public static void injectListsManager(CourseExpressFragment instance,
      ListsManager listsManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.fragment.CourseExpressFragment_MembersInjector",
        "injectListsManager", new Object[]{instance, listsManager});
    instance.listsManager = listsManager;
  }

  public static void injectTopCartManager(CourseExpressFragment instance,
      TopCartManager topCartManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.fragment.CourseExpressFragment_MembersInjector",
        "injectTopCartManager", new Object[]{instance, topCartManager});
    instance.topCartManager = topCartManager;
  }

  public static void injectTrackerManager(CourseExpressFragment instance,
      TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.fragment.CourseExpressFragment_MembersInjector",
        "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }
}
