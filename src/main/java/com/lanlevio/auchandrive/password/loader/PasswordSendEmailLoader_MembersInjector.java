/*
 * Supplies the PasswordManager for a PasswordSendEmailLoader. create builds an injector around a
 * Provider, and injectMembers fetches an instance from that Provider on every call. It passes that
 * instance to the static injectPasswordManager, which assigns the loader's package-private field.
 * All three entry points first pass their arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.password.loader;

import com.meldelio.Meldelio;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.password.PasswordManager;

import javax.inject.Provider;

public final class PasswordSendEmailLoader_MembersInjector implements
    MembersInjector<PasswordSendEmailLoader> {
  private final Provider<PasswordManager> passwordManagerProvider;

  public PasswordSendEmailLoader_MembersInjector(
      Provider<PasswordManager> passwordManagerProvider) {
    this.passwordManagerProvider = passwordManagerProvider;
  }

  public static MembersInjector<PasswordSendEmailLoader> create(
      Provider<PasswordManager> passwordManagerProvider) {
      Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.password.loader.PasswordSendEmailLoader_MembersInjector", "create", new Object[]{passwordManagerProvider});
      
    return new PasswordSendEmailLoader_MembersInjector(passwordManagerProvider);
  }

  @Override
  public void injectMembers(PasswordSendEmailLoader instance) {
      Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
      
    // The Provider is queried on each injection rather than once, so the instance can differ
    // between loaders if the Provider returns new ones.
    injectPasswordManager(instance, passwordManagerProvider.get());
  }

  public static void injectPasswordManager(PasswordSendEmailLoader instance,
      PasswordManager passwordManager) {
      Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.password.loader.PasswordSendEmailLoader_MembersInjector", "injectPasswordManager", new Object[]{instance,passwordManager});
      
    instance.passwordManager = passwordManager;
  }
}
