/*
 * Provides IPositionUpdater instances from the module's provideIPositionUpdater, routing each
 * get() through provideInstance and the proxy method.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.gps.IPositionUpdater;

public final class DataManagerDaggerModule_ProvideIPositionUpdaterFactory implements Factory<IPositionUpdater> {
  private final DataManagerDaggerModule module;

  /**
   * The module is kept as given with no null check; create() builds the same object through a
   * static call.
   */
  public DataManagerDaggerModule_ProvideIPositionUpdaterFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public IPositionUpdater get() {
    return provideInstance(module);
  }

  public static IPositionUpdater provideInstance(DataManagerDaggerModule module) {
    return proxyProvideIPositionUpdater(module);
  }

  public static DataManagerDaggerModule_ProvideIPositionUpdaterFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideIPositionUpdaterFactory(module);
  }

  /**
   * checkNotNull hands back the updater as it is when non-null, and otherwise throws
   * NullPointerException with the fixed message.
   */
  public static IPositionUpdater proxyProvideIPositionUpdater(
      DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIPositionUpdater(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
