/*
 * Obtains RecommendationManager instances from EdriveDaggerModule.provideRecommendationManager.
 * The module is bound once; get, provideInstance and proxyProvideRecommendationManager form a
 * pass-through chain whose only added work is a null check.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.recommendation.RecommendationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideRecommendationManagerFactory implements Factory<RecommendationManager> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideRecommendationManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  /**
   * Repeated calls repeat the module call, so sharing one manager depends entirely on the module.
   */
  @Override
  public RecommendationManager get() {
    return provideInstance(module);
  }

  public static RecommendationManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideRecommendationManager(module);
  }

  public static EdriveDaggerModule_ProvideRecommendationManagerFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideRecommendationManagerFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module yields null.
   */
  public static RecommendationManager proxyProvideRecommendationManager(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideRecommendationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
