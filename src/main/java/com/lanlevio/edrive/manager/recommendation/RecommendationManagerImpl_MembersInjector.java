/*
 * Assigns the injectable fields of RecommendationManagerImpl from five providers held since
 * construction. injectMembers sets all five fields in one call, while each static inject method
 * sets a single field from a value the caller supplies. The two action fields receive the
 * providers themselves, so an action is obtained only when the manager calls get, whereas the
 * shelves manager, context and user manager are resolved once, at injection time.
 */
package com.lanlevio.edrive.manager.recommendation;

import android.content.Context;

import com.lanlevio.edrive.manager.recommendation.actions.RecommendedProductsAction;
import com.lanlevio.edrive.manager.recommendation.actions.UserRankingAction;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendationManagerImpl_MembersInjector implements MembersInjector<RecommendationManagerImpl> {
  private final Provider<RecommendedProductsAction> recommendedProductsProvider;

  private final Provider<UserRankingAction> userRankingProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Only keeps the providers; nothing is resolved until injectMembers runs.
   */
  public RecommendationManagerImpl_MembersInjector(
      Provider<RecommendedProductsAction> recommendedProductsProvider,
      Provider<UserRankingAction> userRankingProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.recommendedProductsProvider = recommendedProductsProvider;
    this.userRankingProvider = userRankingProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Factory equivalent to the constructor, returning the injector typed by its interface.
   */
  public static MembersInjector<RecommendationManagerImpl> create(
      Provider<RecommendedProductsAction> recommendedProductsProvider,
      Provider<UserRankingAction> userRankingProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
      return new RecommendationManagerImpl_MembersInjector(
      recommendedProductsProvider, userRankingProvider, shelvesManagerProvider, contextProvider, userManagerProvider);
  }

  /**
   * Each call resolves the three direct dependencies anew from their providers; whether that
   * yields the same objects each time depends on how the providers are bound.
   */
  @Override
  public void injectMembers(RecommendationManagerImpl instance) {
    instance.recommendedProductsProvider = recommendedProductsProvider;
    instance.userRankingProvider = userRankingProvider;
    instance.shelvesManager = shelvesManagerProvider.get();
    instance.context = contextProvider.get();
    instance.userManager = userManagerProvider.get();
  }

  /**
   * Sets only the products action provider and leaves the other fields untouched; each static
   * method below does the same for its own field.
   */
  public static void injectRecommendedProductsProvider(RecommendationManagerImpl instance, Provider<RecommendedProductsAction> recommendedProductsProvider) {
    instance.recommendedProductsProvider = recommendedProductsProvider;
  }

  public static void injectUserRankingProvider(RecommendationManagerImpl instance, Provider<UserRankingAction> userRankingProvider) {
    instance.userRankingProvider = userRankingProvider;
  }

  public static void injectShelvesManager(RecommendationManagerImpl instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectContext(RecommendationManagerImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectUserManager(RecommendationManagerImpl instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
