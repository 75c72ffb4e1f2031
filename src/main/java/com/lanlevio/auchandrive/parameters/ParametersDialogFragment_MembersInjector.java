/*
 * Dagger members injector that fills the three @Inject fields of ParametersDialogFragment. It
 * keeps one Provider per field, given once at construction. injectMembers gets a value from each
 * Provider in a fixed order (user manager, sync manager, config) and hands it to a static setter
 * that writes the package-private field directly. The static setters can also be called on their
 * own to set a single field. Each call to injectMembers asks the providers again, so whether a
 * fresh or a shared object comes back depends on how each Provider is bound.
 */
package com.lanlevio.auchandrive.parameters;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParametersDialogFragment_MembersInjector implements MembersInjector<ParametersDialogFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<Config> configProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public ParametersDialogFragment_MembersInjector(Provider<UserManager> userManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<Config> configProvider) {
    this.userManagerProvider = userManagerProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.configProvider = configProvider;
  }

  /**
   * Static factory that builds the injector from the same three providers as the constructor.
   */
  public static MembersInjector<ParametersDialogFragment> create(Provider<UserManager> userManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<Config> configProvider) {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.parameters.ParametersDialogFragment_MembersInjector", "create", new Object[]{userManagerProvider, syncServiceManagerProvider, configProvider});

    return new ParametersDialogFragment_MembersInjector(userManagerProvider, syncServiceManagerProvider, configProvider);
  }

  @Override
  public void injectMembers(ParametersDialogFragment instance) {Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});

    // Every get() happens at injection time, so a provider that fails throws here and the
    // remaining fields after it stay unset.
    injectUserManager(instance, userManagerProvider.get());
    injectSyncServiceManager(instance, syncServiceManagerProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * This writes the field directly, which works because the field is package-private and this
   * class is in the same package.
   */
  public static void injectUserManager(ParametersDialogFragment instance, UserManager userManager) {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.parameters.ParametersDialogFragment_MembersInjector", "injectUserManager", new Object[]{instance, userManager});

    instance.userManager = userManager;
  }

  public static void injectSyncServiceManager(ParametersDialogFragment instance, SyncServiceManager syncServiceManager) {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.parameters.ParametersDialogFragment_MembersInjector", "injectSyncServiceManager", new Object[]{instance, syncServiceManager});

    instance.syncServiceManager = syncServiceManager;
  }

  public static void injectConfig(ParametersDialogFragment instance, Config config) {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.parameters.ParametersDialogFragment_MembersInjector", "injectConfig", new Object[]{instance, config});

    instance.config = config;
  }
}
