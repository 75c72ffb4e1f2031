/*
 * Fills the three @Inject fields of PasswordFragment from the providers given to it. injectMembers
 * asks each provider for a value in the order tracker, warn, user and assigns it straight to the
 * field, which is why those fields are package-private and this class lives in the same package.
 * The static inject methods let a single field be set on its own.
 */
package com.lanlevio.auchandrive.password;

import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordFragment_MembersInjector
    implements MembersInjector<PasswordFragment> {
  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public PasswordFragment_MembersInjector(
      Provider<TrackerManager> trackerManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<PasswordFragment> create(
      Provider<TrackerManager> trackerManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new PasswordFragment_MembersInjector(
        trackerManagerProvider, warnManagerProvider, userManagerProvider);
  }

  /**
   * Calls get() on every provider on each injection; whether the same instance comes back depends
   * on how the provider is scoped.
   */
  @Override
  public void injectMembers(PasswordFragment instance) {
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectTrackerManager(
      PasswordFragment instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectWarnManager(
      PasswordFragment instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectUserManager(
      PasswordFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
