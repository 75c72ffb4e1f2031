/*
 * Sets NeedGeolocDialogFragment's trackerManager from a Dagger provider. The provider is kept from
 * construction and resolved on every injectMembers call. The static injectTrackerManager does the
 * field write and can be used without an injector instance.
 */
package com.lanlevio.auchandrive.onboarding;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeedGeolocDialogFragment_MembersInjector implements MembersInjector<NeedGeolocDialogFragment> {

  private final Provider<TrackerManager> trackerManagerProvider;

  public NeedGeolocDialogFragment_MembersInjector(Provider<TrackerManager> trackerManagerProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
  }

  /**
   * Keeps the provider unresolved, so creating the injector obtains no TrackerManager.
   */
  public static MembersInjector<NeedGeolocDialogFragment> create(Provider<TrackerManager> trackerManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.onboarding.NeedGeolocDialogFragment_MembersInjector", "create", new Object[]{trackerManagerProvider});
    return new NeedGeolocDialogFragment_MembersInjector(trackerManagerProvider);
  }

  @Override
  public void injectMembers(NeedGeolocDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly, which ties this class to the fragment's package.
   */
  public static void injectTrackerManager(NeedGeolocDialogFragment instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.onboarding.NeedGeolocDialogFragment_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }
}
