/*
 * A Dagger members injector that fills an AccueilFragment's fields from four providers. The
 * constructor and create only store the providers. Each injectMembers call then asks every
 * provider for a value. It sets the two fields inherited from WebviewFragment through that class's
 * own injector, then the fragment's config and user manager. Whether instances are shared between
 * fragments is decided by how each provider is scoped, not here.
 */
package com.lanlevio.auchandrive.accueil;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.web.WebviewFragment_MembersInjector;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.AuchanConfig;

import javax.inject.Provider;

public final class AccueilFragment_MembersInjector implements MembersInjector<AccueilFragment> {
  private final Provider<ShelvesManager> shelvesManagerProvider;
  private final Provider<WarnManager> warnManagerProvider;
  private final Provider<AuchanConfig> auchanConfigProvider;
  private final Provider<UserManager> mUserManagerProvider;

  public AccueilFragment_MembersInjector(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<AuchanConfig> auchanConfigProvider,
      Provider<UserManager> mUserManagerProvider) {
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.auchanConfigProvider = auchanConfigProvider;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static MembersInjector<AccueilFragment> create(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<AuchanConfig> auchanConfigProvider,
      Provider<UserManager> mUserManagerProvider) {
    // Every parameter is also passed to the Meldelio event, so the tracker sees exactly what the
    // injector was built with.
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.accueil.AccueilFragment_MembersInjector", "create",
            new Object[]{shelvesManagerProvider, warnManagerProvider, auchanConfigProvider, mUserManagerProvider});
    return new AccueilFragment_MembersInjector(
            shelvesManagerProvider, warnManagerProvider, auchanConfigProvider, mUserManagerProvider);
  }

  @Override
  public void injectMembers(AccueilFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // The inherited fields are set through WebviewFragment_MembersInjector's static helpers, so
    // the parent class's injection logic is reused rather than copied.
    WebviewFragment_MembersInjector.injectShelvesManager(instance, shelvesManagerProvider.get());
    WebviewFragment_MembersInjector.injectWarnManager(instance, warnManagerProvider.get());
    injectAuchanConfig(instance, auchanConfigProvider.get());
    injectMUserManager(instance, mUserManagerProvider.get());
  }

  /**
   * This is static so another injector, for example one for a subclass, can set the field without
   * building this injector. It writes a package-private field, so it must stay in the fragment's
   * package.
   */
  public static void injectAuchanConfig(AccueilFragment instance, AuchanConfig auchanConfig) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.accueil.AccueilFragment_MembersInjector",
            "injectAuchanConfig", new Object[]{instance, auchanConfig});
    instance.auchanConfig = auchanConfig;
  }

  /**
   * This follows the same pattern as injectAuchanConfig. The "M" in the name mirrors the field
   * name mUserManager.
   */
  public static void injectMUserManager(AccueilFragment instance, UserManager mUserManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.accueil.AccueilFragment_MembersInjector",
            "injectMUserManager", new Object[]{instance, mUserManager});
    instance.mUserManager = mUserManager;
  }
}
