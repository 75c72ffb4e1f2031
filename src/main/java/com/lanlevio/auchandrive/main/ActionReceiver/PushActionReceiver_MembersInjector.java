/*
 * Dagger members injector for PushActionReceiver. It keeps providers for ShelvesManager and
 * WarnManager. injectMembers pulls one instance from each provider and assigns them to the
 * receiver's fields through the two static setters.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushActionReceiver_MembersInjector implements MembersInjector<PushActionReceiver> {
  private final Provider<ShelvesManager> shelvesManagerProvider;
  private final Provider<WarnManager> warnManagerProvider;

  public PushActionReceiver_MembersInjector(
      Provider<ShelvesManager> shelvesManagerProvider, 
      Provider<WarnManager> warnManagerProvider) {
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
  }

  /**
   * Factory mirroring the constructor, with the providers in the same order, ShelvesManager first
   * and then WarnManager; it reports both to Meldelio.evaluateEvent before building.
   */
  public static MembersInjector<PushActionReceiver> create(
      Provider<ShelvesManager> shelvesManagerProvider, 
      Provider<WarnManager> warnManagerProvider) {       Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.PushActionReceiver_MembersInjector", "create", new Object[]{shelvesManagerProvider, warnManagerProvider});
      return new PushActionReceiver_MembersInjector(shelvesManagerProvider, warnManagerProvider);
  }

  /**
   * ShelvesManager is set before WarnManager. If the first provider's get throws, warnManager
   * stays unset; calling inject again replaces both fields.
   */
  @Override
  public void injectMembers(PushActionReceiver instance) {       Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
  }

  /**
   * Static setters assign a field directly, so neither field can be private in PushActionReceiver;
   * they work without an injector instance.
   */
  public static void injectShelvesManager(PushActionReceiver instance, ShelvesManager shelvesManager) {       Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.PushActionReceiver_MembersInjector", "injectShelvesManager", new Object[]{instance, shelvesManager});
    instance.shelvesManager = shelvesManager;
  }

  public static void injectWarnManager(PushActionReceiver instance, WarnManager warnManager) {       Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.PushActionReceiver_MembersInjector", "injectWarnManager", new Object[]{instance, warnManager});
    instance.warnManager = warnManager;
  }
}
