/*
 * Fills the fragment's two injected fields from providers. create only wraps the providers, and
 * injectMembers takes one value from each provider per call and hands it to the static helpers,
 * the warn manager first and then the tracker. The helpers assign package-visible fields directly,
 * so the fragment must stay in this package with those fields not private.
 */
package com.lanlevio.auchandrive.password;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordChangePasswordFragment_MembersInjector implements MembersInjector<PasswordChangePasswordFragment> {
  private final Provider<WarnManager> warnManagerProvider;
  private final Provider<TrackerManager> trackerManagerProvider;

  public PasswordChangePasswordFragment_MembersInjector(Provider<WarnManager> warnManagerProvider,
      Provider<TrackerManager> trackerManagerProvider) {
    this.warnManagerProvider = warnManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static MembersInjector<PasswordChangePasswordFragment> create(Provider<WarnManager> warnManagerProvider, Provider<TrackerManager> trackerManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.password.PasswordChangePasswordFragment_MembersInjector",
        "create", new Object[]{warnManagerProvider, trackerManagerProvider});
    return new PasswordChangePasswordFragment_MembersInjector(warnManagerProvider, trackerManagerProvider);
  }

  @Override
  public void injectMembers(PasswordChangePasswordFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // get is called on every injection, so whether fragments share one instance depends on how the
    // provider is scoped.
    injectWarnManager(instance, warnManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public static void injectWarnManager(PasswordChangePasswordFragment instance, WarnManager warnManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.password.PasswordChangePasswordFragment_MembersInjector",
        "injectWarnManager", new Object[]{instance, warnManager});
    // Plain assignment; a null value is stored without any check.
    instance.warnManager = warnManager;
  }

  public static void injectTrackerManager(PasswordChangePasswordFragment instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.password.PasswordChangePasswordFragment_MembersInjector",
        "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }
}
