/*
 * Fills the five injected fields of LoginFragment. It keeps one Provider per field and, on each
 * injectMembers call, takes a value from each Provider and assigns it straight to the fragment's
 * package-private field. The static inject methods let a caller set a single field on its own.
 */
package com.lanlevio.auchandrive.login;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each Provider is queried on every injection, so whether instances are shared depends on how they
 * are bound.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<Config> configProvider;

  private final Provider<BackgroundImageManager> backgroundImageManagerProvider;

  public LoginFragment_MembersInjector(Provider<WarnManager> warnManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<TrackerManager> trackerManagerProvider,
      Provider<Config> configProvider, Provider<BackgroundImageManager> backgroundImageManagerProvider) {
    this.warnManagerProvider = warnManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.configProvider = configProvider;
    this.backgroundImageManagerProvider = backgroundImageManagerProvider;
  }

  /**
   * Factory that simply forwards the five providers to the constructor.
   */
  public static MembersInjector<LoginFragment> create(Provider<WarnManager> warnManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<TrackerManager> trackerManagerProvider,
      Provider<Config> configProvider, Provider<BackgroundImageManager> backgroundImageManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginFragment_MembersInjector", "create", new Object[] {warnManagerProvider, userManagerProvider, trackerManagerProvider, configProvider, backgroundImageManagerProvider});
    return new LoginFragment_MembersInjector(warnManagerProvider, userManagerProvider, trackerManagerProvider, configProvider, backgroundImageManagerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[] {instance});
    injectWarnManager(instance, warnManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectConfig(instance, configProvider.get());
    injectBackgroundImageManager(instance, backgroundImageManagerProvider.get());
  }

  /**
   * Static setters write the field directly, which works only because this class shares
   * LoginFragment's package.
   */
  public static void injectWarnManager(LoginFragment instance, WarnManager warnManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginFragment_MembersInjector", "injectWarnManager", new Object[] {instance, warnManager});
    instance.warnManager = warnManager;
  }

  public static void injectUserManager(LoginFragment instance, UserManager userManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginFragment_MembersInjector", "injectUserManager", new Object[] {instance, userManager});
    instance.userManager = userManager;
  }

  public static void injectTrackerManager(LoginFragment instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginFragment_MembersInjector", "injectTrackerManager", new Object[] {instance, trackerManager});
    instance.trackerManager = trackerManager;
  }

  public static void injectConfig(LoginFragment instance, Config config) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginFragment_MembersInjector", "injectConfig", new Object[] {instance, config});
    instance.config = config;
  }

  public static void injectBackgroundImageManager(LoginFragment instance,
      BackgroundImageManager backgroundImageManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginFragment_MembersInjector", "injectBackgroundImageManager", new Object[] {instance, backgroundImageManager});
    instance.backgroundImageManager = backgroundImageManager;
  }
}
