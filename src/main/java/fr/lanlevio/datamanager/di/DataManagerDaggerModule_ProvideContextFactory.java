/*
 * Supplies the Context binding by calling provideContext on the module it was given, without
 * caching anything itself. The static methods run the same lookup without a factory instance.
 */
package fr.lanlevio.datamanager.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's stored Context on every get(), so all consumers see the same object.
 */
public final class DataManagerDaggerModule_ProvideContextFactory
    implements Factory<Context> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideContextFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(DataManagerDaggerModule module) {
    return proxyProvideContext(module);
  }

  public static DataManagerDaggerModule_ProvideContextFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideContextFactory(module);
  }

  /**
   * A null from provideContext makes checkNotNull throw a NullPointerException with this message,
   * so null is never injected.
   */
  public static Context proxyProvideContext(DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
