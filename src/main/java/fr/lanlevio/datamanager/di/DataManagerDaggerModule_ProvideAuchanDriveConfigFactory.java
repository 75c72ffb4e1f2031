/*
 * Serves the module's AuchanDriveConfig through Dagger's Factory interface, passing every call
 * through a null check. The same object reaches provideRatingManager as its argument, so a null
 * config fails here before any RatingManagerImpl is built.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.globals.AuchanDriveConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideAuchanDriveConfigFactory
    implements Factory<AuchanDriveConfig> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideAuchanDriveConfigFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public AuchanDriveConfig get() {
    // Always yields the object stored by the module constructor, not a copy made per call.
    return provideInstance(module);
  }

  public static AuchanDriveConfig provideInstance(DataManagerDaggerModule module) {
    return proxyProvideAuchanDriveConfig(module);
  }

  public static DataManagerDaggerModule_ProvideAuchanDriveConfigFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideAuchanDriveConfigFactory(module);
  }

  public static AuchanDriveConfig proxyProvideAuchanDriveConfig(
      DataManagerDaggerModule instance) {
    // A module built with a null drive config throws NullPointerException here with the fixed
    // message.
    return Preconditions.checkNotNull(
        instance.provideAuchanDriveConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
