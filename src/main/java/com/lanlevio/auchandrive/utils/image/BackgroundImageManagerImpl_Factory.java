/*
 * Dagger factory that builds BackgroundImageManagerImpl. get delegates to provideInstance, which
 * constructs the manager from the context provider and then assigns its two injected fields
 * through the static methods of BackgroundImageManagerImpl_MembersInjector. The user manager is
 * resolved once per instance, while the BackgroundImageAction provider is handed over unresolved
 * so each refresh obtains its action later. create wraps the three providers in a factory, and
 * newBackgroundImageManagerImpl only calls the constructor.
 */
package com.lanlevio.auchandrive.utils.image;

import android.content.Context;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.actions.BackgroundImageAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundImageManagerImpl_Factory implements Factory<BackgroundImageManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<BackgroundImageAction> backgroundImageProvider;

  public BackgroundImageManagerImpl_Factory(
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<BackgroundImageAction> backgroundImageProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.backgroundImageProvider = backgroundImageProvider;
  }

  @Override
  public BackgroundImageManagerImpl get() {
    Meldelio.evaluateEvent(this, "get", null);
    // Each get call builds a new instance; this factory keeps none.
    return provideInstance(contextProvider, userManagerProvider, backgroundImageProvider);
  }

  public static BackgroundImageManagerImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<BackgroundImageAction> backgroundImageProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.image.BackgroundImageManagerImpl_Factory",
        "provideInstance", new Object[]{contextProvider, userManagerProvider, backgroundImageProvider});
    // The constructor already injects both fields through the app component; the two calls after
    // it assign them again from this factory's providers, and those values remain because they are
    // set last.
    BackgroundImageManagerImpl instance = new BackgroundImageManagerImpl(contextProvider.get());
    BackgroundImageManagerImpl_MembersInjector.injectUserManager(
        instance, userManagerProvider.get());
    BackgroundImageManagerImpl_MembersInjector.injectBackgroundImageProvider(
        instance, backgroundImageProvider);
    return instance;
  }

  public static BackgroundImageManagerImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<BackgroundImageAction> backgroundImageProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.image.BackgroundImageManagerImpl_Factory",
        "create", new Object[]{contextProvider, userManagerProvider, backgroundImageProvider});
    return new BackgroundImageManagerImpl_Factory(
        contextProvider, userManagerProvider, backgroundImageProvider);
  }

  public static BackgroundImageManagerImpl newBackgroundImageManagerImpl(Context context) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.image.BackgroundImageManagerImpl_Factory",
        "newBackgroundImageManagerImpl", new Object[]{context});
    // No member injection happens here, so the fields rely entirely on the constructor's own
    // injection call.
    return new BackgroundImageManagerImpl(context);
  }
}
