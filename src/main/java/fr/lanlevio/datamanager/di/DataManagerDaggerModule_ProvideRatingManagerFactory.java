/*
 * Supplies a RatingManager to Dagger by passing the current AuchanDriveConfig into the module's
 * provideRatingManager. get() forwards the stored module and config provider to provideInstance,
 * which resolves the config and hands it to the proxy; the proxy makes the module call and rejects
 * null.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.globals.AuchanDriveConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.rating.RatingManager;

import javax.inject.Provider;

public final class DataManagerDaggerModule_ProvideRatingManagerFactory implements Factory<RatingManager> {
  private final DataManagerDaggerModule module;

  /**
   * Resolved lazily: get() is called on it once per RatingManager request, not at construction.
   */
  private final Provider<AuchanDriveConfig> configProvider;

  public DataManagerDaggerModule_ProvideRatingManagerFactory(DataManagerDaggerModule module,
      Provider<AuchanDriveConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public RatingManager get() {
    return provideInstance(module, configProvider);
  }

  public static RatingManager provideInstance(DataManagerDaggerModule module,
      Provider<AuchanDriveConfig> configProvider) {
    // The config is fetched here, before the module method runs, so each call sees whatever the
    // provider returns at that moment.
    return proxyProvideRatingManager(module, configProvider.get());
  }

  public static DataManagerDaggerModule_ProvideRatingManagerFactory create(
      DataManagerDaggerModule module, Provider<AuchanDriveConfig> configProvider) {
    return new DataManagerDaggerModule_ProvideRatingManagerFactory(module, configProvider);
  }

  public static RatingManager proxyProvideRatingManager(DataManagerDaggerModule instance,
      AuchanDriveConfig config) {
    // A null result throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(instance.provideRatingManager(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
