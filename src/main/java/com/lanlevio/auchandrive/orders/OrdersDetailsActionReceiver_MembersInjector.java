/*
 * Dagger members injector for OrdersDetailsActionReceiver. It holds one TrackerManager provider,
 * and on injectMembers it takes a value from that provider and assigns it to the receiver's
 * trackerManager field.
 */
package com.lanlevio.auchandrive.orders;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersDetailsActionReceiver_MembersInjector implements MembersInjector<OrdersDetailsActionReceiver> {
  private final Provider<TrackerManager> trackerManagerProvider;

  public OrdersDetailsActionReceiver_MembersInjector(
      Provider<TrackerManager> trackerManagerProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static MembersInjector<OrdersDetailsActionReceiver> create(
      Provider<TrackerManager> trackerManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersDetailsActionReceiver_MembersInjector",
        "create", new Object[]{trackerManagerProvider});
    return new OrdersDetailsActionReceiver_MembersInjector(trackerManagerProvider);
  }

  @Override
  public void injectMembers(OrdersDetailsActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // A value is requested from the provider on every call, including the receiver's repeated
    // injections at construction and at each receipt.
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public static void injectTrackerManager(OrdersDetailsActionReceiver instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersDetailsActionReceiver_MembersInjector",
        "injectTrackerManager", new Object[]{instance, trackerManager});
    // A direct field write, so the receiver's trackerManager has to stay non-private and in this
    // package.
    instance.trackerManager = trackerManager;
  }
}
