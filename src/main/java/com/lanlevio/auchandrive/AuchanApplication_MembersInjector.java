/*
 * Dagger members injector that fills the five @Inject fields of AuchanApplication from providers
 * supplied at construction. injectMembers pulls one value from each provider, in declaration
 * order, and hands it to a matching static setter. Each setter, like create and injectMembers
 * itself, first passes its name and arguments to Meldelio.evaluateEvent. The setters write the
 * fields directly, which works because those fields are package-private and this class shares
 * their package.
 */
package com.lanlevio.auchandrive;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.parse.ParseActionReceiver;
import com.lanlevio.auchandrive.utils.AppLifecycleManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.rating.RatingManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.logger.LoggerManager;

import javax.inject.Provider;

public final class AuchanApplication_MembersInjector implements MembersInjector<AuchanApplication> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again; whether
   * that yields a new object or a shared one depends on the provider's scope.
   */
  private final Provider<LoggerManager> mLoggerManagerProvider;
  private final Provider<ParseActionReceiver> mParseActionReceiverProvider;
  private final Provider<RatingManager> ratingManagerProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<AppLifecycleManager> appLifecycleManagerProvider;

  public AuchanApplication_MembersInjector(
      Provider<LoggerManager> mLoggerManagerProvider,
      Provider<ParseActionReceiver> mParseActionReceiverProvider,
      Provider<RatingManager> ratingManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider) {  
    this.mLoggerManagerProvider = mLoggerManagerProvider;
    this.mParseActionReceiverProvider = mParseActionReceiverProvider;
    this.ratingManagerProvider = ratingManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.appLifecycleManagerProvider = appLifecycleManagerProvider;
  }

  /**
   * Static factory that is equivalent to the constructor, plus an Meldelio event.
   */
  public static MembersInjector<AuchanApplication> create(
      Provider<LoggerManager> mLoggerManagerProvider,
      Provider<ParseActionReceiver> mParseActionReceiverProvider,
      Provider<RatingManager> ratingManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider) {  
    // Reports the call and its arguments to Meldelio before building the injector.
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.AuchanApplication_MembersInjector", "create",
        new Object[]{mLoggerManagerProvider, mParseActionReceiverProvider, ratingManagerProvider, userManagerProvider, appLifecycleManagerProvider});
    return new AuchanApplication_MembersInjector(mLoggerManagerProvider, mParseActionReceiverProvider, ratingManagerProvider, userManagerProvider, appLifecycleManagerProvider);
  }

  /**
   * Reached from AuchanApplication.setUpDependencyInjection through the app component. The calls
   * below follow field order, so a provider that throws stops injection with the earlier fields
   * already set and the later ones still null.
   */
  @Override
  public void injectMembers(AuchanApplication instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectMLoggerManager(instance, mLoggerManagerProvider.get());
    injectMParseActionReceiver(instance, mParseActionReceiverProvider.get());
    injectRatingManager(instance, ratingManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectAppLifecycleManager(instance, appLifecycleManagerProvider.get());
  }

  /**
   * Public and static so a component can set this one field without building an injector; the four
   * setters below follow the same pattern.
   */
  public static void injectMLoggerManager(
      AuchanApplication instance, LoggerManager mLoggerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.AuchanApplication_MembersInjector",
        "injectMLoggerManager", new Object[]{instance, mLoggerManager});
    instance.mLoggerManager = mLoggerManager;
  }

  public static void injectMParseActionReceiver(
      AuchanApplication instance, ParseActionReceiver mParseActionReceiver) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.AuchanApplication_MembersInjector",
        "injectMParseActionReceiver", new Object[]{instance, mParseActionReceiver});
    instance.mParseActionReceiver = mParseActionReceiver;
  }

  public static void injectRatingManager(
      AuchanApplication instance, RatingManager ratingManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.AuchanApplication_MembersInjector",
        "injectRatingManager", new Object[]{instance, ratingManager});
    instance.ratingManager = ratingManager;
  }

  public static void injectUserManager(
      AuchanApplication instance, UserManager userManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.AuchanApplication_MembersInjector",
        "injectUserManager", new Object[]{instance, userManager});
    instance.userManager = userManager;
  }

  public static void injectAppLifecycleManager(
      AuchanApplication instance, AppLifecycleManager appLifecycleManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.AuchanApplication_MembersInjector",
        "injectAppLifecycleManager", new Object[]{instance, appLifecycleManager});
    instance.appLifecycleManager = appLifecycleManager;
  }
}
