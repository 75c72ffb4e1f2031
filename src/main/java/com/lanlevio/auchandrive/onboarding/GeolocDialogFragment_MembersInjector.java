/*
 * Sets GeolocDialogFragment's trackerManager from a Dagger provider. The provider is stored at
 * creation and resolved on each injectMembers call, and the value is written through the static
 * injectTrackerManager, which can also be called on its own.
 */
package com.lanlevio.auchandrive.onboarding;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeolocDialogFragment_MembersInjector implements MembersInjector<GeolocDialogFragment> {

  private final Provider<TrackerManager> trackerManagerProvider;

  public GeolocDialogFragment_MembersInjector(Provider<TrackerManager> trackerManagerProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
  }

  /**
   * Stores the provider without resolving it; no TrackerManager is obtained until injectMembers
   * runs.
   */
  public static MembersInjector<GeolocDialogFragment> create(Provider<TrackerManager> trackerManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.onboarding.GeolocDialogFragment_MembersInjector", "create", new Object[]{trackerManagerProvider});
    return new GeolocDialogFragment_MembersInjector(trackerManagerProvider);
  }

  @Override
  public void injectMembers(GeolocDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the fragment's package.
   */
  public static void injectTrackerManager(GeolocDialogFragment instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.onboarding.GeolocDialogFragment_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }
}
