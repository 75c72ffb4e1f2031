/*
 * Dagger members injector for OpenCheckoutActivityActionReceiver. It keeps a TrackerManager
 * provider, and injectMembers asks that provider for one TrackerManager. It then hands the result
 * to the static injectTrackerManager, which writes it into the receiver's trackerManager field.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenCheckoutActivityActionReceiver_MembersInjector implements MembersInjector<OpenCheckoutActivityActionReceiver> {
  private final Provider<TrackerManager> trackerManagerProvider;

  public OpenCheckoutActivityActionReceiver_MembersInjector(Provider<TrackerManager> trackerManagerProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor; it first reports its provider argument to
   * Meldelio.evaluateEvent, then builds the injector.
   */
  public static MembersInjector<OpenCheckoutActivityActionReceiver> create(Provider<TrackerManager> trackerManagerProvider) {       Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.OpenCheckoutActivityActionReceiver_MembersInjector", "create", new Object[]{trackerManagerProvider});
      return new OpenCheckoutActivityActionReceiver_MembersInjector(trackerManagerProvider);
  }

  /**
   * The provider's get is called on every injection, so injecting the same receiver twice replaces
   * its trackerManager with whatever the provider returns then.
   */
  @Override
  public void injectMembers(OpenCheckoutActivityActionReceiver instance) {       Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  /**
   * Assigns the field directly, so trackerManager cannot be private in the receiver; being static,
   * it works without an injector instance.
   */
  public static void injectTrackerManager(OpenCheckoutActivityActionReceiver instance, TrackerManager trackerManager) {       Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.OpenCheckoutActivityActionReceiver_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }
}
