/*
 * Dagger members injector that fills ScanActionReceiver's trackerManager field. create wraps a
 * Provider. injectMembers asks that Provider for a TrackerManager on each call and passes it to
 * injectTrackerManager, which assigns the field directly. The field is package-private, so this
 * class, which is in the same package, can set it.
 */
package com.lanlevio.auchandrive.scan;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanActionReceiver_MembersInjector implements MembersInjector<ScanActionReceiver> {
  private final Provider<TrackerManager> trackerManagerProvider;

  public ScanActionReceiver_MembersInjector(Provider<TrackerManager> trackerManagerProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static MembersInjector<ScanActionReceiver> create(Provider<TrackerManager> trackerManagerProvider) {    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.scan.ScanActionReceiver_MembersInjector", "create", new Object[]{trackerManagerProvider});
  return new ScanActionReceiver_MembersInjector(trackerManagerProvider);
  }

  @Override
  public void injectMembers(ScanActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // Whether get returns a new or a shared instance depends on how the Provider was bound.
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public static void injectTrackerManager(ScanActionReceiver instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.scan.ScanActionReceiver_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }
}
