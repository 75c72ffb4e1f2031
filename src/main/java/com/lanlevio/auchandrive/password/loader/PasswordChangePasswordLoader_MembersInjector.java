/*
 * Fills the injected PasswordManager field of a PasswordChangePasswordLoader. create wraps a
 * Provider in a new injector, and injectMembers asks that Provider for an instance on each call.
 * It hands that instance to the static injectPasswordManager, which writes the package-visible
 * field directly. Each of the three calls first passes its arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.password.loader;

import com.meldelio.Meldelio;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.password.PasswordManager;

import javax.inject.Provider;

public final class PasswordChangePasswordLoader_MembersInjector implements
    MembersInjector<PasswordChangePasswordLoader> {
  private final Provider<PasswordManager> passwordManagerProvider;

  public PasswordChangePasswordLoader_MembersInjector(
      Provider<PasswordManager> passwordManagerProvider) {
    this.passwordManagerProvider = passwordManagerProvider;
  }

  public static MembersInjector<PasswordChangePasswordLoader> create(
      Provider<PasswordManager> passwordManagerProvider) {
      Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.password.loader.PasswordChangePasswordLoader_MembersInjector", "create", new Object[]{passwordManagerProvider});
      
    return new PasswordChangePasswordLoader_MembersInjector(passwordManagerProvider);
  }

  @Override
  public void injectMembers(PasswordChangePasswordLoader instance) {
      Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
      
    // get() is called once per injection and nothing is cached here, so each loader receives
    // whatever the Provider returns at that moment.
    injectPasswordManager(instance, passwordManagerProvider.get());
  }

  public static void injectPasswordManager(PasswordChangePasswordLoader instance,
      PasswordManager passwordManager) {
      Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.password.loader.PasswordChangePasswordLoader_MembersInjector", "injectPasswordManager", new Object[]{instance,passwordManager});
      
    // Direct field access works only because the loader's field is package-private and this class
    // sits in the same package.
    instance.passwordManager = passwordManager;
  }
}
