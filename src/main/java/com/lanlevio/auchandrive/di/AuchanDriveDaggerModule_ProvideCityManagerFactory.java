/*
 * Serves the module's CityManager through the Dagger Factory contract. A request flows from get
 * through provide to the static provideInstance and then to proxyProvideCityManager. Only that
 * last method calls provideCityManager on the module, and it rejects a null result. A Meldelio
 * event is reported at get and at each static step, and the static ones are tagged with this
 * class's fully qualified name.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.city.CityManager;

public final class AuchanDriveDaggerModule_ProvideCityManagerFactory implements Factory {
  private final AuchanDriveDaggerModule module;

  public Object get() {
    Meldelio.evaluateEvent(this, "get", null);
    return provide();
  }

  public AuchanDriveDaggerModule_ProvideCityManagerFactory(AuchanDriveDaggerModule module) {
    this.module = module;
  }

  public CityManager provide() {
    return provideInstance(module);
  }

  public static CityManager provideInstance(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideCityManagerFactory", "provideInstance", new Object[]{module});
    return proxyProvideCityManager(module);
  }

  public static AuchanDriveDaggerModule_ProvideCityManagerFactory create(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideCityManagerFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideCityManagerFactory(module);
  }

  /**
   * The parameter is named instance, but it is the same module that provideInstance receives and
   * passes straight through.
   */
  public static CityManager proxyProvideCityManager(AuchanDriveDaggerModule instance) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideCityManagerFactory", "proxyProvideCityManager", new Object[]{instance});
    return Preconditions.checkNotNull(instance.provideCityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
