/*
 * Dagger members injector for OrdersActionReceiver. create wraps the two providers. injectMembers
 * then takes one value from each provider and writes it into the receiver's fields through the
 * static inject methods.
 */
package com.lanlevio.auchandrive.orders;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersActionReceiver_MembersInjector implements MembersInjector<OrdersActionReceiver> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<TrackerManager> trackerManagerProvider;

  public OrdersActionReceiver_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<TrackerManager> trackerManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<OrdersActionReceiver> create(
      Provider<UserManager> userManagerProvider,
      Provider<TrackerManager> trackerManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersActionReceiver_MembersInjector", "create",
        new Object[]{userManagerProvider, trackerManagerProvider});
    return new OrdersActionReceiver_MembersInjector(userManagerProvider, trackerManagerProvider);
  }

  @Override
  public void injectMembers(OrdersActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // The providers are asked again on every call, so whether a receiver gets a shared or a new
    // manager depends on the providers; the user manager is set before the tracker manager.
    injectUserManager(instance, userManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public static void injectUserManager(OrdersActionReceiver instance, UserManager userManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersActionReceiver_MembersInjector",
        "injectUserManager", new Object[]{instance, userManager});
    // A direct field write, so the receiver's field has to stay non-private and in this package.
    instance.userManager = userManager;
  }

  public static void injectTrackerManager(OrdersActionReceiver instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersActionReceiver_MembersInjector",
        "injectTrackerManager", new Object[]{instance, trackerManager});
    // Same direct assignment as above, here for the tracker field.
    instance.trackerManager = trackerManager;
  }
}
