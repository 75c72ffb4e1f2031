/*
 * Fills RecommendationFragment's two @Inject fields from Dagger providers. create wraps the two
 * providers in an injector. injectMembers takes one value from each provider per call and passes
 * it to the static inject methods, which assign the fragment's package-private fields directly.
 * Either static method can also be called alone to set just one field.
 */
package com.lanlevio.auchandrive.productlist;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendationFragment_MembersInjector
    implements MembersInjector<RecommendationFragment> {
  private final Provider<RecommendationManager> recommendationManagerProvider;

  private final Provider<ArrayListManager> arrayListManagerProvider;

  public RecommendationFragment_MembersInjector(
      Provider<RecommendationManager> recommendationManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {
    this.recommendationManagerProvider = recommendationManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  public static MembersInjector<RecommendationFragment> create(
      Provider<RecommendationManager> recommendationManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {

        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.RecommendationFragment_MembersInjector", "create", new Object[]{recommendationManagerProvider, arrayListManagerProvider});
    return new RecommendationFragment_MembersInjector(
        recommendationManagerProvider, arrayListManagerProvider);
  }

  @Override
  public void injectMembers(RecommendationFragment instance) {

        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // Each call to get() can return a fresh or a shared instance, depending on how the provider is
    // bound. The order of the two assignments does not matter, because neither reads the other
    // field.
    injectRecommendationManager(instance, recommendationManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  public static void injectRecommendationManager(
      RecommendationFragment instance, RecommendationManager recommendationManager) {

        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.RecommendationFragment_MembersInjector", "injectRecommendationManager", new Object[]{instance, recommendationManager});
    // Direct assignment works only because the field is package-private and this class is in the
    // same package.
    instance.recommendationManager = recommendationManager;
  }

  public static void injectArrayListManager(
      RecommendationFragment instance, ArrayListManager arrayListManager) {

        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.RecommendationFragment_MembersInjector", "injectArrayListManager", new Object[]{instance, arrayListManager});
    instance.arrayListManager = arrayListManager;
  }
}
