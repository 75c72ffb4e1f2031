/*
 * Fills the single @Inject field of LoginActionReceiver, trackerManager, from a Provider kept
 * since construction. injectMembers pulls one TrackerManager from that provider and hands it to
 * injectTrackerManager, which writes the field that onReceive and goToNext later use to send page
 * views.
 */
package com.lanlevio.auchandrive.login;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActionReceiver_MembersInjector implements MembersInjector<LoginActionReceiver> {
  private final Provider<TrackerManager> trackerManagerProvider;

  public LoginActionReceiver_MembersInjector(Provider<TrackerManager> trackerManagerProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static MembersInjector<LoginActionReceiver> create(
      Provider<TrackerManager> trackerManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActionReceiver_MembersInjector", "create",
        new Object[]{trackerManagerProvider});
    return new LoginActionReceiver_MembersInjector(trackerManagerProvider);
  }

  @Override
  public void injectMembers(LoginActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // get() runs again on each injectMembers call, so injecting the same receiver twice replaces
    // the field with whatever the provider returns at that moment.
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public static void injectTrackerManager(
      LoginActionReceiver instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActionReceiver_MembersInjector",
        "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }
}
