/*
 * Dagger members injector that fills the single TrackerManager field of NotifDialogFragment. Each
 * injectMembers call takes one instance from the provider and assigns it through the static
 * injectTrackerManager. It writes the fragment's package-private field directly, so it must share
 * the fragment's package.
 */
package com.lanlevio.auchandrive.login.dialogs;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifDialogFragment_MembersInjector implements MembersInjector<NotifDialogFragment> {
  private final Provider<TrackerManager> trackerManagerProvider;

  public NotifDialogFragment_MembersInjector(Provider<TrackerManager> trackerManagerProvider) {  
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static MembersInjector<NotifDialogFragment> create(Provider<TrackerManager> trackerManagerProvider) {  
      Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.dialogs.NotifDialogFragment_MembersInjector",
              "create", new Object[]{trackerManagerProvider});
      return new NotifDialogFragment_MembersInjector(trackerManagerProvider);
  }

  @Override
  public void injectMembers(NotifDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // The provider is queried on every injection, so whether instances are shared depends on the
    // binding's scope.
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public static void injectTrackerManager(NotifDialogFragment instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.dialogs.NotifDialogFragment_MembersInjector",
            "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }
}
