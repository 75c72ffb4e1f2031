/*
 * Serves the module's AuchanConfig through Dagger's Factory interface. All calls end in
 * proxyProvideAuchanConfig, which returns the object given to the module constructor. A module
 * built with a null config fails here the first time AuchanConfig is requested.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.AuchanConfig;

public final class DataManagerDaggerModule_ProvideAuchanConfigFactory
    implements Factory<AuchanConfig> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideAuchanConfigFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public AuchanConfig get() {
    // Returns the same config object on every call, because the module field never changes.
    return provideInstance(module);
  }

  public static AuchanConfig provideInstance(DataManagerDaggerModule module) {
    return proxyProvideAuchanConfig(module);
  }

  public static DataManagerDaggerModule_ProvideAuchanConfigFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideAuchanConfigFactory(module);
  }

  public static AuchanConfig proxyProvideAuchanConfig(DataManagerDaggerModule instance) {
    // This is where a null constructor argument surfaces, as NullPointerException with the fixed
    // message.
    return Preconditions.checkNotNull(
        instance.provideAuchanConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
