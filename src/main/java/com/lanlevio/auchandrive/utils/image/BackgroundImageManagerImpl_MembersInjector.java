/*
 * Dagger members injector that sets the two @Inject fields of an existing
 * BackgroundImageManagerImpl. injectMembers resolves the UserManager from its provider and passes
 * the BackgroundImageAction provider itself. It delegates to static methods that the factory also
 * calls directly after construction.
 */
package com.lanlevio.auchandrive.utils.image;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.actions.BackgroundImageAction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundImageManagerImpl_MembersInjector
    implements MembersInjector<BackgroundImageManagerImpl> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<BackgroundImageAction> backgroundImageProvider;

  public BackgroundImageManagerImpl_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<BackgroundImageAction> backgroundImageProvider) {
    this.userManagerProvider = userManagerProvider;
    this.backgroundImageProvider = backgroundImageProvider;
  }

  public static MembersInjector<BackgroundImageManagerImpl> create(
      Provider<UserManager> userManagerProvider,
      Provider<BackgroundImageAction> backgroundImageProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.image.BackgroundImageManagerImpl_MembersInjector",
        "create", new Object[]{userManagerProvider, backgroundImageProvider});
    return new BackgroundImageManagerImpl_MembersInjector(
        userManagerProvider, backgroundImageProvider);
  }

  @Override
  public void injectMembers(BackgroundImageManagerImpl instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // The user manager is resolved at injection time, so the instance keeps that one object; the
    // action provider is stored unresolved and queried on each refresh.
    injectUserManager(instance, userManagerProvider.get());
    injectBackgroundImageProvider(instance, backgroundImageProvider);
  }

  public static void injectUserManager(
      BackgroundImageManagerImpl instance, UserManager userManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.image.BackgroundImageManagerImpl_MembersInjector",
        "injectUserManager", new Object[]{instance, userManager});
    // Writes the field directly, which works only because the field is not private and this class
    // sits in the same package.
    instance.userManager = userManager;
  }

  public static void injectBackgroundImageProvider(
      BackgroundImageManagerImpl instance, Provider<BackgroundImageAction> backgroundImageProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.image.BackgroundImageManagerImpl_MembersInjector",
        "injectBackgroundImageProvider", new Object[]{instance, backgroundImageProvider});
    // Stores the provider itself, not an action, matching the Provider<BackgroundImageAction>
    // field type.
    instance.backgroundImageProvider = backgroundImageProvider;
  }
}
