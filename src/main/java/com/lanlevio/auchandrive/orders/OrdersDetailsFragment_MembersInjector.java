/*
 * Assigns the eight injected fields of OrdersDetailsFragment from Dagger providers. A caller
 * builds it through create or the constructor with one Provider per dependency, then calls
 * injectMembers for each fragment instance. injectMembers asks every provider for a value with
 * get() and passes it to a static per-field helper, which writes straight into the fragment's
 * package-visible field. The static helpers can also be called on their own to set a single field,
 * and each call is first reported to evaluateEvent with its arguments.
 */
package com.lanlevio.auchandrive.orders;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersDetailsFragment_MembersInjector implements MembersInjector<OrdersDetailsFragment> {
  /**
   * The providers are kept rather than their values, so values are fetched on every injectMembers
   * call instead of once here.
   */
  private final Provider<OrdersManager> ordersManagerProvider;
  private final Provider<ShelvesManager> shelvesManagerProvider;
  private final Provider<CartManager> cartManagerProvider;
  private final Provider<EcouponingManager> ecouponingManagerProvider;
  private final Provider<TopCartManager> topCartManagerProvider;
  private final Provider<WarnManager> warnManagerProvider;
  private final Provider<TrackerManager> trackerManagerProvider;
  private final Provider<ArrayListManager> arrayListManagerProvider;
  
  /**
   * Stores the providers as given with no null check, so a null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public OrdersDetailsFragment_MembersInjector(Provider<OrdersManager> ordersManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<CartManager> cartManagerProvider, Provider<EcouponingManager> ecouponingManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<WarnManager> warnManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {  
    this.ordersManagerProvider = ordersManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.ecouponingManagerProvider = ecouponingManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns a new injector on
   * each call.
   */
  public static MembersInjector<OrdersDetailsFragment> create(Provider<OrdersManager> ordersManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<CartManager> cartManagerProvider, Provider<EcouponingManager> ecouponingManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<WarnManager> warnManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {  
      Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersDetailsFragment_MembersInjector", "create",
              new Object[]{ordersManagerProvider, shelvesManagerProvider, cartManagerProvider, ecouponingManagerProvider, topCartManagerProvider, warnManagerProvider, trackerManagerProvider, arrayListManagerProvider});
      return new OrdersDetailsFragment_MembersInjector(ordersManagerProvider, shelvesManagerProvider, cartManagerProvider, ecouponingManagerProvider, topCartManagerProvider, warnManagerProvider, trackerManagerProvider, arrayListManagerProvider);
  }

  /**
   * Fills the fields in a fixed order: orders, shelves, cart, e-couponing, top cart, warn,
   * tracker, then array list, calling get() once per provider for each fragment. A null instance
   * is not checked and fails at the first field assignment.
   */
  @Override
  public void injectMembers(OrdersDetailsFragment instance) {  
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectOrdersManager(instance, ordersManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectEcouponingManager(instance, ecouponingManagerProvider.get());
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  /**
   * Each helper sets exactly one field and nothing else, so one dependency can be replaced without
   * touching the others.
   */
  public static void injectOrdersManager(OrdersDetailsFragment instance, OrdersManager ordersManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersDetailsFragment_MembersInjector",
            "injectOrdersManager", new Object[]{instance, ordersManager});
    // The fragment reads this field in updateContent, which first runs from onCreateView, so
    // injection must happen before the view is built.
    instance.ordersManager = ordersManager;
  }

  public static void injectShelvesManager(OrdersDetailsFragment instance, ShelvesManager shelvesManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersDetailsFragment_MembersInjector",
            "injectShelvesManager", new Object[]{instance, shelvesManager});
    // Passed with topCartManager to the adapter constructor in the fragment's onCreateView.
    instance.shelvesManager = shelvesManager;
  }

  public static void injectCartManager(OrdersDetailsFragment instance, CartManager cartManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersDetailsFragment_MembersInjector",
            "injectCartManager", new Object[]{instance, cartManager});
    // Supplies the cart that the add button merges products into, and saves it afterwards.
    instance.cartManager = cartManager;
  }

  public static void injectEcouponingManager(OrdersDetailsFragment instance, EcouponingManager ecouponingManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersDetailsFragment_MembersInjector",
            "injectEcouponingManager", new Object[]{instance, ecouponingManager});
    // Asked to reload coupons after every cart save in the fragment.
    instance.ecouponingManager = ecouponingManager;
  }

  public static void injectTopCartManager(OrdersDetailsFragment instance, TopCartManager topCartManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersDetailsFragment_MembersInjector",
            "injectTopCartManager", new Object[]{instance, topCartManager});
    instance.topCartManager = topCartManager;
  }

  public static void injectWarnManager(OrdersDetailsFragment instance, WarnManager warnManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersDetailsFragment_MembersInjector",
            "injectWarnManager", new Object[]{instance, warnManager});
    // Shows the toast that reports how many products were added to the cart.
    instance.warnManager = warnManager;
  }

  public static void injectTrackerManager(OrdersDetailsFragment instance, TrackerManager trackerManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersDetailsFragment_MembersInjector",
            "injectTrackerManager", new Object[]{instance, trackerManager});
    // Records one add-to-cart event per product in saveCart.
    instance.trackerManager = trackerManager;
  }

  public static void injectArrayListManager(OrdersDetailsFragment instance, ArrayListManager arrayListManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersDetailsFragment_MembersInjector",
            "injectArrayListManager", new Object[]{instance, arrayListManager});
    // Carries the ticked selection across view recreation: written on save, read and cleared in
    // onCreateView, cleared again in onResume.
    instance.arrayListManager = arrayListManager;
  }
}
