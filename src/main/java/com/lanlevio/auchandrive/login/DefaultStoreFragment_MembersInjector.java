/*
 * Dagger members injector for DefaultStoreFragment: injectMembers takes one BackgroundImageManager
 * from the stored provider and assigns it to the fragment's package-visible field through the
 * static injectBackgroundImageManager, which can also be called on its own.
 */
package com.lanlevio.auchandrive.login;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultStoreFragment_MembersInjector implements MembersInjector<DefaultStoreFragment> {
  private final Provider<BackgroundImageManager> backgroundImageManagerProvider;

  public DefaultStoreFragment_MembersInjector(
      Provider<BackgroundImageManager> backgroundImageManagerProvider) {
    this.backgroundImageManagerProvider = backgroundImageManagerProvider;
  }

  public static MembersInjector<DefaultStoreFragment> create(
      Provider<BackgroundImageManager> backgroundImageManagerProvider) {
      Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.DefaultStoreFragment_MembersInjector", "create", new Object[]{backgroundImageManagerProvider});
    return new DefaultStoreFragment_MembersInjector(backgroundImageManagerProvider);
  }

  @Override
  public void injectMembers(DefaultStoreFragment instance) {
      Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // get() is called once per injection, so each fragment instance receives whatever the provider
    // returns at that moment.
    injectBackgroundImageManager(instance, backgroundImageManagerProvider.get());
  }

  public static void injectBackgroundImageManager(DefaultStoreFragment instance,
      BackgroundImageManager backgroundImageManager) {
      Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.DefaultStoreFragment_MembersInjector", "injectBackgroundImageManager", new Object[]{instance,backgroundImageManager});
    instance.backgroundImageManager = backgroundImageManager;
  }
}
