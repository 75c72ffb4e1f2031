/*
 * Fills the three injected fields of a NavigationActionReceiver (user manager, logger manager and
 * tracker manager) from Dagger providers. The constructor or create captures the providers.
 * injectMembers then calls get() on each provider once per call and passes the result to a static
 * setter that writes the receiver's field directly. The static setters can also be called on their
 * own to set a single field. Every method first passes its name and arguments to
 * Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.logger.LoggerManager;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so the Object overload of injectMembers is the one that
 * satisfies the interface, and it must cast.
 */
public final class NavigationActionReceiver_MembersInjector implements MembersInjector {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<LoggerManager> mLoggerManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  public NavigationActionReceiver_MembersInjector(Provider<UserManager> mUserManagerProvider, Provider<LoggerManager> mLoggerManagerProvider, Provider<TrackerManager> trackerManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mLoggerManagerProvider = mLoggerManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  /**
   * Static factory that builds the same object the constructor does; it returns the generic
   * MembersInjector type so callers can hold it with its type argument.
   */
  public static MembersInjector<NavigationActionReceiver> create(Provider<UserManager> mUserManagerProvider, Provider<LoggerManager> mLoggerManagerProvider, Provider<TrackerManager> trackerManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver_MembersInjector", "create", new Object[]{mUserManagerProvider, mLoggerManagerProvider, trackerManagerProvider});
    return new NavigationActionReceiver_MembersInjector(mUserManagerProvider, mLoggerManagerProvider, trackerManagerProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // Delegates to the typed overload; an instance of any other class fails here with a
    // ClassCastException.
    injectMembers((NavigationActionReceiver) instance);
  }

  public void injectMembers(NavigationActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // Fields are set in a fixed order: user manager, then logger manager, then tracker manager.
    // Whether get() yields a shared or a fresh instance depends on the provider's scope.
    injectMUserManager(instance, mUserManagerProvider.get());
    injectMLoggerManager(instance, mLoggerManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public static void injectMUserManager(NavigationActionReceiver instance, UserManager mUserManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver_MembersInjector", "injectMUserManager", new Object[]{instance, mUserManager});
    // Assigns the field directly, so mUserManager in NavigationActionReceiver must be visible to
    // this package rather than private.
    instance.mUserManager = mUserManager;
  }

  public static void injectMLoggerManager(NavigationActionReceiver instance, LoggerManager mLoggerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver_MembersInjector", "injectMLoggerManager", new Object[]{instance, mLoggerManager});
    instance.mLoggerManager = mLoggerManager;
  }

  public static void injectTrackerManager(NavigationActionReceiver instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }
}
