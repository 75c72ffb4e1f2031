/*
 * Supplies the user-ranking action to Dagger by calling
 * EdriveDaggerModule.provideUserRankingAction. Each get call goes through provideInstance to the
 * static proxy, which asks the module again and rejects a null result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.recommendation.actions.UserRankingAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideUserRankingActionFactory
    implements Factory<UserRankingAction> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideUserRankingActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public UserRankingAction get() {
    return provideInstance(module);
  }

  public static UserRankingAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideUserRankingAction(module);
  }

  public static EdriveDaggerModule_ProvideUserRankingActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideUserRankingActionFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the quoted message if the module
   * returns null, so a null never reaches the injection site.
   */
  public static UserRankingAction proxyProvideUserRankingAction(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserRankingAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
