/*
 * Supplies RecommendedProductsAction from the wrapped EdriveDaggerModule. The constructor or
 * create stores the module, get forwards it to the static provideInstance, and
 * proxyProvideRecommendedProductsAction calls provideRecommendedProductsAction and rejects a null
 * result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.recommendation.actions.RecommendedProductsAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideRecommendedProductsActionFactory implements Factory<RecommendedProductsAction> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideRecommendedProductsActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public RecommendedProductsAction get() {
    return provideInstance(module);
  }

  /**
   * Usable without a factory instance, given any module.
   */
  public static RecommendedProductsAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideRecommendedProductsAction(module);
  }

  public static EdriveDaggerModule_ProvideRecommendedProductsActionFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideRecommendedProductsActionFactory(module);
  }

  /**
   * Returns the module's value unchanged when present; null raises NullPointerException.
   */
  public static RecommendedProductsAction proxyProvideRecommendedProductsAction(
      EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideRecommendedProductsAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
