/*
 * Fills LoadingFragment's four @Inject fields from Dagger Providers. create builds an injector
 * holding the providers. injectMembers takes one instance from each provider and passes it to the
 * matching static setter, which writes the package-visible field directly. create, injectMembers
 * and each setter first pass their arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.login;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingFragment_MembersInjector implements MembersInjector<LoadingFragment> {
  /**
   * get() is called once per injectMembers call; whether that yields a shared or new instance
   * depends on the provider's binding.
   */
  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<BackgroundImageManager> backgroundImageManagerProvider;

  private final Provider<ArrayListManager> arrayListManagerProvider;

  /**
   * Stores the providers without checking them; a null provider fails only when injectMembers
   * calls get().
   */
  public LoadingFragment_MembersInjector(Provider<SyncServiceManager> syncServiceManagerProvider, Provider<UserManager> userManagerProvider, Provider<BackgroundImageManager> backgroundImageManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {  
      this.syncServiceManagerProvider = syncServiceManagerProvider;
      this.userManagerProvider = userManagerProvider;
      this.backgroundImageManagerProvider = backgroundImageManagerProvider;
      this.arrayListManagerProvider = arrayListManagerProvider;  }

  public static MembersInjector<LoadingFragment> create(Provider<SyncServiceManager> syncServiceManagerProvider, Provider<UserManager> userManagerProvider, Provider<BackgroundImageManager> backgroundImageManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
    
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoadingFragment_MembersInjector", "create", new Object[]{syncServiceManagerProvider, userManagerProvider, backgroundImageManagerProvider, arrayListManagerProvider});return new LoadingFragment_MembersInjector(syncServiceManagerProvider, userManagerProvider, backgroundImageManagerProvider, arrayListManagerProvider);
  }

  @Override
  public void injectMembers(LoadingFragment instance) {
    // Fields are set in a fixed order: sync, user, background image, then array-list manager.
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});injectSyncServiceManager(instance, syncServiceManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectBackgroundImageManager(instance, backgroundImageManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  /**
   * Static so the same assignment can be used without an injector instance; it works because the
   * field is package-private and in the same package.
   */
  public static void injectSyncServiceManager(LoadingFragment instance, SyncServiceManager syncServiceManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoadingFragment_MembersInjector", "injectSyncServiceManager", new Object[]{instance, syncServiceManager});instance.syncServiceManager = syncServiceManager;
  }

  public static void injectUserManager(LoadingFragment instance, UserManager userManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoadingFragment_MembersInjector", "injectUserManager", new Object[]{instance, userManager});instance.userManager = userManager;
  }

  public static void injectBackgroundImageManager(LoadingFragment instance, BackgroundImageManager backgroundImageManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoadingFragment_MembersInjector", "injectBackgroundImageManager", new Object[]{instance, backgroundImageManager});instance.backgroundImageManager = backgroundImageManager;
  }

  public static void injectArrayListManager(LoadingFragment instance, ArrayListManager arrayListManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoadingFragment_MembersInjector", "injectArrayListManager", new Object[]{instance, arrayListManager});instance.arrayListManager = arrayListManager;
  }
}
