/*
 * Fills the warnManager field of ChangeDriveActionReceiver from a Provider. injectMembers takes a
 * value from the provider on each call, while injectWarnManager assigns an instance the caller
 * already holds; create is a static shorthand for the constructor.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import com.lanlevio.auchandrive.ui.WarnManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeDriveActionReceiver_MembersInjector implements MembersInjector<ChangeDriveActionReceiver> {
  private final Provider<WarnManager> warnManagerProvider;

  public ChangeDriveActionReceiver_MembersInjector(Provider<WarnManager> warnManagerProvider) {
    this.warnManagerProvider = warnManagerProvider;
  }

  public static MembersInjector<ChangeDriveActionReceiver> create(Provider<WarnManager> warnManagerProvider) {
    return new ChangeDriveActionReceiver_MembersInjector(warnManagerProvider);
  }

  @Override
  public void injectMembers(ChangeDriveActionReceiver instance) {
    // This assignment needs the field to be visible within the package, so the receiver cannot
    // declare it private.
    instance.warnManager = warnManagerProvider.get();
  }

  public static void injectWarnManager(ChangeDriveActionReceiver instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }
}
