/*
 * Supplies a RecommendationManager to Dagger as a Factory. get() passes the stored module through
 * provideInstance to the proxy, which calls provideRecommendationManager and fails fast on null.
 * The static create and proxy methods let callers build the factory or call the module without an
 * instance.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.recommendation.RecommendationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideRecommendationManagerFactory implements Factory<RecommendationManager> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideRecommendationManagerFactory(
      DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public RecommendationManager get() {
    // No caching: each get() invokes the module method again, so whether instances are shared
    // depends on that method.
    return provideInstance(module);
  }

  public static RecommendationManager provideInstance(DataManagerDaggerModule module) {
    return proxyProvideRecommendationManager(module);
  }

  public static DataManagerDaggerModule_ProvideRecommendationManagerFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideRecommendationManagerFactory(module);
  }

  public static RecommendationManager proxyProvideRecommendationManager(
      DataManagerDaggerModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideRecommendationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
