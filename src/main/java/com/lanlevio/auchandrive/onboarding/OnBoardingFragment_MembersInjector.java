/*
 * Fills the two @Inject fields of OnBoardingFragment. Each Provider is stored at construction and
 * asked for a value on every injectMembers call, and the value is written straight into the
 * package-visible field through a static inject method. Those static methods can also be called on
 * their own to set a single field without a provider.
 */
package com.lanlevio.auchandrive.onboarding;

import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingFragment_MembersInjector implements MembersInjector<OnBoardingFragment> {
  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  public OnBoardingFragment_MembersInjector(
      Provider<WarnManager> warnManagerProvider, Provider<TrackerManager> trackerManagerProvider) {
    this.warnManagerProvider = warnManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static MembersInjector<OnBoardingFragment> create(
      Provider<WarnManager> warnManagerProvider, Provider<TrackerManager> trackerManagerProvider) {
    return new OnBoardingFragment_MembersInjector(warnManagerProvider, trackerManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragment instance) {
    // Each call takes a value from its provider; whether that is a new object depends on how the
    // provider is scoped.
    injectWarnManager(instance, warnManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public static void injectWarnManager(OnBoardingFragment instance, WarnManager warnManager) {
    // Direct field assignment works because the field is package-private and this class is in the
    // same package.
    instance.warnManager = warnManager;
  }

  public static void injectTrackerManager(
      OnBoardingFragment instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }
}
