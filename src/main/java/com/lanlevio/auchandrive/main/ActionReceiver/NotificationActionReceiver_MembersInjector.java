/*
 * Fills the four injected fields of a NotificationActionReceiver (warn, orders, cart and
 * array-list managers) from Dagger providers. The constructor or create captures the providers.
 * injectMembers calls get() on each provider once per call and hands the result to a static setter
 * that assigns the receiver's field directly. The receiver triggers this through the app component
 * on every broadcast, so the fields are set again each time. Each method first passes its name and
 * arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so the Object overload satisfies the interface and
 * casts before delegating.
 */
public final class NotificationActionReceiver_MembersInjector implements MembersInjector {
  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<ArrayListManager> arrayListManagerProvider;

  /**
   * The providers are stored as given and are only queried when injectMembers runs.
   */
  public NotificationActionReceiver_MembersInjector(Provider<WarnManager> warnManagerProvider, Provider<OrdersManager> ordersManagerProvider, Provider<CartManager> cartManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
    this.warnManagerProvider = warnManagerProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  /**
   * Static factory returning the typed MembersInjector, equivalent to calling the constructor.
   */
  public static MembersInjector<NotificationActionReceiver> create(Provider<WarnManager> warnManagerProvider, Provider<OrdersManager> ordersManagerProvider, Provider<CartManager> cartManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver_MembersInjector", "create", new Object[]{warnManagerProvider, ordersManagerProvider, cartManagerProvider, arrayListManagerProvider});
    return new NotificationActionReceiver_MembersInjector(warnManagerProvider, ordersManagerProvider, cartManagerProvider, arrayListManagerProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // Any instance that is not a NotificationActionReceiver fails here with a ClassCastException.
    injectMembers((NotificationActionReceiver) instance);
  }

  public void injectMembers(NotificationActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // The fields are filled in a fixed order (warn, orders, cart, array list). Whether each get()
    // returns a shared instance depends on the provider's scope.
    injectWarnManager(instance, warnManagerProvider.get());
    injectOrdersManager(instance, ordersManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  public static void injectWarnManager(NotificationActionReceiver instance, WarnManager warnManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver_MembersInjector", "injectWarnManager", new Object[]{instance, warnManager});
    // A direct field write, so warnManager in NotificationActionReceiver must not be private; the
    // same holds for the other three setters.
    instance.warnManager = warnManager;
  }

  public static void injectOrdersManager(NotificationActionReceiver instance, OrdersManager ordersManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver_MembersInjector", "injectOrdersManager", new Object[]{instance, ordersManager});
    instance.ordersManager = ordersManager;
  }

  public static void injectCartManager(NotificationActionReceiver instance, CartManager cartManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver_MembersInjector", "injectCartManager", new Object[]{instance, cartManager});
    instance.cartManager = cartManager;
  }

  public static void injectArrayListManager(NotificationActionReceiver instance, ArrayListManager arrayListManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver_MembersInjector", "injectArrayListManager", new Object[]{instance, arrayListManager});
    // Last of the four setters; like the others, it can also be called alone, for example to set a
    // single field on a receiver.
    instance.arrayListManager = arrayListManager;
  }
}
